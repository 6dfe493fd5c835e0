package unnamed;

import kotlin.Unit;

public final class ScaledBarDrawer implements AnimationParams {
    public long color;
    public AnimatedValue animatable;
    public FloatCell scale;

    @Override
    public final Object invoke(Object p1) {
        long color = this.color;
        FloatCell scale = this.scale;
        AnimatedValue dragAnim = this.animatable;
        ((DrawingScope)p1).getClass();
        // Alpha = animation value × colour alpha × scale. For example, 1 × 0.8 × 0.5 gives 0.4.
        DrawingScope.drawFill(((DrawingScope)p1), ColorMath.withAlpha(color, ((Number)dragAnim.currentValue()).floatValue() * (ColorMath.alpha(color) * scale.get())), 0L, 0f, 126);
        return Unit.INSTANCE;
    }
}
