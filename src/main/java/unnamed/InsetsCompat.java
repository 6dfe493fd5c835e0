/*
 * Wraps one WindowInsetsCompat and returns it from all three insets getters. Every other getter
 * gives a fixed empty answer that a subclass can override. equals and hashCode use those getters,
 * so a subclass's own values decide equality.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;

import java.util.Objects;

/**
 * Base implementation with no insets: getters return Insets.NONE, nothing is consumed or round, every
 * type is visible, and there is no cutout. Setters and applyTo do nothing.
 */
public class InsetsCompat {

    /**
     * Built once when the class loads. It picks the builder by API level 34, builds insets, then
     * follows the getInsets, getRootInsets and getStableInsets chain through each impl.
     */
    public static final WindowInsetsCompat CONSUMED = (Build.VERSION.SDK_INT >= 34 ? new Api34InsetsBuilder() : new LegacyInsetsBuilder()).build().impl.getInsets().impl.getRootInsets().impl.getStableInsets();

    public final WindowInsetsCompat insets;

    public InsetsCompat(WindowInsetsCompat windowInsetsCompat) {
        this.insets = windowInsetsCompat;
    }

    /**
     * Ignores all four amounts and returns the shared CONSUMED instance.
     */
    public WindowInsetsCompat inset(int i, int i2, int i3, int i4) {
        return CONSUMED;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isVisible(int i) {
        return true;
    }

    public void setInsets(Insets[] insetsArr) {
    }

    public void setRootInsets(WindowInsetsCompat windowInsetsCompat) {
    }

    public void setVisibility(int i) {
    }

    public void applyTo(View view) {
    }

    public WindowInsetsCompat getInsets() {
        return this.insets;
    }

    public WindowInsetsCompat getRootInsets() {
        return this.insets;
    }

    public WindowInsetsCompat getStableInsets() {
        return this.insets;
    }

    public Insets getInsetsFor(int i) {
        return Insets.NONE;
    }

    public Insets getMaxInsets(int i) {
        // Any type mask that includes bit 8 is rejected with the IME message. For example, a mask
        // of 9 fails while 1 returns Insets.NONE.
        if ((i & 8) != 0) {
            ErrorUtil.throwIllegalArgumentMessage("Unable to query the maximum insets for IME");
            return null;
        }
        return Insets.NONE;
    }

    public Insets getSystemGestureInsets() {
        return Insets.NONE;
    }

    public Insets getSystemInsets() {
        return Insets.NONE;
    }

    public DisplayCutout2 getDisplayCutout() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsCompat)) {
            return false;
        }
        InsetsCompat insetsCompat = (InsetsCompat) obj;
        // Compares only consumed, round, gesture insets, system insets and cutout; the wrapped
        // insets object itself is not compared.
        return isConsumed() == insetsCompat.isConsumed() && isRound() == insetsCompat.isRound() && Objects.equals(getSystemGestureInsets(), insetsCompat.getSystemGestureInsets()) && Objects.equals(getSystemInsets(), insetsCompat.getSystemInsets()) && Objects.equals(getDisplayCutout(), insetsCompat.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        // Hashes the same five values equals compares, keeping the two consistent.
        return Objects.hash(Boolean.valueOf(isConsumed()), Boolean.valueOf(isRound()), getSystemGestureInsets(), getSystemInsets(), getDisplayCutout());
    }
}
