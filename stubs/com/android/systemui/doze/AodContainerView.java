// Stand-in for SystemUI's AOD host view (the view the always-on display draws in), found by name by
// the module's hooks. Only the members the hooks use: its attach/detach (hookable), the table-mode
// container field, the video-depth layer field, and the stock AOD clock and content views inside it.
package com.android.systemui.doze;

import android.content.Context;
import android.widget.FrameLayout;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Method;

public class AodContainerView extends FrameLayout {
    private static final Method ON_ATTACHED = HookBridge.method(AodContainerView.class, "onAttachedToWindow");
    private static final Method ON_DETACHED = HookBridge.method(AodContainerView.class, "onDetachedFromWindow");

    /** The table-mode container: the stock clock area. */
    public final FrameLayout mTableModeContainer;
    public final AodClockView mClockView;
    /** The stock AOD content (notifications, icons) beside the clock. */
    public final AodContentView mAodContentView;
    /** The video-depth wallpaper layer of AODs that have one (none here). */
    public FrameLayout mVideoDepthContainer;

    public AodContainerView(Context context) {
        super(context);
        mTableModeContainer = new FrameLayout(context);
        mClockView = new AodClockView(context);
        mAodContentView = new AodContentView(context);
        mTableModeContainer.addView(mClockView, new LayoutParams(LayoutParams.MATCH_PARENT, 100));
        addView(mTableModeContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mAodContentView, new LayoutParams(LayoutParams.MATCH_PARENT, 200));
    }

    @Override
    protected void onAttachedToWindow() {
        HookBridge.invoke(ON_ATTACHED, this, new Object[0], (self, args) -> {
            super.onAttachedToWindow();
            return null;
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        HookBridge.invoke(ON_DETACHED, this, new Object[0], (self, args) -> {
            super.onDetachedFromWindow();
            return null;
        });
    }
}
