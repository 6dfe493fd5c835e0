/*
 * Scales and moves registered animation entries while window insets animate, for animations whose
 * type mask shares a bit with 519. onPrepare raises every group's pending count. onStart records
 * in changedSides which sides differ between the bounds. Each onProgress turns the running
 * animations' alphas and the current insets into per-entry scale and translation. onEnd drops the
 * record and lowers the counts, and dispatches a group when its count reaches zero. changedSides
 * and host.groups are the only state shared across the callbacks.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends InsetsAnimationBase {
    /**
     * Owner of the group list; every callback walks host.groups from last to first.
     */
    public final AnimationGroupHost host;
    // Per running animation, the sides whose insets change (1 left, 2 top, 4 right, 8 bottom)
    public final HashMap changedSides;

    public InsetsAnimationCallback(AnimationGroupHost managedState) {
        super(0);
        this.changedSides = new HashMap();
        this.host = managedState;
    }

    @Override
    public final void onEnd(LayoutHolder layoutHolder) {
        ArrayList arrayList = this.host.groups;
        // Animations outside the 519 type mask are ignored, so their end leaves both the map and
        // the counts untouched. Every group loses one count per matching end, which pairs with the
        // one count each got in onPrepare.
        if ((((WindowInsetsAnimation) layoutHolder.layout.animation).getTypeMask() & 519) != 0) {
            this.changedSides.remove(layoutHolder);
            // For example, two matching animations prepared give a count of 2. The first end
            // leaves 1 with no dispatch, and the second reaches 0 and dispatches.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                AnimationGroupState animationGroupState = (AnimationGroupState) arrayList.get(size);
                // Dispatch fires only on the step from positive to zero. The count never drops
                // below 0, so a group already at 0 stays at 0 and does not dispatch.
                int i = animationGroupState.pendingCount > 0 ? 1 : 0;
                int i2 = Math.max(animationGroupState.pendingCount - 1, 0);
                animationGroupState.pendingCount = i2;
                if (i != 0 && i2 == 0) {
                    animationGroupState.dispatch();
                }
            }
        }
    }

    @Override
    public final void onPrepare(LayoutHolder layoutHolder) {
        ArrayList arrayList = this.host.groups;
        // Each matching animation adds one to every group, so a group's count equals the matching
        // animations prepared but not yet ended.
        if ((((WindowInsetsAnimation) layoutHolder.layout.animation).getTypeMask() & 519) != 0) {
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ((AnimationGroupState) arrayList.get(size)).pendingCount++;
            }
        }
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat, List list) {
        ArrayList arrayList = this.host.groups;
        // Every side starts at alpha 1, and an animation that changes a side overwrites it with
        // its own alpha. If two animations change the same side, the one at the lower list index
        // wins because the list is walked backwards. i collects the union of all changed sides.
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        int i = 0;
        for (int size = list.size() - 1; size >= 0; size--) {
            LayoutHolder layoutHolder = (LayoutHolder) list.get(size);
            Integer num = (Integer) this.changedSides.get(layoutHolder);
            if (num != null) {
                int sides = num.intValue();
                float alpha = ((WindowInsetsAnimation) layoutHolder.layout.animation).getAlpha();
                if ((sides & 1) != 0) {
                    rectF.left = alpha;
                }
                if ((sides & 2) != 0) {
                    rectF.top = alpha;
                }
                if ((sides & 4) != 0) {
                    rectF.right = alpha;
                }
                if ((sides & 8) != 0) {
                    rectF.bottom = alpha;
                }
                i |= sides;
            }
        }
        // The current insets are built by Insets.of from the two type masks and compared below
        // against each group's bounds.
        Insets insets = Insets.of(windowInsetsCompat.impl.getInsetsFor(519), windowInsetsCompat.impl.getInsetsFor(64));
        for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
            AnimationGroupState animationGroupState = (AnimationGroupState) arrayList.get(size2);
            Insets insets2 = animationGroupState.bounds;
            ArrayList arrayList2 = animationGroupState.entries;
            for (int size3 = arrayList2.size() - 1; size3 >= 0; size3--) {
                AnimationEntry animationEntry = (AnimationEntry) arrayList2.get(size3);
                int i2 = animationEntry.mask;
                // An entry takes part when its mask shares a bit with the changed sides. The first
                // time it does, its slot is marked clipped and the outline provider's view is made
                // visible.
                if ((i2 & i) != 0) {
                    SettingsSlot slot = animationEntry.state;
                    if (!slot.clipped) {
                        slot.clipped = true;
                        ChannelPair channelPair = slot.outlineProvider;
                        if (channelPair != null) {
                            ((View) channelPair.view).setVisibility(0);
                        }
                    }
                    // Only the single-side masks 1, 2, 4 and 8 get scale and translation; a
                    // multi-bit mask gets only the visibility step. Scale is the current inset
                    // over the group's bound on that side, skipped when the bound is 0 to avoid
                    // dividing by zero: bound 300 with current 150 gives 0.5. Translation is that
                    // side's alpha.
                    if (i2 != 1) {
                        if (i2 != 2) {
                            if (i2 != 4) {
                                if (i2 == 8) {
                                    int i3 = insets2.bottom;
                                    if (i3 > 0) {
                                        animationEntry.setScale((float) insets.bottom / i3);
                                    }
                                    animationEntry.setTranslation(rectF.bottom);
                                }
                            } else {
                                int i4 = insets2.right;
                                if (i4 > 0) {
                                    animationEntry.setScale((float) insets.right / i4);
                                }
                                animationEntry.setTranslation(rectF.right);
                            }
                        } else {
                            int i5 = insets2.top;
                            if (i5 > 0) {
                                animationEntry.setScale((float) insets.top / i5);
                            }
                            animationEntry.setTranslation(rectF.top);
                        }
                    } else {
                        int i6 = insets2.left;
                        if (i6 > 0) {
                            animationEntry.setScale((float) insets.left / i6);
                        }
                        animationEntry.setTranslation(rectF.left);
                    }
                }
            }
        }
        // The insets pass through unchanged; this callback only drives the entries.
        return windowInsetsCompat;
    }

    @Override
    public final SharedStateStore onStart(LayoutHolder layoutHolder, SharedStateStore sharedStateStore) {
        if ((((WindowInsetsAnimation) layoutHolder.layout.animation).getTypeMask() & 519) != 0) {
            // Each side whose upper and lower bound differ sets its bit. For example, only bottom
            // differing gives 8, and left plus top gives 3.
            Insets insets = (Insets) sharedStateStore.upperBound;
            Insets insets2 = (Insets) sharedStateStore.lowerBound;
            int i = insets.left != insets2.left ? 1 : 0;
            if (insets.top != insets2.top) {
                i |= 2;
            }
            if (insets.right != insets2.right) {
                i |= 4;
            }
            if (insets.bottom != insets2.bottom) {
                i |= 8;
            }
            // The mask stays in the map until onEnd removes it, and onProgress skips animations
            // with no entry here.
            this.changedSides.put(layoutHolder, Integer.valueOf(i));
        }
        return sharedStateStore;
    }
}
