/*
 * Maps a color scheme to one token value, with selector choosing among twenty-nine numbered cases
 * and a default. Most cases cast the argument to c60 and read its palettes, dark flag, device type
 * and variant. They return a palette, a tone or contrast multiplier boxed as Double, a contrast
 * curve, or a surface role from ColorRoleDefaults. Cases 2, 5, 6, 11, 16, 24 and 26 ignore the
 * argument, and 2, 16 and 24 return null.
 */
package unnamed;

public final class TokenValueFunction implements AnimationParams {
    public final int selector;

    public TokenValueFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        int selector = this.selector;
        // These three locals are fallbacks returned when no branch overrides them. tone 90 serves
        // cases 1, 8 and 22, containerTone 25 serves case 15, and multiplier 1.6 serves case 18
        // and the default.
        double containerTone = 25.0;
        double multiplier = 1.6;
        double tone = 90.0;
        switch (selector) {
            case 0:
                {
                    c60 scheme = (c60) obj;
                    // Cases 0, 7, 17 and 28 all return the neutral palette unchanged.
                    return scheme.neutralTones;
                }
            case 1:
                {
                    c60 scheme = (c60) obj;
                    // Order matters here: dark wins over a yellow seed, which wins over the
                    // VIBRANT variant. A light, non-yellow scheme of any other variant keeps 90.
                    if (scheme.dark) {
                        tone = 15.0;
                    } else if (scheme.neutralTones.seedColor.isYellow()) {
                        tone = 92.0;
                    } else if (scheme.schemeVariant == SchemeVariant.VIBRANT) {
                        tone = 88.0;
                    }
                    return tone;
                }
            case 2:
                return null;
            case 3:
                {
                    c60 scheme = (c60) obj;
                    SchemeVariant variant = scheme.schemeVariant;
                    // Picks a multiplier per variant: NEUTRAL 2.2, TONAL_SPOT 1.7, EXPRESSIVE 2.3
                    // with a yellow neutral seed or 1.6 otherwise, VIBRANT 1.29, and 1.0 for any
                    // other variant. Unlike case 18, this case ignores device type and the dark
                    // flag.
                    return variant == SchemeVariant.NEUTRAL ? Double.valueOf(2.2)
                            : variant == SchemeVariant.TONAL_SPOT ? Double.valueOf(1.7)
                            : variant == SchemeVariant.EXPRESSIVE ? scheme.neutralTones.seedColor.isYellow() ? Double.valueOf(2.3) : Double.valueOf(1.6)
                            : variant == SchemeVariant.VIBRANT ? Double.valueOf(1.29) : Double.valueOf(1.0);
                }
            case 4:
                {
                    c60 scheme = (c60) obj;
                    // Cases 4 and 25 return the secondary palette.
                    return scheme.secondaryTones;
                }
            case 5:
                {
                    // Reads the shared ColorRoleDefaults role set, as cases 11 and 26 also do; the
                    // argument is never cast or used.
                    ColorRoleSet roles = ColorRoleDefaults.neverEqualPolicy;
                    return roles.secondarySurface();
                }
            case 6:
                // Returns a fixed 7.0 curve for every scheme.
                return ToneCurves.contrastCurve(7.0);
            case 7:
                {
                    c60 scheme = (c60) obj;
                    return scheme.neutralTones;
                }
            case 8:
                {
                    c60 scheme = (c60) obj;
                    // Only phones get per-scheme tones; any other device gets 25. On a phone, dark
                    // gives 12, a yellow neutral seed gives 94, and any non-VIBRANT variant gives
                    // 92. So a light, non-yellow VIBRANT phone scheme falls back to 90.
                    if (scheme.deviceType == DeviceType.PHONE) {
                        if (scheme.dark) {
                            tone = 12.0;
                        } else if (scheme.neutralTones.seedColor.isYellow()) {
                            tone = 94.0;
                        } else if (scheme.schemeVariant != SchemeVariant.VIBRANT) {
                            tone = 92.0;
                        }
                    } else {
                        tone = 25.0;
                    }
                    return tone;
                }
            case 9:
                {
                    c60 scheme = (c60) obj;
                    // Non-phone devices and phone variants outside the four listed both fall
                    // through to 1.0. Example: an EXPRESSIVE phone scheme gives 1.95 with a yellow
                    // seed and 1.45 otherwise.
                    if (scheme.deviceType == DeviceType.PHONE) {
                        SchemeVariant variant = scheme.schemeVariant;
                        if (variant == SchemeVariant.NEUTRAL) {
                            return 1.9;
                        }
                        if (variant == SchemeVariant.TONAL_SPOT) {
                            return 1.5;
                        }
                        if (variant == SchemeVariant.EXPRESSIVE) {
                            return scheme.neutralTones.seedColor.isYellow() ? Double.valueOf(1.95) : Double.valueOf(1.45);
                        }
                        if (variant == SchemeVariant.VIBRANT) {
                            return 1.22;
                        }
                    }
                    return 1.0;
                }
            case 10:
                {
                    c60 scheme = (c60) obj;
                    return scheme.neutralVariantTones;
                }
            case 11:
                {
                    ColorRoleSet roles = ColorRoleDefaults.neverEqualPolicy;
                    return roles.neutralVariantSurface();
                }
            case 12:
                {
                    c60 scheme = (c60) obj;
                    // Phones use a 4.5 curve and other devices a 7.0 curve.
                    return scheme.deviceType == DeviceType.PHONE ? ToneCurves.contrastCurve(4.5) : ToneCurves.contrastCurve(7.0);
                }
            case 13:
                {
                    c60 scheme = (c60) obj;
                    // Cases 13 and 14 both return the primary palette.
                    return scheme.primaryTones;
                }
            case 14:
                {
                    c60 scheme = (c60) obj;
                    return scheme.primaryTones;
                }
            case 15:
                {
                    c60 scheme = (c60) obj;
                    TonePalette primary = scheme.primaryTones;
                    boolean dark = scheme.dark;
                    // Watches always get 30. On other devices, VIBRANT and EXPRESSIVE take a tone
                    // from ToneCurves over the primary palette within the given bounds, except
                    // dark EXPRESSIVE, which is fixed at 15. Any other variant gets 90 when light
                    // and keeps the 25 fallback when dark.
                    if (scheme.deviceType == DeviceType.WATCH) {
                        containerTone = 30.0;
                    } else {
                        SchemeVariant variant = scheme.schemeVariant;
                        if (variant == SchemeVariant.VIBRANT) {
                            containerTone = dark ? ToneCurves.minChromaTone(primary, 30.0, 40.0) : ToneCurves.maxChromaTone(primary, 84.0, 90.0);
                        } else if (variant == SchemeVariant.EXPRESSIVE) {
                            containerTone = dark ? 15.0 : ToneCurves.maxChromaTone(primary, 90.0, 95.0);
                        } else if (!dark) {
                            containerTone = 90.0;
                        }
                    }
                    return containerTone;
                }
            case 16:
                return null;
            case 17:
                {
                    c60 scheme = (c60) obj;
                    return scheme.neutralTones;
                }
            case 18:
                {
                    c60 scheme = (c60) obj;
                    Double result;
                    // Only phones vary; other devices get 1.0. On a phone, NEUTRAL gives 2.2 and
                    // TONAL_SPOT 1.7. EXPRESSIVE with a yellow neutral seed gives 3.0 when dark or
                    // 2.3 when light, and otherwise keeps the 1.6 fallback. Any other variant
                    // gives 1.0.
                    if (scheme.deviceType == DeviceType.PHONE) {
                        SchemeVariant variant = scheme.schemeVariant;
                        if (variant == SchemeVariant.NEUTRAL) {
                            multiplier = 2.2;
                        } else if (variant == SchemeVariant.TONAL_SPOT) {
                            multiplier = 1.7;
                        } else if (variant == SchemeVariant.EXPRESSIVE) {
                            if (scheme.neutralTones.seedColor.isYellow()) {
                                if (scheme.dark) {
                                    multiplier = 3.0;
                                } else {
                                    multiplier = 2.3;
                                }
                            }
                        } else {
                            multiplier = 1.0;
                        }
                        result = multiplier;
                    } else {
                        result = 1.0;
                    }
                    return result;
                }
            case 19:
                {
                    ColorRoleSet roles = ColorRoleDefaults.neverEqualPolicy;
                    c60 scheme = (c60) obj;
                    // Phones pick the dark or light phone surface by the dark flag; every other
                    // device type uses the watch surface.
                    return scheme.deviceType == DeviceType.PHONE ? scheme.dark ? roles.darkPhoneSurface() : roles.lightPhoneSurface() : roles.watchSurface();
                }
            case 20:
                {
                    c60 scheme = (c60) obj;
                    // Phones use a 3.0 curve and other devices a 4.5 curve.
                    return scheme.deviceType == DeviceType.PHONE ? ToneCurves.contrastCurve(3.0) : ToneCurves.contrastCurve(4.5);
                }
            case 21:
                {
                    c60 scheme = (c60) obj;
                    return scheme.tertiaryTones;
                }
            case 22:
                {
                    c60 scheme = (c60) obj;
                    TonePalette primary = scheme.primaryTones;
                    boolean dark = scheme.dark;
                    DeviceType deviceType = scheme.deviceType;
                    SchemeVariant variant = scheme.schemeVariant;
                    // On a watch, NEUTRAL keeps the 90 fallback, and other variants take
                    // maxChromaTone over the primary palette between 0 and 90. Elsewhere, NEUTRAL
                    // uses minChromaTone up to 98 when dark and maxChromaTone up to 100 when
                    // light. VIBRANT uses maxChromaTone up to 90 when dark or 98 when light. Other
                    // variants get a fixed 80 when dark or maxChromaTone up to 100 when light.
                    if (deviceType == DeviceType.WATCH) {
                        if (variant != SchemeVariant.NEUTRAL) {
                            tone = ToneCurves.maxChromaTone(primary, 0.0, 90.0);
                        }
                    } else if (variant == SchemeVariant.NEUTRAL) {
                        if (dark) {
                            tone = ToneCurves.minChromaTone(primary, 0.0, 98.0);
                        } else {
                            tone = ToneCurves.maxChromaTone(primary, 0.0, 100.0);
                        }
                    } else if (variant == SchemeVariant.VIBRANT) {
                        // The int ternary widens to double for the call, so 90 and 98 are passed
                        // as 90.0 and 98.0.
                        tone = ToneCurves.maxChromaTone(primary, 0.0, dark ? 90 : 98);
                    } else if (dark) {
                        tone = 80.0;
                    } else {
                        tone = ToneCurves.maxChromaTone(primary, 0.0, 100.0);
                    }
                    return tone;
                }
            case 23:
                {
                    c60 scheme = (c60) obj;
                    TonePalette tertiary = scheme.tertiaryTones;
                    boolean dark = scheme.dark;
                    DeviceType deviceType = scheme.deviceType;
                    SchemeVariant variant = scheme.schemeVariant;
                    double result;
                    // On a watch, TONAL_SPOT caps the tertiary search at 90 and every other
                    // variant at 100.
                    if (deviceType == DeviceType.WATCH) {
                        result = variant == SchemeVariant.TONAL_SPOT ? ToneCurves.maxChromaTone(tertiary, 0.0, 90.0) : ToneCurves.maxChromaTone(tertiary, 0.0, 100.0);
                    } else if (variant == SchemeVariant.NEUTRAL) {
                        result = dark ? ToneCurves.maxChromaTone(tertiary, 0.0, 93.0) : ToneCurves.maxChromaTone(tertiary, 0.0, 96.0);
                    } else {
                        // maxTone starts at 100 and is lowered per branch. In EXPRESSIVE a cyan
                        // tertiary seed is checked before dark, so a dark cyan scheme still uses
                        // 88, and the lower bound rises to 75. Example: a light EXPRESSIVE scheme
                        // with a non-cyan seed calls maxChromaTone(tertiary, 75.0, 100).
                        int maxTone = 100;
                        if (variant == SchemeVariant.TONAL_SPOT) {
                            result = ToneCurves.maxChromaTone(tertiary, 0.0, dark ? 93 : maxTone);
                        } else if (variant == SchemeVariant.EXPRESSIVE) {
                            if (tertiary.seedColor.isCyan()) {
                                maxTone = 88;
                            } else if (dark) {
                                maxTone = 93;
                            }
                            result = ToneCurves.maxChromaTone(tertiary, 75.0, maxTone);
                        } else {
                            // For the remaining variants, such as VIBRANT, dark searches 0 to 93
                            // and light searches 72 to 100.
                            result = dark ? ToneCurves.maxChromaTone(tertiary, 0.0, 93.0) : ToneCurves.maxChromaTone(tertiary, 72.0, 100.0);
                        }
                    }
                    return result;
                }
            case 24:
                return null;
            case 25:
                {
                    c60 scheme = (c60) obj;
                    return scheme.secondaryTones;
                }
            case 26:
                {
                    ColorRoleSet roles = ColorRoleDefaults.neverEqualPolicy;
                    return roles.secondaryContainerSurface();
                }
            case 27:
                {
                    c60 scheme = (c60) obj;
                    // Phones use a 6.0 curve and other devices a 7.0 curve.
                    return scheme.deviceType == DeviceType.PHONE ? ToneCurves.contrastCurve(6.0) : ToneCurves.contrastCurve(7.0);
                }
            case 28:
                {
                    c60 scheme = (c60) obj;
                    return scheme.neutralTones;
                }
            default:
                {
                    // Repeats the logic of case 18, giving the same multipliers for every selector
                    // above 28.
                    c60 scheme = (c60) obj;
                    Double result;
                    if (scheme.deviceType == DeviceType.PHONE) {
                        SchemeVariant variant = scheme.schemeVariant;
                        if (variant == SchemeVariant.NEUTRAL) {
                            multiplier = 2.2;
                        } else if (variant == SchemeVariant.TONAL_SPOT) {
                            multiplier = 1.7;
                        } else if (variant == SchemeVariant.EXPRESSIVE) {
                            if (scheme.neutralTones.seedColor.isYellow()) {
                                if (scheme.dark) {
                                    multiplier = 3.0;
                                } else {
                                    multiplier = 2.3;
                                }
                            }
                        } else {
                            multiplier = 1.0;
                        }
                        result = multiplier;
                    } else {
                        result = 1.0;
                    }
                    return result;
                }
        }
    }
}
