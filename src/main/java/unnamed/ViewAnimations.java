/*
 * Animates a view group into and out of place, using one shared path interpolator and durations
 * clamped to 150..600. animateEnter starts the view at a scale and translation that put it over
 * source bounds, then animates back to identity and calls onEnd; animateExit only fades out, and
 * resetView clears the animated properties. getScreenBounds and getWindowBounds measure a view, or
 * return null when it is detached, hidden or has zero size. Two predicates decide from a
 * ScreenType, flags and an ownership value or reason code whether AOD-specific handling applies.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.animation.PathInterpolator;

import java.lang.invoke.VarHandle;
import kotlin.ranges.RangesKt;

public abstract class ViewAnimations {
    /**
     * Cubic control points (0.4, 0) and (0.2, 1), shared by the enter and exit animations.
     */
    public static final PathInterpolator standardInterpolator = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);

    /**
     * A null view calls onEnd with endValue at once, so the caller's completion still runs. Any
     * running animation is cancelled before the start values are set, so it cannot overwrite them.
     */
    public static final void animateEnter(ViewGroup viewGroup, PixelRect sourceBounds, boolean fadeIn, boolean gentle, long duration, long endValue, UnaryLambda onEnd, float extraTranslationY, Float startAlpha) {
        if (viewGroup == null) {
            onEnd.invoke(endValue);
            return;
        }
        viewGroup.animate().cancel();
        ViewTransform transform = null;
        // A start transform is looked for only when source bounds are given and the view has been
        // measured; otherwise, or on failure, the identity transform below is used.
        if (sourceBounds != null && viewGroup.getWidth() > 0 && viewGroup.getHeight() > 0) {
            ViewParent parent = viewGroup.getParent();
            View parentView = parent instanceof View ? (View) parent : null;
            if (parentView == null) {
                PixelRect windowBounds = getWindowBounds(viewGroup);
                if (windowBounds != null) {
                    transform = ReflectUtil.transformBetween(sourceBounds, windowBounds);
                }
            } else {
                // Map the window-space source bounds into the parent's local coordinates.
                int[] screenLocation = new int[2];
                int[] windowLocation = new int[2];
                parentView.getLocationOnScreen(screenLocation);
                parentView.getLocationInWindow(windowLocation);
                // The source bounds get the screen-minus-window offset of the parent added, then
                // are mapped through the inverse of the parent's global matrix. Taking the min and
                // max of the four mapped corners gives an axis-aligned box even when the parent is
                // rotated or scaled.
                float offsetX = screenLocation[0] - windowLocation[0];
                float offsetY = screenLocation[1] - windowLocation[1];
                Matrix toGlobal = new Matrix();
                parentView.transformMatrixToGlobal(toGlobal);
                Matrix inverse = new Matrix();
                // If the parent's matrix cannot be inverted, transform stays null and the view
                // starts from identity.
                if (toGlobal.invert(inverse)) {
                    float left = sourceBounds.a + offsetX;
                    float top = sourceBounds.b + offsetY;
                    float right = sourceBounds.c + offsetX;
                    float bottom = sourceBounds.d + offsetY;
                    float[] corners = {left, top, right, top, right, bottom, left, bottom};
                    inverse.mapPoints(corners);
                    transform = ReflectUtil.transformBetween(new PixelRect(ComposeAndStdlibHelpers.minOfFour(corners[0], corners[2], corners[4], corners[6]), ComposeAndStdlibHelpers.minOfFour(corners[1], corners[3], corners[5], corners[7]), ComposeAndStdlibHelpers.maxOfFour(corners[0], corners[2], corners[4], corners[6]), ComposeAndStdlibHelpers.maxOfFour(corners[1], corners[3], corners[5], corners[7])), new PixelRect(viewGroup.getLeft(), viewGroup.getTop(), viewGroup.getRight(), viewGroup.getBottom()));
                }
            }
        }
        if (transform == null) {
            transform = new ViewTransform(1.0f, 1.0f, 0.0f, 0.0f);
        }
        // The pivot is set to the center so the start scale shrinks or grows the view around its
        // middle.
        viewGroup.setPivotX(viewGroup.getWidth() / 2.0f);
        viewGroup.setPivotY(viewGroup.getHeight() / 2.0f);
        float scaleX = transform.scaleX;
        // Gentle mode limits each start scale to 0.88..1.12, so a computed 0.5 starts at 0.88.
        if (gentle) {
            scaleX = RangesKt.coerceIn(scaleX, 0.88f, 1.12f);
        }
        viewGroup.setScaleX(scaleX);
        float scaleY = transform.scaleY;
        if (gentle) {
            scaleY = RangesKt.coerceIn(scaleY, 0.88f, 1.12f);
        }
        viewGroup.setScaleY(scaleY);
        viewGroup.setTranslationX(transform.translationX);
        // A negative extra offset is ignored, and a positive one is added to the computed
        // translation.
        viewGroup.setTranslationY(transform.translationY + (extraTranslationY < 0.0f ? 0.0f : extraTranslationY));
        // Start alpha is chosen in this order: the given startAlpha, then 1 when gentle, then 0
        // when fadeIn, otherwise the view's current alpha.
        viewGroup.setAlpha(startAlpha != null ? startAlpha.floatValue() : gentle ? 1.0f : fadeIn ? 0.0f : viewGroup.getAlpha());
        // Duration is clamped, so 100 becomes 150 and 1000 becomes 600; every property animates
        // back to identity and full alpha.
        ViewPropertyAnimator animator = viewGroup.animate().scaleX(1.0f).scaleY(1.0f).translationX(0.0f).translationY(0.0f).alpha(1.0f).setDuration(RangesKt.coerceIn(duration, 150L, 600L)).setInterpolator(standardInterpolator);
        PostLayoutTask endAction = new PostLayoutTask(1);
        endAction.callback = onEnd;
        endAction.argument = endValue;
        VarHandle.storeStoreFence();
        animator.withEndAction(endAction).start();
    }

    public static final void animateExit(ViewGroup viewGroup, long duration) {
        ViewPropertyAnimator animator;
        ViewPropertyAnimator fadeAnimator;
        ViewPropertyAnimator timedAnimator;
        ViewPropertyAnimator easedAnimator;
        if (viewGroup != null && (animator = viewGroup.animate()) != null) {
            animator.cancel();
        }
        // Exit only fades alpha to 0 and leaves scale and translation as they are; resetView
        // restores those.
        if (viewGroup == null || (animator = viewGroup.animate()) == null || (fadeAnimator = animator.alpha(0.0f)) == null || (timedAnimator = fadeAnimator.setDuration(RangesKt.coerceIn(duration, 150L, 600L))) == null || (easedAnimator = timedAnimator.setInterpolator(standardInterpolator)) == null) {
            return;
        }
        easedAnimator.start();
    }

    public static final PixelRect getScreenBounds(ViewGroup viewGroup) {
        // A view that is detached, not VISIBLE (0) or has zero size gives null.
        if (viewGroup == null || !viewGroup.isAttachedToWindow() || viewGroup.getVisibility() != 0 || viewGroup.getWidth() <= 0 || viewGroup.getHeight() <= 0) {
            return null;
        }
        Matrix matrix = new Matrix();
        viewGroup.transformMatrixToGlobal(matrix);
        // The view's four local corners go through its global matrix, and the root view's
        // screen-minus-window offset is subtracted from the min and max of the mapped corners.
        float[] corners = {0.0f, 0.0f, viewGroup.getWidth(), 0.0f, viewGroup.getWidth(), viewGroup.getHeight(), 0.0f, viewGroup.getHeight()};
        matrix.mapPoints(corners);
        View rootView = viewGroup.getRootView();
        int[] screenLocation = new int[2];
        int[] windowLocation = new int[2];
        rootView.getLocationOnScreen(screenLocation);
        rootView.getLocationInWindow(windowLocation);
        float offsetX = screenLocation[0] - windowLocation[0];
        float offsetY = screenLocation[1] - windowLocation[1];
        return new PixelRect(ComposeAndStdlibHelpers.minOfFour(corners[0], corners[2], corners[4], corners[6]) - offsetX, ComposeAndStdlibHelpers.minOfFour(corners[1], corners[3], corners[5], corners[7]) - offsetY, ComposeAndStdlibHelpers.maxOfFour(corners[0], corners[2], corners[4], corners[6]) - offsetX, ComposeAndStdlibHelpers.maxOfFour(corners[1], corners[3], corners[5], corners[7]) - offsetY);
    }

    public static final void resetView(View view) {
        ViewPropertyAnimator animator;
        // The animator is cancelled before properties are reset, so a running animation does not
        // change them again afterwards.
        if (view != null && (animator = view.animate()) != null) {
            animator.cancel();
        }
        if (view != null) {
            view.setAlpha(1.0f);
        }
        if (view != null) {
            view.setScaleX(1.0f);
        }
        if (view != null) {
            view.setScaleY(1.0f);
        }
        if (view != null) {
            view.setTranslationX(0.0f);
        }
        if (view != null) {
            view.setTranslationY(0.0f);
        }
    }

    public static final boolean shouldAnimateOnAod(ScreenType state, boolean active, int reason) {
        // True only for the AOD screen type while active, and false for reason codes 3 and 4.
        return state == ScreenType.AOD && active && reason != 3 && reason != 4;
    }

    public static final PixelRect getWindowBounds(View view) {
        // Same null rules as getScreenBounds; the result is the view's position in its window,
        // with right and bottom given by adding the view's width and height.
        if (view == null || !view.isAttachedToWindow() || view.getVisibility() != 0 || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new PixelRect(location[0], location[1], view.getWidth() + location[0], view.getHeight() + location[1]);
    }

    /**
     * Whether a hand-off to the target must wait for the dimmed AOD to take over: only for the AOD
     * while it shows and before an ownership hook reported (ownership not TRUE).
     */
    public static final boolean isAodVisible(ScreenType target, boolean aodShowing, Boolean ownership) {
        return target == ScreenType.AOD && aodShowing && !Boolean.TRUE.equals(ownership);
    }
}
