/*
 * Builds, rebinds or removes the lyrics surface that sits inside the lockscreen's keyguard
 * translation container, with the action chosen by kind: 0 detaches, any other value attaches. The
 * attach path finds a root view and the translation container, checks two feature flags, and then
 * either rebinds the host references when the surface already sits in that container or tears the
 * old surface down and builds a new one. A new surface is a stack of views: a card, a lyric view
 * and a progress bar. All shared state lives in static LayoutHelper fields: weak host, root and
 * container references, the built views, the tracked-view list and a generation counter. After a
 * build, a shared layout listener is registered on each tracked view, a LayoutTask stamped with
 * the generation is posted, and the lyrics binder is started.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class LockscreenSurfaceTask implements Runnable {
   /**
    * Root view to work under; when null the attach path reads it reflectively from hostState.
    */
   public ViewGroup hostView;
   /**
    * Object whose fields are read by name through ReflectUtil, and which is compared by identity
    * against LayoutHelper.hostRef.
    */
   public Object hostState;
   /**
    * 0 selects the detach branch; every other value runs the attach branch.
    */
   public final int kind;

   public LockscreenSurfaceTask(int kind) {
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            // A null hostState or hostView skips that identity check, so a kind-0 task with both
            // null detaches whatever is currently attached.
            Object state = this.hostState;
            ViewGroup host = this.hostView;
            // Only detach when the surface still belongs to this host
            if ((state == null || LayoutHelper.hostRef.get() == state)
                  && (host == null || LayoutHelper.rootRef.get() == host)) {
               LayoutHelper.instance.detach();
            }
            return;
         }
         default: {
            ViewGroup host = this.hostView;
            Object state = this.hostState;
            ViewGroup scrollLayout = null;
            LayoutHelper helper = LayoutHelper.instance;
            // With no host given, the root comes from the state's keyguardRootView field; a
            // missing or non-ViewGroup value ends the task without touching the current surface.
            if (host == null) {
               Object rootField = ReflectUtil.getField(state, "keyguardRootView");
               ViewGroup root;
               if (rootField instanceof ViewGroup) {
                  root = (ViewGroup)rootField;
               } else {
                  root = null;
               }

               host = root;
               if (root == null) {
                  return;
               }
            }

            // Flags are initialised from the host context before being queried; both capabilities
            // must be on to attach, otherwise the branch at the end may detach instead.
            FeatureFlags.instance.init(host.getContext());
            if (FeatureFlags.instance.isEnabled(CapabilityItem.LOCKSCREEN_HOST) && FeatureFlags.instance.isEnabled(CapabilityItem.LOCKSCREEN_GEOMETRY)) {
               Object field = ReflectUtil.getField(state, "keyguardTranslationInfo");
               FrameLayout translation;
               if (field instanceof FrameLayout) {
                  translation = (FrameLayout)field;
               } else {
                  translation = null;
               }

               // Falls back to the SystemUI id keyguard_translation_info under the host when the
               // reflective field is absent or not a FrameLayout; if still null, nothing happens.
               if (translation == null) {
                  translation = (FrameLayout)host.findViewById(host.getResources().getIdentifier("keyguard_translation_info", "id", "com.android.systemui"));
               }

               if (translation != null) {
                  if (LayoutHelper.translationRef.get() == translation && LayoutHelper.surfaceRoot != null) {
                     // Surface already attached to this container: just rebind the host
                     LayoutHelper.hostRef = new WeakReference<>(state);
                     LayoutHelper.rootRef = new WeakReference<>(host);

                     // Only the weak host and root references change here; the views, listeners
                     // and generation from the earlier build stay as they are.
                     LayoutHelper.refresh();
                  } else {
                     // Full rebuild: the old surface is detached first, then the generation is
                     // bumped; the new value is copied into the LayoutTask posted at the end,
                     // tying that task to this build.
                     helper.detach();
                     LayoutHelper.generation++;
                     LayoutHelper.hostRef = new WeakReference<>(state);
                     LayoutHelper.rootRef = new WeakReference<>(host);
                     LayoutHelper.translationRef = new WeakReference<>(translation);
                     // A leftover view carrying the surface tag is removed so the container does
                     // not end up with two tagged surfaces.
                     View stale = translation.findViewWithTag("hyper_aod_lyrics_lockscreen_surface");
                     if (stale != null) {
                        translation.removeView(stale);
                     }

                     float density = translation.getResources().getDisplayMetrics().density;
                     FrameLayout surface = new FrameLayout(translation.getContext());
                     surface.setTag("hyper_aod_lyrics_lockscreen_surface");
                     // Every new view starts GONE (8) and non-interactive; the outer surface uses
                     // accessibility mode 4, which hides it and its descendants, while the
                     // children use 2.
                     surface.setVisibility(8);
                     surface.setImportantForAccessibility(4);
                     surface.setClickable(false);
                     surface.setLongClickable(false);
                     surface.setFocusable(false);
                     surface.setFocusableInTouchMode(false);
                     FrameLayout content = new FrameLayout(surface.getContext());
                     content.setVisibility(8);
                     content.setClickable(false);
                     content.setLongClickable(false);
                     content.setFocusable(false);
                     content.setImportantForAccessibility(2);
                     // Card drawn behind the lyrics: an anti-aliased paint (flag 1), an empty
                     // bounds rect and the display density are set directly on its fields.
                     LyricsSurfaceView cardSurface = new LyricsSurfaceView(Objects.requireNonNull(surface.getContext()));
                     Paint cardPaint = new Paint(1);
                     cardPaint.setColor(ColorUtils.parseColorWithAlpha("charcoal", 0.8509804F));
                     cardSurface.backgroundPaint = cardPaint;
                     cardSurface.bounds = new RectF();
                     cardSurface.density = cardSurface.getResources().getDisplayMetrics().density;
                     cardSurface.setVisibility(8);
                     cardSurface.setClickable(false);
                     cardSurface.setFocusable(false);
                     cardSurface.setImportantForAccessibility(2);
                     content.addView(cardSurface, new FrameLayout.LayoutParams(-1, -1));
                     LayoutHelper.lyricsSurface = cardSurface;
                     LyricView lyrics = new LyricView(Objects.requireNonNull(surface.getContext()), false);
                     lyrics.setVisibility(8);
                     lyrics.setClickable(false);
                     lyrics.setLongClickable(false);
                     lyrics.setFocusable(false);
                     lyrics.setFocusableInTouchMode(false);
                     lyrics.setImportantForAccessibility(2);
                     lyrics.setVerticalAlignment(VerticalAlignment.TOP);
                     // Horizontal padding scales 8 by the display density, e.g. density 2.75 gives
                     // 22.0, which toPx then turns into the int padding for both sides.
                     float horizontalPadding = 8.0F * density;
                     lyrics.setPadding(CollectionUtils2.toPx((float)horizontalPadding), 0, CollectionUtils2.toPx((float)horizontalPadding), 0);
                     content.addView(lyrics, new FrameLayout.LayoutParams(0, 0));
                     LayoutHelper.lyricView = lyrics;
                     LyricsProgressView progress = new LyricsProgressView(Objects.requireNonNull(surface.getContext()));
                     Paint trackPaint = new Paint(1);
                     trackPaint.setColor(1090519039);
                     progress.trackPaint = trackPaint;
                     Paint fillPaint = new Paint(1);
                     fillPaint.setColor(-637534209);
                     progress.fillPaint = fillPaint;
                     progress.scale = 1.0F;
                     progress.frameController = new FrameController();
                     // The progress view's redraw task is a kind-3 RedrawRunnable whose target is
                     // the progress view itself.
                     RedrawRunnable tickRunnable = new RedrawRunnable(3);
                     tickRunnable.target = progress;
                     progress.redrawTask = tickRunnable;
                     progress.setVisibility(8);
                     progress.setClickable(false);
                     progress.setFocusable(false);
                     progress.setImportantForAccessibility(2);
                     content.addView(progress, new FrameLayout.LayoutParams(0, 0));
                     LayoutHelper.progressView = progress;
                     // The card keeps references to the lyric and progress views just stored in
                     // LayoutHelper.
                     LyricsSurfaceView linkedSurface = LayoutHelper.lyricsSurface;
                     if (linkedSurface != null) {
                        LyricView linkedLyrics = LayoutHelper.lyricView;
                        LyricsProgressView linkedProgress = LayoutHelper.progressView;
                        linkedSurface.lyricView = linkedLyrics;
                        linkedSurface.progressView = linkedProgress;
                        // Redraw the card whenever the lyric content bounds change
                        linkedLyrics.setContentBoundsChangedListener(new MethodRefAdapter(0, linkedSurface, LyricsSurfaceView.class, "invalidate",
                              "invalidate()V", 0, 0, 0));
                        linkedSurface.invalidate();
                     }

                     surface.addView(content, new FrameLayout.LayoutParams(0, 0));
                     LayoutHelper.surfaceContent = content;
                     LayoutHelper.surfaceRoot = surface;
                     // Index 0 places the surface before the container's existing children, so it
                     // is drawn beneath them.
                     translation.addView(surface, 0, new FrameLayout.LayoutParams(-1, -1));
                     // A kind-1 SurfaceTask owned by the helper is handed to BrightnessController.
                     SurfaceTask surfaceTask = new SurfaceTask(1);
                     surfaceTask.owner = helper;
                     BrightnessController.submit(surfaceTask);
                     // Clears any earlier scroll target so a stale one does not survive when the
                     // state has no notification scroll layout.
                     LayoutHelper.setScrollTarget(null);
                     // The shared list is reset and refilled: host and container always, the clock
                     // and scroll layout only when their reflective lookups yield views.
                     ArrayList trackedViews = LayoutHelper.attached;
                     trackedViews.clear();
                     trackedViews.add(host);
                     trackedViews.add(translation);
                     // Two-step reflective lookup, first the clock injector and then its clock
                     // view field.
                     Object clockField = ReflectUtil.getField(ReflectUtil.getField(state, "keyguardClockInjector"), "keyguardClockView");
                     View clockView;
                     if (clockField instanceof View) {
                        clockView = (View)clockField;
                     } else {
                        clockView = null;
                     }

                     if (clockView != null) {
                        trackedViews.add(clockView);
                     }

                     Object scrollField = ReflectUtil.getField(state, "notificationStackScrollLayout");
                     if (scrollField instanceof ViewGroup) {
                        scrollLayout = (ViewGroup)scrollField;
                     }

                     if (scrollLayout != null) {
                        trackedViews.add(scrollLayout);
                        LayoutHelper.setScrollTarget(scrollLayout);
                     }

                     // Registers the single shared LayoutHelper.layoutListener on each tracked
                     // view, iterating the result of CollectionUtils.snapshot.
                     Iterator iterator = CollectionUtils.snapshot(trackedViews).iterator();

                     while(iterator.hasNext()) {
                        View trackedView = (View)iterator.next();
                        trackedView.addOnLayoutChangeListener(LayoutHelper.layoutListener);
                     }

                     long generation = LayoutHelper.generation;
                     LayoutTask layoutTask = new LayoutTask(2);
                     layoutTask.generation = generation;
                     layoutTask.target = translation;
                     // post runs the layout task on the container's UI thread after this run
                     // returns.
                     translation.post(layoutTask);
                     LyricsBinder binder = LyricsModule.INSTANCE;
                     // The binder is attached with the helper and the host context before start is
                     // called.
                     binder.attach(helper, host.getContext());
                     binder.start();
                     Logger.info("LockscreenSurface", "Lockscreen surface attached");
                  }
               }
            } else if (LayoutHelper.hostRef.get() == state) {
               helper.detach();
            }

            return;
         }
      }
   }
}
