/*
 * A two-argument composable body whose kind decides what h does with its arguments. Kinds 0 and 1
 * run their body only when composer.O approves, and otherwise call composer.R. Kind 1 remembers
 * c4.j in a composer slot, then passes a semantics modifier and the composable held in a state to
 * ComposeUtils.F. Kinds 2 and 4 and the default branch call b on the target with StateUtils.W(1).
 * Kind 3 is a fold step over modifier elements: it expands ir elements through their factory. The
 * first constructor ignores its index argument.
 */
package unnamed;

public final class SwitchableLambda2 extends jn0 implements ComposableBody {
    public final int kind;
    public final Object target;

    public SwitchableLambda2(final g0 content, final int index, final int kind) {
        super(2);
        this.kind = kind;
        this.target = content;
    }

    public SwitchableLambda2(final int kind, final Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object h(final Object first, final Object second) {
        final int kind = this.kind;
        final EmptyModifierHandle modifier = EmptyModifierHandle.instance;
        final v72 unit = v72.a;
        final Object target = this.target;
        switch (kind) {
            default: {
                final ComposerHandle composer = (ComposerHandle)first;
                ((Number)second).intValue();
                ((se1)target).b(StateUtils.W(1), composer);
                return unit;
            }
            case 4: {
                final ComposerHandle composer = (ComposerHandle)first;
                ((Number)second).intValue();
                ((d20)target).b(StateUtils.W(1), composer);
                return unit;
            }
            case 3: {
                // Here first is the accumulated modifier and second the next element, so this kind
                // works as a fold step.
                ModifierHandle element = (i11)second;
                final ModifierHandle accumulated = (ModifierHandle)first;
                final ComposerHandle composer = (ComposerHandle)target;
                if (element instanceof ir) {
                    final Invokable3 factory = (Invokable3)((ir)element).a;
                    StateLookup.m(3, factory);
                    // The ir element is replaced by what its factory builds from the empty
                    // modifier and the composer, passed through ComposeAndStdlibHelpers.s.
                    element = ComposeAndStdlibHelpers.s(composer, (ModifierHandle)factory.f(modifier, composer, 0));
                }
                // Elements that are not ir are chained onto the accumulator unchanged.
                return accumulated.c(element);
            }
            case 2: {
                final ComposerHandle composer = (ComposerHandle)first;
                ((Number)second).intValue();
                ((er)target).b(StateUtils.W(1), composer);
                return unit;
            }
            case 1: {
                final ComposerHandle composer = (ComposerHandle)first;
                final int changed = ((Number)second).intValue();
                // composer.O gets bit 0 of changed and whether the low two bits differ from 2; for
                // example, changed = 2 gives 0 and false, and changed = 3 gives 1 and true.
                if (composer.O(changed & 0x1, (changed & 0x3) != 0x2)) {
                    Object remembered;
                    // When composer.L() returns the ComposeHelpers.a marker, c4.j is stored
                    // through g0 and used; otherwise the value L() returned is reused.
                    if ((remembered = composer.L()) == ComposeHelpers.a) {
                        remembered = c4.j;
                        composer.g0(remembered);
                    }
                    ComposeUtils.F(SemanticsModifierFactory.semantics(modifier, (AnimationParams)remembered), (ComposableBody)((ComposeStateHandle)target).getValue(), composer, 0);
                }
                else {
                    composer.R();
                }
                return unit;
            }
            case 0: {
                final ComposerHandle composer = (ComposerHandle)first;
                final int changed = ((Number)second).intValue();
                if (composer.O(changed & 0x1, (changed & 0x3) != 0x2)) {
                    ((g0)target).b(0, composer);
                    return unit;
                }
                composer.R();
                return unit;
            }
        }
    }
}
