/*
 * Single-argument function object whose caseId picks one of 29 numbered behaviours or a default
 * branch, using first and second as captured values and p1 as the argument. Effect branches return
 * a ReleaseTask of a fixed kind that holds the captured objects, and most other branches return
 * Unit. Cases 6 and 7 OR each node's accept or drop result into the shared flag and return true
 * only while no node has said yes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.eza.hyperglow.R;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.invoke.VarHandle;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import android.view.View;

import androidx.activity.compose.internal.BackHandlerCompat;
import androidx.activity.compose.internal.BackHandlerDispatcherCompat;
import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.gestures.DragScope;
import androidx.compose.foundation.gestures.DraggableNode;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDropModifierNode;
import androidx.compose.ui.draganddrop.DragAndDropTarget;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

/**
 * caseId is fixed at construction, and any value outside 0 to 28 runs the default branch. Each
 * branch casts first and second to its own types, so both must hold matching objects before
 * invoke.
 */
public final class MultiCaseLambda implements AnimationParams {
    public Object first;
    public Object second;
    public final int caseId;
    public MultiCaseLambda(int caseId) { this.caseId = caseId; }
    @Override public final Object invoke(Object p1) {
        // Case 0 offers second to the interaction source with tryEmit and ignores whether it was
        // accepted.
        switch (caseId) { case 0: { MutableInteractionSource sink = (MutableInteractionSource)this.first; Interaction event = (Interaction)this.second; sink.tryEmit(event); return Unit.INSTANCE;
        } case 1: { ArrayList segments = (ArrayList)this.first; String text = (String)this.second; AodStateReading bounds = (AodStateReading)p1; bounds.getClass(); IndexRange indices = CoreUtils.indices(segments); ArrayList matches = new ArrayList(); Iterator it = indices.iterator(); while(((IndexIterator2)it).hasMore) { Object index = ((IndexIterator2)it).next(); IndexRange range = ComposeUtils.extractRange(text, (AodStateWireWord)segments.get(((Number)index).intValue()));
            // A segment matches when its inclusive range [first, last] overlaps the half-open
            // bounds [start, end), and a segment without a range never matches. With range 4..7,
            // bounds 7..9 match (7 < 8 and 9 > 4), but bounds 8..9 do not.
            if(range != null && bounds.start < range.last + 1 && bounds.end > range.first) {
                matches.add(index);
            }
        }
        // Fewer than two matches yields null. Otherwise the candidate span runs from the first to
        // the last matching index.
        if(matches.size() > 1) {
            SliderRange span = new SliderRange(((Number)kotlin.collections.CollectionsKt.first(matches)).intValue(), ((Number)kotlin.collections.CollectionsKt.last(matches)).intValue(), 1);
            Iterator spanIt = span.iterator();
            // Every index inside the span must have a range, including indices that did not
            // overlap bounds, and one without a range makes the result null. For matches 2 and 5,
            // indices 3 and 4 are checked too.
            while(true) {
                if(!((IndexIterator2)spanIt).hasMore) {
                    // After a full walk the span is rebuilt from the same first and last matches
                    // and returned.
                    span = new SliderRange(((Number)kotlin.collections.CollectionsKt.first(matches)).intValue(), ((Number)kotlin.collections.CollectionsKt.last(matches)).intValue(), 1);
                    break;
                }
                if(ComposeUtils.extractRange(text, (AodStateWireWord)segments.get(((IndexIterator2)spanIt).nextInt())) == null) {
                    span = null;
                    break;
                }
            }
            return span;
        } return null;
        } case 2: { Ref.ObjectRef holder = (Ref.ObjectRef)this.first; Ref.ObjectRef taskHolder = (Ref.ObjectRef)this.second; Job request = (Job)holder.element;
        // Case 2 cancels the pending job, if there is one, and clears its holder.
        if(request != null) {
            request.cancel((CancellationException)null);
        }
        holder.element = null;
        CompletableJob task = (CompletableJob)taskHolder.element;
        if(task != null) {
            while(true) {
                // complete() runs once per pass, and the outcome is always one of the two markers
                // tested next, so the loop ends on its first pass.
                Object outcome = task.complete() ? InternalUtilsKt.COMPLETING_WAITING_CHILDREN : InternalUtilsKt.COMPLETING_ALREADY;
                if(outcome == InternalUtilsKt.COMPLETING_ALREADY || outcome == InternalUtilsKt.COMPLETING_WAITING_CHILDREN) {
                    break;
                }
                if(outcome != InternalUtilsKt.COMPLETING_RETRY) {
                    break;
                }
            }
        }
        // Both holders end up null, so a repeated call finds nothing to cancel or complete.
        taskHolder.element = null;
        return Unit.INSTANCE;
        } case 3: { BackHandlerDispatcherCompat target = (BackHandlerDispatcherCompat)this.first; BackHandlerCompat bundle = (BackHandlerCompat)this.second;
        // A direct registry takes the bundle's own entry. Otherwise a new entry is built from the
        // bundle's source and registered with the owner's registry. Having neither a direct
        // registry nor an owner is treated as an unreachable state.
        target.addHandler(bundle);
        // The kind 0 ReleaseTask returns the dispatcher and the handler to the caller as one
        // handle.
        ReleaseTask releaseTask = new ReleaseTask(0);
        releaseTask.primary = target;
        releaseTask.secondary = bundle;
        VarHandle.storeStoreFence();
        return releaseTask;
        } case 4: { Placeable badge = (Placeable)this.first; Placeable anchor = (Placeable)this.second; Placeable.PlacementScope scope = (Placeable.PlacementScope)p1; scope.getClass(); int badgeWidth = badge.getWidth();
        // Case 4 places a badge on its anchor. A badge wider than roundToPx of 6 counts as wide
        // and gets insets of 12 and 14 instead of 6 and 6.
        boolean wide = badgeWidth > ComposeInterop.roundToPx(scope, 6.0f);
        float horizontalInset = wide ? 12.0f : 6.0f;
        float verticalInset = wide ? 14.0f : 6.0f;
        scope.placeRelative(anchor, 0, 0, 0.0f);
        // With no end ruler, the infinite default casts to Integer.MAX_VALUE, so the first term
        // wins. At density 1, an anchor 40 wide and a wide badge 10 wide give x = min(40 − 12, MAX
        // − 10) = 28.
        int x = Math.min(anchor.getWidth() - ComposeInterop.roundToPx(scope, horizontalInset), ((int)scope.current(BadgeKt.getBadgeEndRuler(), Float.POSITIVE_INFINITY)) - badge.getWidth());
        // With no top ruler, the default casts to Integer.MIN_VALUE, so y is the inset minus the
        // badge height. A wide badge 10 px tall at density 1 gets y = 14 − 10 = 4.
        scope.placeRelative(badge, x, Math.max(ComposeInterop.roundToPx(scope, verticalInset) + (-badge.getHeight()), ((int)scope.current(BadgeKt.getBadgeTopRuler(), Float.NEGATIVE_INFINITY))), 0.0f);
        return Unit.INSTANCE;
        } case 5: { AndroidComposeView owner = (AndroidComposeView)this.first; View attachment = (View)this.second; owner.getAndroidViewsHandler$ui().removeViewInLayout(attachment);
        // Case 5 removes the attachment view with removeViewInLayout, which does not request a new
        // layout pass.
        return Unit.INSTANCE;
        } case 6: { DragAndDropEvent touchEvent = (DragAndDropEvent)this.first; Ref.BooleanRef flag = (Ref.BooleanRef)this.second; boolean intercepted = ((DragAndDropModifierNode)p1).acceptDragAndDropTransfer(touchEvent); flag.element = flag.element || intercepted; return !flag.element;
        } case 7: { DragAndDropEvent dropEvent = (DragAndDropEvent)this.first; Ref.BooleanRef flag = (Ref.BooleanRef)this.second; boolean dropped = ((DragAndDropTarget)p1).onDrop(dropEvent); flag.element = flag.element || dropped; return !flag.element;
        } case 8: { HighlightNode node = (HighlightNode)this.first; Brush shape = (Brush)this.second; ContentDrawScope painter = (ContentDrawScope)p1; painter.drawContent(); if(!((Boolean)node.primaryFlag.getValue()) && !((Boolean)node.secondaryFlag.getValue())) {
        }
        else {
            // Case 8 always draws the content first, and the brush rect is drawn over it only when
            // either highlight flag is true.
            ComposeInterop.drawRect(painter, shape);
        }
        return Unit.INSTANCE;
        } case 9: { DiagnosticJsonPreview preview = (DiagnosticJsonPreview)this.first; String text = (String)this.second; LazyListScope builder = (LazyListScope)p1; builder.getClass(); if(preview == null) {
            // Case 9 with no preview adds a single text item showing text.
            TextItemContent textItem = new TextItemContent(1);
            textItem.text = text;
            VarHandle.storeStoreFence();
            LazyListBuilder.addItem(builder, new ComposableLambdaImpl(-1112455785, true, textItem));
        }
        else {
            // With a preview, sections 0 to 4 are added in order, with a fixed shared item between
            // sections 0 and 1; each item's lambda key is a fixed integer.
            PreviewSection section0 = new PreviewSection(0);
            section0.preview = preview;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl item0 = new ComposableLambdaImpl(1604909806, true, section0);
            LazyListBuilder.addItem(builder, item0);
            LazyListBuilder.addItem(builder, ComposeUtils.seventhSingletonLambda);
            PreviewSection section1 = new PreviewSection(1);
            section1.preview = preview;
            VarHandle.storeStoreFence();
            LazyListBuilder.addItem(builder, new ComposableLambdaImpl(-1369353546, true, section1));
            PreviewSection section2 = new PreviewSection(2);
            section2.preview = preview;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl item2 = new ComposableLambdaImpl(-1854298795, true, section2);
            LazyListBuilder.addItem(builder, item2);
            PreviewSection section3 = new PreviewSection(3);
            section3.preview = preview;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl item3 = new ComposableLambdaImpl(1955723252, true, section3);
            LazyListBuilder.addItem(builder, item3);
            PreviewSection section4 = new PreviewSection(4);
            section4.preview = preview;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl item4 = new ComposableLambdaImpl(1470778003, true, section4);
            LazyListBuilder.addItem(builder, item4);
        }
        return Unit.INSTANCE;
        } case 10: { Context context = (Context)this.first; MutableState pendingJson = (MutableState)this.second; Uri uri = (Uri)p1; String json = (String)pendingJson.getValue(); pendingJson.setValue(null); if(uri != null && json != null) {
            // Case 10 clears the pending JSON before anything else, so a null uri also discards it
            // and shows no toast.
            Object result;
            try {
                OutputStream stream = context.getContentResolver().openOutputStream(uri);
                // A null stream is turned into an exception, so it ends in the failure result.
                if(stream == null) {
                    throw new IllegalStateException("Diagnostic JSON file unavailable");
                }
                Charset charset = Charsets.UTF_8;
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(stream, charset);
                BufferedWriter writer = new BufferedWriter(outputStreamWriter, 0x2000);
                try {
                    writer.write(json);
                }
                catch(Throwable writeFailure) {
                    // On a write error the writer is closed with the error passed along, and then
                    // the error is rethrown to the outer catch.
                    InternalUtilsKt.closeFinally(writer, writeFailure);
                    throw writeFailure;
                }
                // Closing flushes the 8192-character buffer, so an error raised here also ends as
                // a failure.
                writer.close();
                result = Unit.INSTANCE;
            }
            catch(Throwable failure) {
                result = ResultKt.createFailure(failure);
            }
            // The message depends only on whether the result is a failure; duration 1 is
            // Toast.LENGTH_LONG.
            Toast.makeText(context, context.getString((result instanceof Result.Failure ? R.string.diagnostic_json_save_failed : R.string.diagnostic_json_saved)), 1).show();
        }
        return Unit.INSTANCE;
        } case 11: { Ref.ObjectRef holder = (Ref.ObjectRef)this.first; DraggableNode node = (DraggableNode)this.second; long delta = ComposeInterop.dragDelta(p1);
        Orientation axis = node.getOrientation();
        // Case 11 reads the delta as two packed float bit patterns: the low 32 bits for a vertical
        // node and the high 32 bits otherwise. A delta of 0x40000000_3F800000 gives 1.0 vertically
        // and 2.0 horizontally.
        float amount = Float.intBitsToFloat(((int)(axis == Orientation.Vertical ? delta & 0xFFFFFFFFL : delta >> 0x20)));
        ((DragScope)holder.element).dragBy(amount);
        return Unit.INSTANCE;
        } case 12: { MutableInteractionSource sink = (MutableInteractionSource)this.first; Interaction event = (Interaction)this.second; sink.tryEmit(event);
        // Case 12 does the same as case 0.
        return Unit.INSTANCE;
        } case 13: { View host = (View)this.first; Runnable callback = (Runnable)this.second; host.removeCallbacks(callback);
        // Case 13 drops any pending run of callback queued on host.
        return Unit.INSTANCE;
        } case 14: { MutableState state = (MutableState)this.second; MutableInteractionSource sink = (MutableInteractionSource)this.first; DisposableEffectScope effectScope = (DisposableEffectScope)p1; effectScope.getClass(); ReleaseTask releaseTask = new ReleaseTask(1);
        // Case 14 rejects a null effect scope and returns a kind 1 ReleaseTask holding the state
        // and the source.
        releaseTask.primary = state;
        releaseTask.secondary = sink;
        VarHandle.storeStoreFence();
        return releaseTask;
        } case 15: { StateRegistryEntry entry = (StateRegistryEntry)this.first; Object key = this.second;
        // Case 15 records key in the entry's retained keys before returning a kind 2 ReleaseTask
        // for the same entry and key.
        entry.retainedKeys.add(key);
        ReleaseTask releaseTask = new ReleaseTask(2);
        releaseTask.primary = entry;
        releaseTask.secondary = key;
        VarHandle.storeStoreFence();
        return releaseTask;
        } case 16: { SaveableStateRegistry factory = (SaveableStateRegistry)this.first; SaveableStateHolder callback = (SaveableStateHolder)this.second; Map values = (Map)p1; StateRegistryEntry entry = new StateRegistryEntry(factory, values, callback);
        // Case 16 builds a fresh entry on every call from the registry, the map given as p1, and
        // the holder.
        return entry;
        } case 17: { String key = (String)this.first; State state = (MutableState)this.second; Dimensions dimensions = (Dimensions)p1; dimensions.getClass(); if(key.equals("cardColor")) {
            // Case 17 uppercases the state's string with Locale.ROOT, so ff00aa becomes FF00AA
            // whatever the device locale. The key cardColor sets the value through copyWith, and
            // any other key goes through withColor.
            String value = (String)state.getValue();
            Locale locale = Locale.ROOT;
            locale.getClass();
            String upper = value.toUpperCase(locale);
            upper.getClass();
            dimensions = Dimensions.copyWith(dimensions, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, upper, 0.0f, 0xBFFFFFFF);
        }
        else {
            String value = (String)state.getValue();
            Locale locale = Locale.ROOT;
            locale.getClass();
            String upper = value.toUpperCase(locale);
            upper.getClass();
            dimensions = EmptyListHolder.withColor(dimensions, key, upper);
        }
        return dimensions;
        } case 18: { String key = (String)this.first; String color = (String)this.second; Dimensions dimensions = (Dimensions)p1; dimensions.getClass();
        // Case 18 matches case 17 but uses the color as given, without uppercasing.
        return key.equals("cardColor")
                ? Dimensions.copyWith(dimensions, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, color, 0.0f, 0xBFFFFFFF)
                : EmptyListHolder.withColor(dimensions, key, color);
        } case 19: { Context context = (Context)this.first; SettingsAutoSaver settingsAutoSaver = (SettingsAutoSaver)this.second; ((DisposableEffectScope)p1).getClass(); SharedPreferences preferences = context.getSharedPreferences("xiaomi_capabilities", 0);
        // Case 19 listens to the named preferences file opened in private mode (0).
        CapabilityPrefsListener listener = new CapabilityPrefsListener();
        listener.saver = settingsAutoSaver;
        listener.context = context;
        VarHandle.storeStoreFence();
        preferences.registerOnSharedPreferenceChangeListener(listener);
        // The kind 3 ReleaseTask keeps both the preferences and the listener; holding the listener
        // matters because SharedPreferences keeps registered listeners only weakly.
        ReleaseTask releaseTask = new ReleaseTask(3);
        releaseTask.primary = preferences;
        releaseTask.secondary = listener;
        VarHandle.storeStoreFence();
        return releaseTask;
        } case 20: { AnimationParams callback = (AnimationParams)this.first; SliderRange range = (SliderRange)this.second; callback.invoke(RangesKt.coerceIn(MathKt.roundToInt(((Float)p1)), range.first, range.last));
        // Case 20 rounds p1 to the nearest int and then clamps it into range, so 7.6 with range
        // 0..5 gives 8 and then 5.
        return Unit.INSTANCE;
        } case 21: { Placeable child = (Placeable)this.first; GraphicsParams params = (GraphicsParams)this.second; Placeable.PlacementScope scope = (Placeable.PlacementScope)p1; scope.getClass(); LayerConfigurator configurator = new LayerConfigurator(1);
        // Case 21 places the child at the origin with a layer configured from params.
        configurator.params = params;
        VarHandle.storeStoreFence();
        scope.placeWithLayer(child, 0, 0, 0.0f, configurator);
        return Unit.INSTANCE;
        } case 22: { Object primary = this.first; Object secondary = this.second; ((DisposableEffectScope)p1).getClass(); ReleaseTask releaseTask = new ReleaseTask(4);
        // Case 22 rejects a null scope and returns a kind 4 ReleaseTask around the two captured
        // objects.
        releaseTask.primary = primary;
        releaseTask.secondary = secondary;
        VarHandle.storeStoreFence();
        return releaseTask;
        } case 23: { Set changed = (Set)this.first; DependencyTracker tracker = (DependencyTracker)this.second; if(changed.contains(p1)) {
            // Case 23 acts only when p1 is in changed, and then adds each of p1's dependents to
            // pending. A registry value is either a single dependent or a set of them.
            MutableScatterMap registry = tracker.registry;
            MutableScatterSet pending = tracker.pending;
            Object dependents = registry.get(p1);
            if(dependents != null) {
                if(dependents instanceof MutableScatterSet) {
                    Object[] elements = ((MutableScatterSet)dependents).elements;
                    long[] metadata = ((MutableScatterSet)dependents).metadata;
                    int lastGroup = metadata.length - 2;
                    if(lastGroup >= 0) {
                        int group = 0;
                        // Each metadata word describes 8 slots; a byte below 0x80 marks a filled slot.
                        while(true) {
                            long word = metadata[group];
                            // A word that equals 0x8080808080808080 under this mask has all eight
                            // slots empty or deleted, and it is skipped.
                            if((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                // slotCount is 8 for every group before the last and 7 for the
                                // last. With lastGroup 2, group 0 gives ~(−2) >>> 31 = 0, and
                                // group 2 gives ~0 >>> 31 = 1.
                                int slotCount = 8 - (~(group - lastGroup) >>> 0x1F);
                                for(int slot = 0; slot < slotCount; ++slot) {
                                    if((word & 0xFFL) < 0x80L) {
                                        pending.add(((SampleSource)elements[(group << 3) + slot]));
                                    }
                                    word >>= 8;
                                }
                                if(slotCount != 8) {
                                    break;
                                }
                            }
                            if(group == lastGroup) {
                                break;
                            }
                            ++group;
                        }
                    }
                }
                else {
                    pending.add(((SampleSource)dependents));
                }
            }
        }
        return Unit.INSTANCE;
        } case 24: { DependencyTracker tracker = (DependencyTracker)this.first; tracker.record(((SampleSource)this.second), p1);
        // Case 24 records p1 against the captured source in the tracker.
        return Unit.INSTANCE;
        } case 25: { ShiftNode node = (ShiftNode)this.first; Placeable child = (Placeable)this.second; Placeable.PlacementScope scope = (Placeable.PlacementScope)p1; long offset = ComposeInterop.intOffsetValue(node.offsetProvider.invoke(scope));
        // Case 25 reads an offset that packs x in the high 32 bits and y in the low 32 bits, so
        // 0x0000000A_00000014 places the child at x 10, y 20. useLayer picks relative placement,
        // which is mirrored in right-to-left layouts; otherwise placement is absolute.
        if(node.useLayer) {
            scope.placeRelativeWithLayer(child, ((int)(offset >> 0x20)), ((int)(offset & 0xFFFFFFFFL)), 0.0f, (Function1)(layer -> Unit.INSTANCE));
        }
        else {
            scope.placeWithLayer(child, ((int)(offset >> 0x20)), ((int)(offset & 0xFFFFFFFFL)), 0.0f, (Function1)(layer -> Unit.INSTANCE));
        }
        return Unit.INSTANCE;
        } case 26: { PaddingModifier paddingModifier = (PaddingModifier)this.first; Placeable child = (Placeable)this.second; Placeable.PlacementScope scope = (Placeable.PlacementScope)p1; if(paddingModifier.clipToBounds) {
            // Case 26 offsets the child by the start and top padding in pixels, and clipToBounds
            // picks relative placement over absolute placement.
            scope.placeRelative(child, ComposeInterop.roundToPx(scope, paddingModifier.paddingStart), ComposeInterop.roundToPx(scope, paddingModifier.paddingTop), 0.0f);
        }
        else {
            scope.place(child, ComposeInterop.roundToPx(scope, paddingModifier.paddingStart), ComposeInterop.roundToPx(scope, paddingModifier.paddingTop), 0.0f);
        }
        return Unit.INSTANCE;
        } case 27: { ComposableBody composableBody = (ComposableBody)this.first; ServiceRegistry serviceRegistry = (ServiceRegistry)this.second; composableBody.invoke(((PointerPosition)p1).position, ComposeInterop.viewportSize(serviceRegistry.getLayoutInfo()));
        // Case 27 passes the pointer position and the viewport size from the layout info to the
        // body.
        return Unit.INSTANCE;
        } case 28: { State state = (MutableState)this.first; ArrayList items = (ArrayList)this.second; Placeable.PlacementScope scope = (Placeable.PlacementScope)p1; TextLinePainter textLinePainter = new TextLinePainter(1);
        textLinePainter.items = items;
        VarHandle.storeStoreFence();
        scope.withMotionFrameOfReferencePlacement((Function1)textLinePainter);
        // Case 28 reads the state during placement, so a change to the state makes this placement
        // run again.
        state.getValue();
        return Unit.INSTANCE;
        } default: { Function1 collector = (Function1)this.first; MutableScatterSet slots = (MutableScatterSet)this.second; collector.invoke(p1); if(slots != null) {
            // The default branch passes p1 to the collector first and then adds it to slots when
            // slots is non-null; a repeated p1 leaves the set unchanged.
            slots.add(p1);
        }
        return Unit.INSTANCE;
        } }
    }
}
