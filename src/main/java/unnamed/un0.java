package unnamed;

/** Layout direction as the decompiled code compares it. */
public enum un0 {
    Ltr,
    Rtl
}
