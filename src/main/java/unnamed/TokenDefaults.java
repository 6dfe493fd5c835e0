/*
 * Singleton exposing the node constructor and setters of ComposeUiNode.Companion under local
 * names. defaultVariant holds the constructor, and the four Function2 fields hold the modifier,
 * composition-local, measure-policy and composite-key-hash setters. defaultShape holds the
 * deactivated-node assertion.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TokenDefaults {
    public static final TokenDefaults INSTANCE = new TokenDefaults();
    public static final Function0 defaultVariant = ComposeUiNode.Companion.getConstructor();
    public static final Function2 neutralScheme = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 accentScheme = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 surfaceScheme = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 tonalSurface = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function1 defaultShape = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
}
