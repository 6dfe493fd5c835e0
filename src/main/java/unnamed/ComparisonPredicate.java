/*
 * Answers a yes/no test on operands: kind 0 asks whether current is below limit, and any other
 * kind asks whether current is above zero; with a NaN current both answers are false.
 */
package unnamed;

public final class ComparisonPredicate implements AnimationEndListener {
    public final int kind;
    public FloatPair operands;
    public ComparisonPredicate(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                boolean z = true;
                FloatPair pair = this.operands;
                if(!(pair.current.get() < pair.limit.get())) {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
            default: {
                boolean z1 = this.operands.current.get() > 0.0f;
                return Boolean.valueOf(z1);
            }
        }
    }
}
