/*
 * A callback that returns a nearly settled offset to rest. Id 0 works on X and any other id on Y.
 * When the absolute offset is at most 1, that offset and its velocity are set to zero: offsetX 0.6
 * becomes 0, while 1.2 is left alone. target must be assigned before invoke.
 */
package unnamed;

import kotlin.Unit;

public final class OffsetResetAction implements AnimationEndListener {
    public final int $id$;
    public OffsetState target;

    public OffsetResetAction(int id) {
        $id$ = id;
    }

    @Override
    public final Object invoke() {
        int idx = $id$;
        Unit unit = Unit.INSTANCE;
        OffsetState ref = target;

        switch (idx) {
            case 0: {
                float v = ref.offsetX;
                float absV = Math.abs(v);
                if (absV <= 1.0f) {
                    ref.setOffsetX(0.0f);
                    ref.velocityX = 0.0f;
                }
                return unit;
            }
            default: {
                float v = ref.offsetY;
                float absV = Math.abs(v);
                if (absV <= 1.0f) {
                    ref.setOffsetY(0.0f);
                    ref.velocityY = 0.0f;
                }
                return unit;
            }
        }
    }
}
