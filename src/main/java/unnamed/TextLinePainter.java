package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * Runs one of three callbacks picked by kind. Kind 0 looks up a CharSequence by index, kind 1
 * places the placeables of every state in items, and any other value places each item at the
 * origin.
 */
public final class TextLinePainter implements qc0 {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    public ArrayList items;

    public TextLinePainter(int i) {
        this.kind = i;
    }

    @Override // unnamed.qc0
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.items;
        switch (i) {
            case 0:
                // obj must be a non-null Integer inside the bounds of items, or the unboxing or
                // the get call throws.
                return (CharSequence) arrayList.get((Integer) obj);
            case 1:
                xc1 scope = (xc1) obj;
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    c01 layoutPlacementState = (c01) arrayList.get(i2);
                    List placeables = layoutPlacementState.b;
                    int placeableCount = placeables.size();
                    boolean reversed = layoutPlacementState.g;
                    int i3 = 0;
                    // A k of Integer.MIN_VALUE marks a state that has not been positioned yet, and
                    // this is checked before any placeable is read.
                    if (layoutPlacementState.k == Integer.MIN_VALUE) {
                        ki0.a("position() should be called first");
                    }
                    while (i3 < placeableCount) {
                        yc1 placeable = (yc1) placeables.get(i3);
                        int[] positions = layoutPlacementState.i;
                        // positions holds two ints per placeable, so placeable 3 reads indices 6
                        // and 7. The second value is masked to 32 bits so that a negative value
                        // cannot sign-extend into the first.
                        int i4 = i3 * 2;
                        // Offsets are stored as (x, y) pairs packed into one long.
                        long offset = mj0.d((positions[i4 + 1] & 4294967295L) | (((long) positions[i4]) << 32),
                                layoutPlacementState.c);
                        if (reversed) {
                            xc1.l(scope, placeable, offset);
                        } else {
                            int i7 = zc1.b;
                            h91 unitAction = h91.l;
                            // For a non-Ltr scope with a nonzero f(), x is mirrored as f() - d - x
                            // while y is kept. For example, f()=100, d=20 and x=10 give x=70.
                            if (scope.e() != un0.Ltr && scope.f() != 0) {
                                int i5 = scope.f() - placeable.d;
                                xc1.a(scope, placeable);
                                placeable.l0(mj0.d((((int) (offset & 4294967295L)) & 4294967295L)
                                        | (((long) (i5 - (int) (offset >> 32))) << 32), placeable.h), 0.0f, unitAction);
                            } else {
                                xc1.a(scope, placeable);
                                placeable.l0(mj0.d(offset, placeable.h), 0.0f, unitAction);
                            }
                        }
                        i3++;
                    }
                }
                return unit;
            default:
                xc1 scope2 = (xc1) obj;
                int size4 = arrayList.size();
                // Every item is placed at (0, 0) with no offset.
                for (int i8 = 0; i8 < size4; i8++) {
                    xc1.g(scope2, (yc1) arrayList.get(i8), 0, 0);
                }
                return unit;
        }
    }
}
