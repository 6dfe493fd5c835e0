/*
 * Puts a LinearLayout into a real view's overlay and sets it as the AOD overlay manager's
 * container and layout. It then drives the manager's display listener against a shadowed display
 * that is dozing at a 90° rotation. The display state is recorded in both modes. The rotation, and
 * the swapped width and height, are applied only after the mode is set to auto.
 */
package com.eza.hyperglow.root;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Display;
import android.view.Surface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AodOverlayManager;

/** The AOD overlay follows its display's state and, in "auto" rotation, the display's rotation. */
@RunWith(RobolectricTestRunner.class)
public class AodOverlayTest {
    @After
    public void tearDown() {
        // The manager is a singleton with static fields; detaching keeps the bound container and
        // listener from reaching later tests.
        AodOverlayManager.INSTANCE.detach();
    }

    @Test
    public void overlayFollowsDisplayRotationOnlyInAutoMode() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // Lays the root out at 1080×2400, so a 90° turn shows up as the overlay taking the swapped
        // 2400×1080 size.
        root.layout(0, 0, 1080, 2400);
        LinearLayout overlay = new LinearLayout(activity);
        root.getOverlay().add(overlay);
        // The manager's static container and overlay fields are filled before bindContainer is
        // called on the same root.
        AodOverlayManager.containerRef = new WeakReference<>(root);
        AodOverlayManager.overlayLayout = overlay;
        AodOverlayManager.bindContainer(root);
        Display display = root.getDisplay();
        shadowOf(display).setRotation(Surface.ROTATION_90);
        shadowOf(display).setState(Display.STATE_DOZE);

        // Upright mode: the display's rotation is not followed, its state is.
        AodOverlayManager.applyRotationSettings("portrait", true, 1000L);
        // The listener is called directly with the display's id instead of waiting for a real
        // display change.
        AodOverlayManager.displayListener.onDisplayChanged(display.getDisplayId());
        assertEquals(Display.STATE_DOZE, AodOverlayManager.displayState);
        assertEquals(0f, overlay.getRotation(), 0f);

        AodOverlayManager.applyRotationSettings("auto", true, 1000L);
        AodOverlayManager.displayListener.onDisplayChanged(display.getDisplayId());
        // In auto mode the same 90° display now turns the overlay 90° and lays it out landscape.
        assertEquals(90f, overlay.getRotation(), 0f);
        assertEquals(2400, overlay.getWidth());
        assertEquals(1080, overlay.getHeight());
    }
}
