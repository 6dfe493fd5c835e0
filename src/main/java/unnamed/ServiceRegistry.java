/*
 * One class whose three untyped slots, guard, host and store, are cast by each group of methods to
 * the types that group expects. A method called on an instance filled for a different group fails
 * at the cast or at first use. The groups cover several jobs: a lazily created singleton that
 * writes AOD settings to shared preferences and runs androidx.startup initializers with cycle
 * detection, and a per-thread value with a main-thread fast path. Others are CanvasDrawScope
 * draw-parameter accessors, three DepthSortedSet node queues, cached locale conversion, pager
 * visible-range math, IME action handling, and emoji-sequence matching over a trie.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Trace;
import android.util.SparseArray;

import androidx.collection.MutableScatterMap;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.pager.MeasuredPage;
import androidx.compose.foundation.pager.PagerLayoutInfoKt;
import androidx.compose.foundation.pager.PagerMeasureResult;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.node.DepthSortedSet;
import androidx.compose.ui.node.Invalidation;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.input.TextInputSession;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.internal.ThreadMap;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.eza.hyperglow.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;

// Multi-purpose holder; each group of methods uses the three slots for its own kind of state.
public final class ServiceRegistry {

    /**
     * A volatile field together with the double-checked lock in getInstance, so other threads see
     * the filled registry once it is published.
     */
    public static volatile ServiceRegistry instance;
    public static final Object lock = new Object();

    public Object guard;
    public Object host;
    public Object store;

    public ServiceRegistry() {
        // Per-thread value mode. store holds an AtomicReference to the current ThreadMap table,
        // and guard is the lock that writers take.
        this.store = new AtomicReference(DimenUtil.EMPTY);
        this.guard = new Object();
    }

    /**
     * Keeps three reflected Method objects in store, guard and host respectively.
     */
    public ServiceRegistry(Method method, Method method2, Method method3) {
        store = method;
        guard = method2;
        host = method3;
    }

    /**
     * Leaves every slot null for the caller to fill, as getInstance does.
     */
    public ServiceRegistry(int i) {
    }

    /** Writes the AOD and lockscreen profile settings to the aod_render preferences. */
    public static final boolean saveAodSettings(ServiceRegistry registry, CustomizationDocument document) {
        // A missing aod or lockscreen profile falls back to its default, so both enabled flags are
        // always written.
        Map map = document.profiles;
        Dimensions profile = (Dimensions) map.get("aod");
        if (profile == null) {
            profile = DefaultConfig.defaultAod();
        }
        Dimensions profile2 = (Dimensions) map.get("lockscreen");
        if (profile2 == null) {
            profile2 = DefaultConfig.defaultLockscreen();
        }
        Context context = (Context) registry.host;
        // Mode 0 is Context.MODE_PRIVATE. Every key except lockscreen_enabled comes from the AOD
        // profile, and metadata_visible is stored as show or hide. commit writes synchronously and
        // its boolean result is returned.
        SharedPreferences.Editor edit = context.getSharedPreferences("aod_render", 0).edit();
        String str = profile.metadataAnchor;
        String weight = profile.weight;
        String metadataLayout = profile.metadataLayout;
        boolean commit = edit.putBoolean("aod_enabled", profile.enabled).putBoolean("lockscreen_enabled", profile2.enabled).putString("alignment", profile.alignment).putString("secondary", profile.secondaryMode).putString("overflow", profile.overflow).putString("metadata_visible", profile.metadataVisible ? "show" : "hide").putString("metadata_anchor", str).putString("metadata_layout", metadataLayout).putString("weight", weight).putString("text_size", profile.textSize).putInt("text_size_custom", profile.textSizeCustom).putString("font_family", profile.fontFamily).putString("animation", profile.animation).putString("glow", profile.glow).putBoolean("adaptive_sectioning", profile.adaptiveSectioning).commit();
        return commit;
    }

    /** Returns the shared instance, creating it on first use. */
    public static ServiceRegistry getInstance(Context context) {
        // The outer unlocked check skips the lock once the instance exists. The inner check stops
        // two racing threads from each creating a registry.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    ServiceRegistry registry = new ServiceRegistry(0);
                    // Startup-initializer role: host is the application context, guard is a
                    // HashSet of discovered initializer classes, and store maps each class to its
                    // created component.
                    registry.host = context.getApplicationContext();
                    registry.guard = new HashSet();
                    registry.store = new HashMap();
                    // Orders the slot writes before the instance becomes visible through the
                    // volatile field.
                    VarHandle.storeStoreFence();
                    instance = registry;
                }
            }
        }
        return instance;
    }

    public void putValue(Object value) {
        // Main-thread writes go straight to host without locking. Other threads update the
        // ThreadMap under the guard lock.
        long id = ThreadIdSource.current();
        if (id == MainThread.ID) {
            this.host = value;
            return;
        }
        synchronized (this.guard) {
            ThreadMap table = (ThreadMap) ((AtomicReference) this.store).get();
            // When trySet reports failure, a new table that includes the entry replaces the old
            // one in store. Readers in getValue take whichever table is current without locking.
            if (!table.trySet(id, value)) {
                ((AtomicReference) this.store).set(table.newWith(id, value));
            }
        }
    }

    /**
     * These setters and the matching getters below treat host as a CanvasDrawScope and act on its
     * draw parameters directly.
     */
    public void setPrimaryCl(Canvas value) {
        ((CanvasDrawScope) host).getDrawParams().setCanvas(value);
    }

    public void setPrimaryVx(Density value) {
        ((CanvasDrawScope) host).getDrawParams().setDensity(value);
    }

    public void setPrimaryUn0(LayoutDirection value) {
        ((CanvasDrawScope) host).getDrawParams().setLayoutDirection(value);
    }

    /**
     * The draw size is passed as a packed long through ComposeInterop.
     */
    public void setPrimaryLong(long value) {
        ComposeInterop.setDrawSize(((CanvasDrawScope) host).getDrawParams(), value);
    }

    /**
     * Removes the host callback from the list stored under the guard key; a missing key does
     * nothing. The list is put back only while it still has entries.
     */
    public void removeCallback() {
        MutableScatterMap registry = (MutableScatterMap) store;
        String key = (String) guard;
        List list = (List) registry.get(key);
        if (list != null) {
            list.remove((Function0) host);
        }
        if (list != null && !list.isEmpty()) {
            registry.put(key, list);
        }
    }

    /** Routes the item to the dispatchers that belong to the given action kind. */
    public void dispatchByAction(LayoutNode item, Invalidation action) {
        // Node-queue role: store, guard and host are three DepthSortedSet queues, filled here,
        // checked by isCompletedItem and tested together by hasPending.
        DepthSortedSet dispatcher = (DepthSortedSet) store;
        DepthSortedSet dispatcher2 = (DepthSortedSet) guard;
        DepthSortedSet dispatcher3 = (DepthSortedSet) host;
        // Ordinal 0 queues the node into store and host, and 1 into guard and host. Ordinals 2 and
        // 3 go to host alone when the node has a lookahead root, and otherwise to store or guard
        // respectively.
        switch (action.ordinal()) {
            case 0:
                dispatcher.add(item);
                dispatcher3.add(item);
                return;
            case 1:
                dispatcher2.add(item);
                dispatcher3.add(item);
                return;
            case 2:
                if (item.getLookaheadRoot$ui() != null) {
                    dispatcher3.add(item);
                    return;
                } else {
                    dispatcher.add(item);
                    return;
                }
            case 3:
                if (item.getLookaheadRoot$ui() != null) {
                    dispatcher3.add(item);
                    return;
                } else {
                    dispatcher2.add(item);
                    return;
                }
            default:
                // Any other ordinal goes to noWhenBranchMatched.
                Errors.noWhenBranchMatched();
                return;
        }
    }

    /**
     * True only for a node that has a lookahead root and already sits in the store or guard set;
     * the host set is not consulted.
     */
    public boolean isCompletedItem(LayoutNode item) {
        boolean isDispatched = ((DepthSortedSet) this.store).contains(item)
                || ((DepthSortedSet) this.guard).contains(item);
        return item.getLookaheadRoot$ui() != null && isDispatched;
    }

    /**
     * Finds initializer classes from the bundle entries whose value equals the androidx_startup
     * string resource and records them in guard. Each recorded class is then initialized through
     * initComponent, sharing one visited set.
     */
    public void initFromBundle(Bundle bundle) {
        Object dependencies;
        Object obj;
        dependencies = guard;
        obj = ((Context) host).getString(R.string.androidx_startup);
        // A null bundle does nothing.
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator<String> iterator = bundle.keySet().iterator();
                while (iterator.hasNext()) {
                    String string = iterator.next();
                    if (obj.equals(bundle.getString(string, null))) {
                        // An unknown class name throws ClassNotFoundException, which is wrapped in
                        // StartupException. Classes that are not Initializer subtypes are ignored.
                        Class<?> cls = Class.forName(string);
                        Class dest = ((Initializer.class));
                        if (dest.isAssignableFrom(cls)) {
                            ((HashSet) dependencies).add(cls);
                        }
                    }
                }
                // Visits every class in guard, including ones added by earlier calls; components
                // already in store are returned without being created again.
                Iterator<Class> it = ((HashSet) dependencies).iterator();
                while (it.hasNext()) {
                    initComponent(it.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Depth-first creation in which visited holds the classes on the current dependency path, and
     * store caches finished components.
     */
    public Object initComponent(Class type, HashSet visited) {
        HashMap componentMap = (HashMap) store;

        boolean traceEnabled = Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(type.getSimpleName());
            }

            // Cycle example: A depends on B and B depends on A. Creating A adds A to visited,
            // recursion into B comes back to A, and A is found in visited. Thrown from a nested
            // call, the IllegalStateException is wrapped in StartupException by the caller's
            // catch.
            if (visited.contains(type)) {
                String name = type.getName();
                StringBuilder message = new StringBuilder("Cannot initialize ");
                message.append(name);
                message.append(". Cycle detected.");
                throw new IllegalStateException(message.toString());
            }

            if (!componentMap.containsKey(type)) {
                visited.add(type);
                try {
                    // Needs a public no-argument constructor. Any failure in construction, a
                    // dependency or create is wrapped in StartupException.
                    Object instance = type.getDeclaredConstructor().newInstance();

                    Initializer initializer = (Initializer) instance;
                    List deps = initializer.dependencies();
                    if (!deps.isEmpty()) {
                        Iterator iterator = deps.iterator();
                        while (iterator.hasNext()) {
                            Class depType = (Class) iterator.next();
                            if (!componentMap.containsKey(depType)) {
                                initComponent(depType, visited);
                            }
                        }
                    }

                    // create runs only after every dependency exists. The type leaves visited only
                    // on success, and the result is cached so later lookups reuse it.
                    Object created = initializer.create((Context) host);
                    visited.remove(type);
                    componentMap.put(type, created);
                    return created;
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            }

            return componentMap.get(type);
        } finally {
            Trace.endSection();
        }
    }

    public Object getValue() {
        // The main thread reads host. Other threads read their own entry from the current
        // ThreadMap table without locking.
        long id = ThreadIdSource.current();
        if (id == MainThread.ID) {
            return host;
        }

        ThreadMap table = (ThreadMap) ((AtomicReference) store).get();
        return table.get(id);
    }

    public Canvas getPrimaryCl() {
        return ((CanvasDrawScope) host).getDrawParams().getCanvas();
    }

    /**
     * Caches the converted list in guard, keyed by the platform default LocaleList kept in store,
     * and locks on host.
     */
    public androidx.compose.ui.text.intl.LocaleList getLocales() {
        LocaleList defaultLocales = LocaleList.getDefault();
        Object resolver = host;

        synchronized (resolver) {
            androidx.compose.ui.text.intl.LocaleList cached = (androidx.compose.ui.text.intl.LocaleList) guard;
            // The default list is compared by reference, so a new but equal LocaleList object
            // still causes a rebuild.
            if (cached != null && defaultLocales == (LocaleList) store) {
                return cached;
            } else {
                int size = defaultLocales.size();
                ArrayList converted = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    converted.add(new Locale(defaultLocales.get(i)));
                }

                androidx.compose.ui.text.intl.LocaleList replacement = new androidx.compose.ui.text.intl.LocaleList(converted);
                store = defaultLocales;
                guard = replacement;
                return replacement;
            }
        }
    }

    public Density getPrimaryVx() {
        return ((CanvasDrawScope) host).getDrawParams().getDensity();
    }

    /**
     * First page index to keep: the first visible index minus beyondViewportPageCount, floored at
     * 0, or -1 when nothing is visible. Example: first visible 3 with a count of 2 gives 1; first
     * visible 1 gives 0.
     */
    public int getOffsetFromStart() {
        if (getLayoutInfo().getVisiblePagesInfo().isEmpty()) {
            return -1;
        }
        int startIndex = ((MeasuredPage) CollectionUtils.first(getLayoutInfo().getVisiblePagesInfo())).getIndex();
        long offset = (long) startIndex - getLayoutInfo().getBeyondViewportPageCount();
        return (int) (offset < 0L ? 0L : offset);
    }

    public boolean hasItems() {
        return !getLayoutInfo().getVisiblePagesInfo().isEmpty();
    }

    public KeyboardActions getActions() {
        KeyboardActions result = (KeyboardActions) guard;
        if (result == null) {
            NullChecks.throwUninitialized("keyboardActions");
            throw null;
        }
        return result;
    }

    /**
     * Last visible index plus beyondViewportPageCount, capped at getItemCount minus 1, or -1 when
     * nothing is visible. Example: last visible 8, count 2 and 10 items give 9.
     */
    public int getEndIndex() {
        if (getLayoutInfo().getVisiblePagesInfo().isEmpty()) {
            return -1;
        }
        int lastIndex = ((MeasuredPage) CollectionUtils.last(getLayoutInfo().getVisiblePagesInfo())).getIndex();
        long end = (long) lastIndex + getLayoutInfo().getBeyondViewportPageCount();
        long max = getItemCount() - 1L;
        return (int) (end > max ? max : end);
    }

    public LayoutDirection getPrimaryUn0() {
        return ((CanvasDrawScope) host).getDrawParams().getLayoutDirection();
    }

    /**
     * Pager role: guard holds the latest PagerMeasureResult, and reading it before it is set
     * throws through throwUninitialized.
     */
    public PagerMeasureResult getLayoutInfo() {
        PagerMeasureResult result = (PagerMeasureResult) guard;

        if (result == null) {
            NullChecks.throwUninitialized("layoutInfo");
            throw null;
        }

        return result;
    }

    /**
     * Absolute gap between the end of the last visible page and the main-axis viewport size, where
     * the end is offset plus page size plus spacing; 0 with no visible pages. Example: offset 900,
     * size 200, spacing 10 and viewport 1000 give 110.
     */
    public int getDistanceToEnd() {
        if (getLayoutInfo().getVisiblePagesInfo().isEmpty()) {
            return 0;
        }
        int lastEnd = ((MeasuredPage) CollectionUtils.last(getLayoutInfo().getVisiblePagesInfo())).getOffset()
                + getLayoutInfo().getPageSize()
                + getLayoutInfo().getPageSpacing();
        int absDistance = Math.abs(lastEnd - PagerLayoutInfoKt.getMainAxisViewportSize(getLayoutInfo()));
        return absDistance;
    }

    /**
     * First page offset minus the viewport start offset. Only a negative result counts, returned
     * as its magnitude. Example: offset -50 with start offset 0 gives 50; offset 20 gives 0.
     */
    public int getDistanceToStart() {
        if (getLayoutInfo().getVisiblePagesInfo().isEmpty()) {
            return 0;
        }
        int firstStart = ((MeasuredPage) CollectionUtils.first(getLayoutInfo().getVisiblePagesInfo())).getOffset();
        int startPadding = -getLayoutInfo().getViewportStartOffset();
        int distance = firstStart + startPadding;
        return Math.abs(distance > 0 ? 0 : distance);
    }

    public long getPrimaryLong() {
        return ComposeInterop.drawSize(((CanvasDrawScope) host).getDrawParams());
    }

    /**
     * store is a Function0 that yields the current page count as a Number.
     */
    public int getItemCount() {
        return ((Number) ((Function0) store).invoke()).intValue();
    }

    /**
     * The answer is cached in the low two bits of match.flags: 1 means no glyph, 2 means a glyph,
     * and 0 means not yet checked. Bit 4 is preserved when the cache is written.
     */
    public boolean hasGlyphFor(CharSequence value, int startIndex, int endIndex, MatchResult match) {
        // When the answer is already known, it is returned without touching the Paint.
        if ((match.flags & 3) != 0) {
            return (match.flags & 3) == 2;
        }
        EmojiState resolution = (EmojiState) host;
        MetadataItem table = match.table();
        table.compatAdded();
        // A per-thread StringBuilder is reused and cleared, then filled with the characters from
        // startIndex up to endIndex.
        ThreadLocal builders = EmojiState.builders;
        if (builders.get() == null) {
            builders.set(new StringBuilder());
        }
        StringBuilder builder = (StringBuilder) builders.get();
        builder.setLength(0);
        int index = startIndex;
        while (index < endIndex) {
            char c = value.charAt(index);
            builder.append(c);
            index++;
        }
        Paint paint = resolution.paint;
        String content = builder.toString();
        int sdkLevel = ThreadLocalHolder.DEFAULT_VALUE;

        // Paint.hasGlyph reports whether the paint's typeface has a glyph for the whole string.
        boolean hasGlyph = paint.hasGlyph(content);

        int savedFlags = match.flags & 4;
        match.flags = hasGlyph ? savedFlags | 2 : savedFlags | 1;
        return (match.flags & 3) == 2;
    }

    /**
     * True when any of the three node queues used by dispatchByAction holds an entry.
     */
    public boolean hasPending() {
        boolean allEmpty = (((DepthSortedSet) this.store).isEmpty()
                && ((DepthSortedSet) this.host).isEmpty()
                && ((DepthSortedSet) this.guard).isEmpty());
        return !allEmpty;
    }

    /**
     * True when store's owner is not host. Otherwise true only when guard is another registry that
     * itself reports true; a null guard gives false.
     */
    public boolean isRootNode() {
        if (((NodeParent) store).owner == host) {
            ServiceRegistry guard = (ServiceRegistry) this.guard;
            if (guard == null || !guard.isRootNode()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks code points from startIndex through the emoji trie held in guard's metadata, passing
     * each matched range to matcher. It stops at endIndex, at maxRuns matches, or when the matcher
     * returns false, and then returns matcher.result().
     */
    public Object processEmojiSegments(CharSequence value, int startIndex, int endIndex, int maxRuns, boolean includeAllRuns, TextMatcher matcher) {
        EmojiTypefaceMetadata metadata = (EmojiTypefaceMetadata) this.guard;
        EmojiNode root = (EmojiNode) metadata.root;
        EmojiWalker tracker = new EmojiWalker();
        tracker.state = 1;
        tracker.root = root;
        tracker.node = root;
        VarHandle.storeStoreFence();

        // The first code point is read before any bounds check, so startIndex must be a valid
        // index into value.
        int cursor = startIndex;
        int cp = Character.codePointAt(value, cursor);
        boolean keepGoing = true;
        int runCount = 0;

        outer:
        while (true) {
            int runStart = cursor;
            while (cursor < endIndex && runCount < maxRuns && keepGoing) {
                SparseArray children = tracker.node.children;
                EmojiNode nextNode;
                if (children == null) {
                    nextNode = null;
                } else {
                    nextNode = (EmojiNode) children.get(cp);
                }

                // Action 1 abandons the current attempt, action 2 advances within a sequence, and
                // action 3 ends a matched sequence at cursor.
                int action;
                if (tracker.state != 2) {
                    if (nextNode == null) {
                        tracker.reset();
                        action = 1;
                    } else {
                        tracker.state = 2;
                        tracker.node = nextNode;
                        tracker.depth = 1;
                        action = 2;
                    }
                } else if (nextNode != null) {
                    tracker.node = nextNode;
                    tracker.depth++;
                    action = 2;
                } else if (cp == 65038) {
                    tracker.reset();
                    action = 1;
                } else if (cp != 65039) {
                    EmojiNode currentNode = tracker.node;
                    if (currentNode.match != null) {
                        // A match of a single trie step is emitted only when canEmitSingle allows
                        // it; a match of two or more steps is emitted whenever the node has one.
                        if (tracker.depth == 1) {
                            if (!tracker.canEmitSingle()) {
                                tracker.reset();
                                action = 1;
                            } else {
                                tracker.matched = tracker.node;
                                tracker.reset();
                                action = 3;
                            }
                        } else {
                            tracker.matched = currentNode;
                            tracker.reset();
                            action = 3;
                        }
                    } else {
                        tracker.reset();
                        action = 1;
                    }
                } else {
                    action = 2;
                }
                tracker.codePoint = cp;

                if (action == 1) {
                    // No sequence starts here: skip the first code point of the run.
                    cursor = Character.charCount(Character.codePointAt(value, runStart)) + runStart;
                    if (cursor < endIndex) {
                        cp = Character.codePointAt(value, cursor);
                    }
                    // Restarts the outer loop, which begins a new run at the advanced cursor.
                    continue outer;
                }
                if (action == 2) {
                    cursor = Character.charCount(cp) + cursor;
                    if (cursor < endIndex) {
                        cp = Character.codePointAt(value, cursor);
                    }
                    continue;
                }
                if (action == 3) {
                    // When includeAllRuns is false, a sequence the font already draws as one glyph
                    // is skipped and does not count toward maxRuns.
                    if (!includeAllRuns && hasGlyphFor(value, runStart, cursor, tracker.matched.match)) {
                        continue outer;
                    }
                    // The matcher's return value decides whether scanning goes on, and each
                    // handled match counts toward maxRuns.
                    keepGoing = matcher.handle(value, runStart, cursor, tracker.matched.match);
                    runCount++;
                    continue outer;
                }
            }

            // Flushes a sequence still open when the scan stops, under the same emit and glyph
            // rules as action 3.
            if (tracker.state == 2 && tracker.node.match != null
                    && (tracker.depth > 1 || tracker.canEmitSingle())
                    && runCount < maxRuns && keepGoing
                    && (includeAllRuns || !hasGlyphFor(value, runStart, cursor, tracker.node.match))) {
                matcher.handle(value, runStart, cursor, tracker.node.match);
            }

            return matcher.result();
        }
    }

    /**
     * Codes 2 to 7 first require keyboardActions to be set, since getActions throws otherwise.
     * Codes 0 and 1 skip that check, and any other code throws through throwIllegalState.
     */
    public boolean performImeAction(int imeAction) {
        if (imeAction == 7) {
            getActions();
        } else if (imeAction == 2) {
            getActions();
        } else if (imeAction == 6) {
            getActions();
        } else if (imeAction == 5) {
            getActions();
        } else if (imeAction == 3) {
            getActions();
        } else if (imeAction == 4) {
            getActions();
        } else if (imeAction != 1 && imeAction != 0) {
            Errors.throwIllegalState("invalid ImeAction");
            return false;
        }
        // Code 6 moves focus with direction 1 and code 5 with direction 2, through the
        // FocusManager in host, and both return true. Code 7 hides the keyboard when store holds a
        // TextInputSession. Every other path returns false.
        if (imeAction == 6) {
            FocusManager holder = (FocusManager) host;
            if (holder == null) {
                NullChecks.throwUninitialized("focusManager");
                throw null;
            }
            ComposeInterop.moveFocus(holder, 1);
            return true;
        }
        if (imeAction == 5) {
            FocusManager holder2 = (FocusManager) host;
            if (holder2 == null) {
                NullChecks.throwUninitialized("focusManager");
                throw null;
            }
            ComposeInterop.moveFocus(holder2, 2);
            return true;
        }
        if (imeAction == 7) {
            TextInputSession runner = (TextInputSession) store;
            if (runner != null) {
                runner.hideSoftwareKeyboard();
                return true;
            }
        }
        return false;
    }

    /**
     * Schedules premeasure of indexLimit on the LazyLayoutPrefetchState in host, using child
     * constraints taken from the current layout info, and wraps the result in a one-element list.
     */
    public List layoutItems(int indexLimit, ComposableBody content) {
        long anchorOffset = ComposeInterop.childConstraints(getLayoutInfo());
        LazyLayoutPrefetchState lazySlotLayout = (LazyLayoutPrefetchState) host;
        if (lazySlotLayout == null) {
            NullChecks.throwUninitialized("state");
            throw null;
        }
        return CollectionsKt.listOf(ComposeInterop.schedulePremeasure(lazySlotLayout, indexLimit, anchorOffset, getLayoutInfo(), content));
    }

    /** The launcher-icon and recents toggles last pushed by RenderTask kind 2 (null until pushed). */
    public Object appliedPrimaryToggle;
    public Object appliedSecondaryToggle;
}
