package unnamed;

/** The two surfaces the module draws lyrics on. */
public enum ScreenType {
    AOD,
    LOCKSCREEN
}
