/*
 * Draws color through DrawingScope.drawFill with an alpha equal to the animated value times the
 * color's own alpha times scale.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;

public final class ScaledBarDrawer implements AnimationParams {
    public long color;
    public Animatable animatable;
    public MutableFloatState scale;

    @Override
    public final Object invoke(Object p1) {
        long color = this.color;
        MutableFloatState scale = this.scale;
        Animatable dragAnim = this.animatable;
        ((DrawScope)p1).getClass();
        // For a color alpha of 0.8, a scale of 0.5 and an animated value of 1.0, the fill alpha is
        // 0.4.
        DrawingScope.drawFill(((DrawScope)p1), ColorMath.withAlpha(color, ((Number)dragAnim.getValue()).floatValue() * (ColorMath.alpha(color) * scale.getFloatValue())), 0L, 0f, 126);
        return Unit.INSTANCE;
    }
}
