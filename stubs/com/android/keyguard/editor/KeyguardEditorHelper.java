// Stand-in for the lockscreen editor helper of Xiaomi SystemUI
// (com.android.keyguard.editor.KeyguardEditorHelper), found by name by the module's hooks. Only the
// members the hooks look up; bodies run through the stand-in hook bridge.
package com.android.keyguard.editor;

import android.view.MotionEvent;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Method;

public class KeyguardEditorHelper {
    private static final Method ON_TOUCH_EVENT = HookBridge.method(KeyguardEditorHelper.class, "onTouchEvent", MotionEvent.class);
    private static final Method TRY_START_EDIT_ACTIVITY = HookBridge.method(KeyguardEditorHelper.class, "tryStartEditActivity");

    /** How often the editor was started by a long press. */
    public int editorStarts;

    /** Starts the editor on a long press; true when the event was consumed. */
    public boolean onTouchEvent(MotionEvent event) {
        Object handled = HookBridge.invoke(ON_TOUCH_EVENT, this, new Object[] {event}, (self, args) -> {
            ((KeyguardEditorHelper) self).tryStartEditActivity();
            return Boolean.TRUE;
        });
        return Boolean.TRUE.equals(handled);
    }

    public void tryStartEditActivity() {
        HookBridge.invoke(TRY_START_EDIT_ACTIVITY, this, new Object[0], (self, args) -> {
            ((KeyguardEditorHelper) self).editorStarts++;
            return null;
        });
    }
}
