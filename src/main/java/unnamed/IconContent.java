/*
 * Draws a small colored circle as a row-scope composable, in one of two modes fixed at
 * construction. Mode 0 always draws a circle of size 24, using iconTint when it is set and a
 * color-scheme fallback otherwise. Any other mode draws a circle of size 20 only when iconTint is
 * set and emits nothing otherwise. Both modes pad the circle and clip it to RoundedShapes.circle
 * before BoxLayouts.a draws it.
 */
package unnamed;

public final class IconContent implements Invokable3 {
    public PackedColorValue iconTint;
    public final int mode;

    public IconContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object receiver, Object arg1, Object arg2) {
        int mode = this.mode;
        v72 unit = v72.a;
        PackedColorValue iconTint = this.iconTint;
        RowScopeModifiers rowScope = (RowScopeModifiers) receiver;
        ComposerHandle composer = (ComposerHandle) arg1;
        int intValue = ((Integer) arg2).intValue();
        switch (mode) {
            case 0:
                rowScope.getClass();
                // When O rejects the flag bits, the icon is skipped through R and nothing is
                // drawn.
                if (composer.O(intValue & 1, (intValue & 17) != 16)) {
                    EmptyModifierHandle modifierBase = EmptyModifierHandle.instance;
                    ModifierHandle paddedModifier = CollectionUtils2.R(modifierBase, 0.0f, 0.0f, 20.0f, 0.0f, 11);
                    ModifierHandle modifier = SettingsUiHelpers.clip(SizeModifierHelpers.e(paddedModifier, 24.0f), RoundedShapes.circle);
                    long color;
                    // With no tint, mode 0 falls back to d() of the ColorSchemeLocals.colorScheme value, passed through
                    // PackedColorValue.c with 0.45.
                    if (iconTint == null) {
                        // Each branch opens a group with its own key and closes it, so the tinted
                        // and fallback paths keep distinct group keys across passes.
                        composer.W(190637721);
                        color = PackedColorValue.c(((ColorSchemeHandle) composer.j(ColorSchemeLocals.colorScheme)).d(), 0.45f);
                        composer.p(false);
                    } else {
                        composer.W(190636388);
                        composer.p(false);
                        color = iconTint.a;
                    }
                    BoxLayouts.a(SettingsUiHelpers.X(modifier, color, Coroutines.m), composer, 0);
                } else {
                    composer.R();
                }
                return unit;
            default:
                rowScope.getClass();
                if (composer.O(intValue & 1, (intValue & 17) != 16)) {
                    // Without a tint, this mode only opens and closes an empty group, so no circle
                    // and no padding are emitted.
                    if (iconTint != null) {
                        composer.W(-1965104881);
                        EmptyModifierHandle modifierBase2 = EmptyModifierHandle.instance;
                        ModifierHandle modifier2 = SettingsUiHelpers.clip(SizeModifierHelpers.e(CollectionUtils2.R(modifierBase2, 0.0f, 0.0f, 8.0f, 0.0f, 11), 20.0f), RoundedShapes.circle);
                        BoxLayouts.a(SettingsUiHelpers.X(modifier2, iconTint.a, Coroutines.m), composer, 0);
                        composer.p(false);
                    } else {
                        composer.W(-1964857904);
                        composer.p(false);
                    }
                } else {
                    composer.R();
                }
                return unit;
        }
    }
}
