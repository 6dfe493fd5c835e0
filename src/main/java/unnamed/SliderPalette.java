/*
 * Eight mutable packed color values, all zero until assigned; each Long holds the bits of a
 * Compose Color's value.
 */
package unnamed;

/** The slider's colors (packed Compose color values); the disabled ones apply to the halo and the track. */
public final class SliderPalette {
    public long activeTrackColor;
    public long disabledActiveTrackColor;
    public long haloColor;
    public long disabledHaloColor;
    public long inactiveTrackColor;
    public long disabledInactiveTrackColor;
    public long activeTickColor;
    public long inactiveTickColor;
}
