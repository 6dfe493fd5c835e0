/*
 * Mutable placement that apply installs as ModuleLifecycle.renderInfo, asking for a "position"
 * refresh only when something the comparison covers has moved.
 */
package unnamed;

/**
 * A placement of SystemUI's AOD clock as the clock hook resolved it, handed to the AOD surface
 * so that the lyrics keep clear of the clock (top..bottom) and of the in-display fingerprint icon
 * (iconY). Null bounds mean the clock runs at its stock place with unknown bounds.
 */
public final class AodRenderInfo {
    public DisplayMode mode;
    public boolean changed;
    public float translationX;
    public float translationY;
    public Integer iconY;
    public Integer top;
    public Integer bottom;
    public Integer clampedTop;
    public boolean managed;

    /** Hands the placement to the AOD surface (main thread) and redraws it when it changed. */
    public void apply() {
        // The old placement must be read before it is replaced, since the comparison below needs
        // it.
        AodRenderInfo previous = ModuleLifecycle.renderInfo;
        ModuleLifecycle.renderInfo = this;
        // Only the changed flag, a first placement, or a change in mode, top, iconY or managed
        // triggers a refresh. A move in translation, bottom or clampedTop alone just replaces the
        // stored object. Objects.equals lets two null bounds compare equal.
        if (changed || previous == null || previous.mode != mode || !java.util.Objects.equals(previous.top, top)
                || !java.util.Objects.equals(previous.iconY, iconY) || previous.managed != managed) {
            ModuleLifecycle.refresh("position");
        }
    }

    @Override
    public String toString() {
        return "AodRenderInfo(mode=" + mode + ", changed=" + changed + ", translationX=" + translationX
                + ", translationY=" + translationY + ", iconY=" + iconY + ", top=" + top + ", bottom=" + bottom
                + ", clampedTop=" + clampedTop + ", managed=" + managed + ")";
    }
}
