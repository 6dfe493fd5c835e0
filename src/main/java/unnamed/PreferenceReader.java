/*
 * Maps an int kind, fixed at construction, to one field of an AodRenderConfig. invoke casts its
 * argument and returns that field as an Object, boxed if the field is primitive. The case numbers
 * form a fixed table, so renumbering a case changes which preference every existing reader
 * returns.
 */
package unnamed;

/** Reads one render preference of an AodRenderConfig for the backup; kind picks the field (see RenderConfig). */
public final class PreferenceReader implements CurveFunctionsCallback {
    /**
     * The kind is checked on every invoke rather than in the constructor, so an out-of-range kind
     * fails only when the reader is used.
     */
    public final int kind;

    public PreferenceReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // A value that is not an AodRenderConfig throws ClassCastException before the kind is
        // looked at.
        AodRenderConfig config = (AodRenderConfig) value;
        // For example, new PreferenceReader(14) reads textSize and new PreferenceReader(29) reads
        // hideLauncherIcon; kinds 0 to 29 cover thirty fields in all.
        switch (kind) {
            case 0:
                return config.burnInIntervalMs;
            case 1:
                return config.songChangeInfoEnabled;
            case 2:
                return config.pauseLingerMs;
            case 3:
                return config.songIntroDurationMs;
            case 4:
                return config.seamlessTransitionEnabled;
            case 5:
                return config.aodRotationSettleMs;
            case 6:
                return config.alignment;
            case 7:
                return config.secondaryMode;
            case 8:
                return config.overflowMode;
            case 9:
                return config.metadataVisible;
            case 10:
                return config.metadataAnchor;
            case 11:
                return config.metadataLayout;
            case 12:
                return config.suppressStockAodContent;
            case 13:
                return config.weight;
            case 14:
                return config.textSize;
            case 15:
                return config.fontFamily;
            case 16:
                return config.adaptiveSectioning;
            case 17:
                return config.animation;
            case 18:
                return config.glow;
            case 19:
                return config.burnInPattern;
            case 20:
                return config.aodRotationMode;
            case 21:
                return config.keepAwake;
            case 22:
                return config.keepAwakeUnsynced;
            case 23:
                return config.duetEnabled;
            case 24:
                return config.experimentalPositionFollowing;
            case 25:
                return config.lockscreenKeepAwake;
            case 26:
                return config.raiseToAod;
            case 27:
                return config.suppressLockscreenEditorLongPress;
            case 28:
                return config.aodRotateWithDevice;
            case 29:
                return config.hideLauncherIcon;
            default:
                // Every kind outside 0 to 29, such as 30 or -1, ends here, and the message carries
                // the bad number.
                throw new IllegalArgumentException("PreferenceReader kind " + kind);
        }
    }
}
