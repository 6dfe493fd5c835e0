/*
 * Pre-draw hook with two modes chosen by kind. Mode 0 measures the vertical band that a tracked
 * view and an anchor view each occupy inside the AodOverlayManager group. It publishes when either
 * band changes, and otherwise checks whether the overlay's own visible child band has moved. Any
 * other kind folds a keyguard host's and its children's visual state into a 64-bit hash and
 * notifies only when the hash differs from the last pass. Both modes return true, so drawing
 * always proceeds.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class PreDrawSyncListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;

    /**
     * kind picks the branch in onPreDraw: 0 runs the overlay pass, and any other value runs the
     * keyguard pass.
     */
    public PreDrawSyncListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onPreDraw() {
        int i = 0;
        switch (this.kind) {
            case 0: {
                AodOverlayManager overlayManager = AodOverlayManager.INSTANCE;
                ViewGroup group = (ViewGroup) AodOverlayManager.groupRef.get();
                FrameLayout layout = (FrameLayout) AodOverlayManager.layoutRef.get();
                // Forwards the group's current display state to BrightnessController on each pass
                // where the group has a display.
                if (group != null) {
                    Display display = group.getDisplay();
                    if (display != null) {
                        int state = display.getState();
                        BrightnessController controller = BrightnessController.INSTANCE;
                        BrightnessController.apply(state);
                    }
                }
                LyricSnapshot snapshot = AodOverlayManager.projection;
                boolean visible = group != null && AodOverlayManager.isGroupVisible(group);
                Interval viewBounds = null;
                if (group != null && SurfaceTracker.enabled) {
                    View trackedView = (View) SurfaceTracker.trackedView.get();
                    // A visibility of 0 is View.VISIBLE. A tracked view that is detached, hidden
                    // or zero-sized yields no band.
                    if (trackedView != null && trackedView.isAttachedToWindow() && trackedView.getVisibility() == 0
                            && trackedView.getWidth() > 0 && trackedView.getHeight() > 0) {
                        // Effective alpha multiplies in each View ancestor's alpha. A non-visible
                        // ancestor forces it to 0, and the walk stops once it reaches 0.02 or
                        // below, since multiplying by alphas in 0..1 can only shrink it further.
                        float alpha = trackedView.getAlpha();
                        ViewParent parent = trackedView.getParent();
                        while (parent instanceof View) {
                            View parentView = (View) parent;
                            if (parentView.getVisibility() != 0) {
                                alpha = 0.0F;
                                break;
                            }
                            alpha *= parentView.getAlpha();
                            if (alpha <= 0.02F) {
                                break;
                            }
                            parent = parentView.getParent();
                        }
                        // An effective alpha of 0.02 or less counts as invisible; for example, 0.5
                        // × 0.03 = 0.015.
                        if (!(alpha <= 0.02F)) {
                            Rect visibleRect = SurfaceTracker.visibleRect;
                            if (trackedView.getGlobalVisibleRect(visibleRect) && visibleRect.height() > 0) {
                                int[] windowLocation = SurfaceTracker.windowLocation;
                                group.getLocationInWindow(windowLocation);
                                // Converts the global visible rect to a band relative to the
                                // group. With top 300, bottom 500, the group at window y 100 and
                                // height 350, top becomes 200 and bottom clamps from 400 to 350,
                                // giving 200..350.
                                int top = MathUtil.clamp(visibleRect.top - windowLocation[1], 0, group.getHeight());
                                Interval bounds = new Interval(top, MathUtil.clamp(visibleRect.bottom - windowLocation[1], top, group.getHeight()));
                                // An empty band, such as one clamped entirely off the group,
                                // counts as no band.
                                viewBounds = bounds.length() > 0 ? bounds : null;
                            }
                        }
                    }
                }
                Interval anchorBounds = null;
                if (group != null) {
                    View anchor = (View) SurfaceHookState.anchorView.get();
                    // The anchor must share the group's window token, so bands are only taken
                    // within one window, and both views need non-zero size.
                    if (anchor != null && group.isAttachedToWindow() && anchor.isAttachedToWindow()
                            && NullSafeEquals.equal(anchor.getWindowToken(), group.getWindowToken())
                            && anchor.getVisibility() == 0 && anchor.getWidth() > 0 && anchor.getHeight() > 0
                            && group.getWidth() > 0 && group.getHeight() > 0) {
                        // Uses the same ancestor alpha walk and 0.02 cutoff as for the tracked
                        // view.
                        float anchorAlpha = anchor.getAlpha();
                        ViewParent anchorParent = anchor.getParent();
                        while (anchorParent instanceof View) {
                            View parentView = (View) anchorParent;
                            if (parentView.getVisibility() != 0) {
                                anchorAlpha = 0.0F;
                                break;
                            }
                            anchorAlpha *= parentView.getAlpha();
                            if (anchorAlpha <= 0.02F) {
                                break;
                            }
                            anchorParent = parentView.getParent();
                        }
                        if (!(anchorAlpha <= 0.02F)) {
                            Rect anchorRect = SurfaceHookState.anchorRect;
                            if (anchor.getGlobalVisibleRect(anchorRect) && anchorRect.height() > 0) {
                                int[] anchorLocation = SurfaceHookState.anchorLocation;
                                group.getLocationInWindow(anchorLocation);
                                int top = MathUtil.clamp(anchorRect.top - anchorLocation[1], 0, group.getHeight());
                                Interval bounds = new Interval(top, MathUtil.clamp(anchorRect.bottom - anchorLocation[1], top, group.getHeight()));
                                if (bounds.length() > 0) {
                                    anchorBounds = bounds;
                                }
                            }
                        }
                    }
                }
                // When neither band changed, the overlay's own layout band is checked instead. Any
                // band change publishes at once and skips that check for this frame.
                if (NullSafeEquals.equal(viewBounds, AodOverlayManager.lastViewBounds) && NullSafeEquals.equal(anchorBounds, AodOverlayManager.lastAnchorBounds)) {
                    // The layout check runs only while the group and layout exist, the group is
                    // not shown, no transition is running, and the snapshot is eligible.
                    if (!visible && !AodOverlayManager.transitioning && group != null && layout != null && snapshot != null && AodOverlayManager.isEligible(snapshot)) {
                        Interval lastLayoutBounds = AodOverlayManager.lastLayoutBounds;
                        group.getLocationInWindow(AodOverlayManager.layoutOffset);
                        Rect layoutRect = AodOverlayManager.layoutRect;
                        // layoutRect is emptied first, so after the loop it holds only what the
                        // child checks leave in it.
                        layoutRect.setEmpty();
                        int childCount = layout.getChildCount();
                        boolean anyChildVisible = false;
                        // every child is checked, even after a visible one was found
                        for (int index = 0; index < childCount; index++) {
                            View child = layout.getChildAt(index);
                            boolean childVisible = AodOverlayManager.isChildVisible(child, layout.getAlpha(), group);
                            // childVisible is evaluated before the ||, so isChildVisible runs for
                            // each child instead of being short-circuited.
                            anyChildVisible = childVisible || anyChildVisible;
                        }
                        Interval layoutBounds = null;
                        if (anyChildVisible && layoutRect.bottom > layoutRect.top) {
                            // Reuses the stored Interval when its ends match, so the equality
                            // check below sees no change and nothing is published.
                            if (lastLayoutBounds != null && lastLayoutBounds.start == layoutRect.top && lastLayoutBounds.end == layoutRect.bottom) {
                                layoutBounds = lastLayoutBounds;
                            } else {
                                layoutBounds = new Interval(layoutRect.top, layoutRect.bottom);
                            }
                        }
                        // Publishes only for a new, non-empty band; a band that disappears leaves
                        // lastLayoutBounds as it was.
                        if (layoutBounds != null && !layoutBounds.equals(AodOverlayManager.lastLayoutBounds)) {
                            AodOverlayManager.lastLayoutBounds = layoutBounds;
                            AodOverlayManager.publish();
                        }
                    }
                } else {
                    // Stores both bands, including nulls, so the next frame compares against them.
                    AodOverlayManager.lastViewBounds = viewBounds;
                    AodOverlayManager.lastAnchorBounds = anchorBounds;
                    AodOverlayManager.publish();
                }
                return true;
            }
            default: {
                KeyguardHandlers handlers = KeyguardHandlers.INSTANCE;
                ViewGroup host = (ViewGroup) KeyguardHandlers.hostRef.get();
                // Nothing is hashed unless the host exists, a snapshot is present, the state is
                // not INACTIVE, the snapshot is ready, there is a child or an overlay, and the
                // host is attached with a visible window.
                if (host != null) {
                    LyricSnapshot snapshot = KeyguardHandlers.snapshot;
                    if (snapshot != null) {
                        ViewGroup currentHost = (ViewGroup) KeyguardHandlers.hostRef.get();
                        if (currentHost != null && KeyguardHandlers.state != VisibilityState.INACTIVE && KeyguardHandlers.isReady(snapshot, false) && (currentHost.getChildCount() > 0 || KeyguardHandlers.overlay != null) && currentHost.isAttachedToWindow() && currentHost.getWindowVisibility() == 0) {
                            // Fixed seed for the fingerprint; each mix call folds one more value
                            // into it.
                            long hash = -3750763034362895579L;
                            hash = KeyguardHandlers.mix(hash, host.getVisibility());
                            hash = KeyguardHandlers.mix(hash, host.isShown() ? 1 : 0);
                            // Floats are mixed by their raw bits, so any change in alpha,
                            // translation or position counts, however small.
                            hash = KeyguardHandlers.mix(hash, Float.floatToIntBits(host.getAlpha()));
                            hash = KeyguardHandlers.mix(hash, Float.floatToIntBits(host.getTransitionAlpha()));
                            hash = KeyguardHandlers.mix(hash, Float.floatToIntBits(host.getTranslationX()));
                            hash = KeyguardHandlers.mix(hash, Float.floatToIntBits(host.getTranslationY()));
                            hash = KeyguardHandlers.mix(hash, host.getScrollX());
                            hash = KeyguardHandlers.mix(hash, host.getScrollY());
                            hash = KeyguardHandlers.mix(hash, host.getWidth());
                            hash = KeyguardHandlers.mix(hash, host.getHeight());
                            hash = KeyguardHandlers.mixView(hash, host);
                            // Mixing in the child count means adding or removing a child changes
                            // the hash even when that child is not itself mixed in.
                            hash = KeyguardHandlers.mix(hash, host.getChildCount());
                            int childCount = host.getChildCount();
                            for (; i < childCount; i++) {
                                View child = host.getChildAt(i);
                                // childSpecs must hold an entry for the class of every child,
                                // because the lookup result is dereferenced without a null check.
                                // Children whose spec key is null are left out of the hash.
                                ChildSpec childSpec = (ChildSpec) KeyguardHandlers.childSpecs.get(child.getClass());
                                if (childSpec.key != null) {
                                    // The identity hash means swapping in a different child
                                    // instance changes the fingerprint even if its properties
                                    // match.
                                    hash = KeyguardHandlers.mix(hash, System.identityHashCode(child));
                                    hash = KeyguardHandlers.mix(hash, child.getVisibility());
                                    hash = KeyguardHandlers.mix(hash, child.isShown() ? 1 : 0);
                                    hash = KeyguardHandlers.mix(hash, Float.floatToIntBits(child.getAlpha()));
                                    hash = KeyguardHandlers.mix(hash, Float.floatToIntBits(child.getTransitionAlpha()));
                                    hash = KeyguardHandlers.mix(hash, Float.floatToIntBits(child.getX()));
                                    hash = KeyguardHandlers.mix(hash, Float.floatToIntBits(child.getY()));
                                    hash = KeyguardHandlers.mix(hash, child.getWidth());
                                    hash = KeyguardHandlers.mix(hash, child.getHeight());
                                    hash = KeyguardHandlers.mixView(hash, child);
                                    hash = KeyguardHandlers.mix(hash, KeyguardHandlers.hashOf(childSpec.first, child));
                                    hash = KeyguardHandlers.mix(hash, KeyguardHandlers.hashOf(childSpec.second, child));
                                    hash = KeyguardHandlers.mix(hash, KeyguardHandlers.hashOf(childSpec.third, child));
                                }
                            }
                            ValueBox hashHolder = KeyguardHandlers.hashHolder;
                            // The new hash always replaces the stored one. Notification happens
                            // only when an earlier hash existed and differs, so the first pass
                            // just records a baseline.
                            Long previous = (Long) hashHolder.value;
                            hashHolder.value = hash;
                            if (previous != null && previous.longValue() != hash) {
                                KeyguardHandlers.notifyUpdate();
                            }
                        }
                    }
                }
                return true;
            }
        }
    }
}
