/*
 * Maps one argument to a result according to a fixed mode, with a mutable integer offset as the
 * parameter for every mode. Mode 0 schedules nested prefetch requests starting at the offset. Mode
 * 1 clips a start–end range into [0, offset]. The other modes return a copy of a Dimensions or
 * AodRenderConfig value in which one slot holds a number derived from the offset: the raw value,
 * the value divided by 100, or the value passed through a clamp helper. A caller builds one
 * instance per mode and may change offset between invoke calls.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArgumentMapper implements AnimationParams {
    /**
     * Selects the branch in invoke; any value outside 0 to 12, negatives included, falls to the
     * default AodRenderConfig branch.
     */
    public final int mode;
    /**
     * The constructor does not set this, so it stays 0 until a caller assigns it; invoke reads it
     * once at the start of each call.
     */
    public int offset;

    public ArgumentMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        int offset = this.offset;
        switch (mode) {
            case 0:
                NestedPrefetchScope request = (NestedPrefetchScope) obj;
                Snapshot snapshot = ItemRenderer.currentSnapshot();
                Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
                ItemRenderer.restoreNonObservable(snapshot, ItemRenderer.enterNonObservable(snapshot), readObserver);
                int count = request.getNestedPrefetchItemCount();
                // A count of -1 is replaced by 2, so offset 5 then requests indices 5 and 6.
                if (count == -1) {
                    count = 2;
                }
                // Indices run upward from offset; a count of 0 schedules nothing.
                for (int index = 0; index < count; index++) {
                    request.schedulePrefetch(offset + index);
                }
                return Unit.INSTANCE;
            case 1:
                BoundsSource source = (BoundsSource) obj;
                // Calling getClass on a null argument throws NullPointerException, so null input
                // fails at once; the same call does this in every later case.
                source.getClass();
                int start = MathUtils.clampInt(source.start, 0, offset);
                int end = MathUtils.clampInt(source.end, 0, offset);
                // Both ends are clamped into the same range first, so a range lying wholly above
                // offset collapses to equal ends and yields null, not an empty bounds object.
                if (end <= start) {
                    return null;
                }
                return new LockscreenNotificationBounds(start, end, source.payload, source.tag);
            case 2:
                Dimensions dimensions = (Dimensions) obj;
                dimensions.getClass();
                // The division is floating-point, so offset 25 puts 1 - 0.25 = 0.75 in the
                // second-to-last argument; offsets above 100 make it negative.
                return Dimensions.copy(dimensions, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 1.0f - offset / 100.0f, Integer.MAX_VALUE);
            case 3:
                Dimensions dimensions2 = (Dimensions) obj;
                dimensions2.getClass();
                // The raw offset goes into an integer slot, unscaled.
                return Dimensions.copy(dimensions2, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, offset, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -65537);
            case 4:
                Dimensions dimensions3 = (Dimensions) obj;
                dimensions3.getClass();
                // Offset 40 places 0.4 in the fourth argument; case 9 makes the identical call.
                return Dimensions.copy(dimensions3, false, null, 0.0f, offset / 100.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -9);
            case 5:
                AodRenderConfig aodRenderConfig = (AodRenderConfig) obj;
                aodRenderConfig.getClass();
                // The offset reaches AodRenderConfig only through clampFloatTo20; cases 7, 10 and
                // the default use the same helper but put the result in a different float slot and
                // pass different trailing integers.
                return AodRenderConfig.copy(aodRenderConfig, false, false, null, null, null, null, null, null, null, null, 0, null, null, null, false, false, false, 0L, false, null, 0L, false, false, null, 0.0f, 0L, 0.0f, 0.0f, 0.0f, InternalUtilsKt.clampFloatTo20(offset), 0.0f, 0.0f, 0L, false, false, false, false, 0L, false, false, false, false, 0, -1073741825, 4095);
            case 6:
                Dimensions dimensions4 = (Dimensions) obj;
                dimensions4.getClass();
                return Dimensions.copy(dimensions4, false, null, offset / 100.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -5);
            case 7:
                AodRenderConfig aodRenderConfig2 = (AodRenderConfig) obj;
                aodRenderConfig2.getClass();
                return AodRenderConfig.copy(aodRenderConfig2, false, false, null, null, null, null, null, null, null, null, 0, null, null, null, false, false, false, 0L, false, null, 0L, false, false, null, 0.0f, 0L, 0.0f, 0.0f, 0.0f, 0.0f, InternalUtilsKt.clampFloatTo20(offset), 0.0f, 0L, false, false, false, false, 0L, false, false, false, false, 0, Integer.MAX_VALUE, 4095);
            case 8:
                AodRenderConfig aodRenderConfig3 = (AodRenderConfig) obj;
                aodRenderConfig3.getClass();
                // Unlike the other AodRenderConfig cases, the integer offset is passed
                // unconverted, and the last argument is 2047 rather than 4095.
                return AodRenderConfig.copy(aodRenderConfig3, false, false, null, null, null, null, null, null, null, null, 0, null, null, null, false, false, false, 0L, false, null, 0L, false, false, null, 0.0f, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, false, false, false, false, 0L, false, false, false, false, offset, -1, 2047);
            case 9:
                Dimensions dimensions5 = (Dimensions) obj;
                dimensions5.getClass();
                return Dimensions.copy(dimensions5, false, null, 0.0f, offset / 100.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -9);
            case 10:
                AodRenderConfig aodRenderConfig4 = (AodRenderConfig) obj;
                aodRenderConfig4.getClass();
                return AodRenderConfig.copy(aodRenderConfig4, false, false, null, null, null, null, null, null, null, null, 0, null, null, null, false, false, false, 0L, false, null, 0L, false, false, null, 0.0f, 0L, 0.0f, 0.0f, InternalUtilsKt.clampFloatTo20(offset), 0.0f, 0.0f, 0.0f, 0L, false, false, false, false, 0L, false, false, false, false, 0, -536870913, 4095);
            case 11:
                AodRenderConfig aodRenderConfig5 = (AodRenderConfig) obj;
                aodRenderConfig5.getClass();
                // The offset is scaled by 1/100 before clampScaleFactor, so offset 150 enters the
                // helper as 1.5.
                return AodRenderConfig.copy(aodRenderConfig5, false, false, null, null, null, null, null, null, null, null, 0, null, null, null, false, false, false, 0L, false, null, 0L, false, false, null, 0.0f, 0L, 0.0f, InternalUtilsKt.clampScaleFactor(offset / 100.0f), 0.0f, 0.0f, 0.0f, 0.0f, 0L, false, false, false, false, 0L, false, false, false, false, 0, -268435457, 4095);
            case 12:
                Dimensions dimensions6 = (Dimensions) obj;
                dimensions6.getClass();
                // Identical to case 6: offset / 100 in the third argument.
                return Dimensions.copy(dimensions6, false, null, offset / 100.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -5);
            default:
                AodRenderConfig aodRenderConfig6 = (AodRenderConfig) obj;
                aodRenderConfig6.getClass();
                return AodRenderConfig.copy(aodRenderConfig6, false, false, null, null, null, null, null, null, null, null, 0, null, null, null, false, false, false, 0L, false, null, 0L, false, false, null, 0.0f, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, InternalUtilsKt.clampFloatTo20(offset), 0L, false, false, false, false, 0L, false, false, false, false, 0, -1, 4094);
        }
    }
}
