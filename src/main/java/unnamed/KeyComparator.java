/*
 * Comparator whose ordering rule is chosen by kind. Kind 0 puts higher scores first. Kind 1 orders
 * byte arrays by length, then by the first differing byte. Kind 2 orders by index. Kind 3 orders
 * ranges by width. Kind 4 orders layout nodes by z-index, then by place order. Every other kind
 * orders by key.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final int kind;

    public KeyComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ScoredItem scoredItem = (ScoredItem) obj;
                // highest score first
                return StringUtils.compare(((ScoredItem) obj2).score, scoredItem.score);
            }
            case 1: {
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Shorter arrays always come first, so [1, 2] sorts before [0, 0, 0] whatever the
                // contents.
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i = 0; i < bArr.length; i++) {
                    if (bArr[i] != bArr2[i]) {
                        // Bytes are signed, so -128 sorts before 0 and 127.
                        return bArr[i] - bArr2[i];
                    }
                }
                return 0;
            }
            case 2:
                return StringUtils.compare(((IndexedEntry) obj).index, ((IndexedEntry) obj2).index);
            case 3: {
                IndexRange range = (SliderRange) obj;
                IndexRange range2 = (SliderRange) obj2;
                // Width is last minus first, so a range from 2 to 5 (width 3) sorts before one
                // from 0 to 10 (width 10).
                return (range.last - range.first) - (range2.last - range2.first);
            }
            case 4: {
                androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode) obj;
                androidx.compose.ui.node.LayoutNode node2 = (androidx.compose.ui.node.LayoutNode) obj2;
                float zIndex = node.getNodes$ui().getOuterCoordinator$ui().getZIndex();
                float zIndex2 = node2.getNodes$ui().getOuterCoordinator$ui().getZIndex();
                // Equal z-indexes fall back to place order. Because == treats 0.0 and -0.0 as
                // equal, those two values also use place order rather than Float.compare.
                return zIndex == zIndex2 ? StringUtils.compare(node.getPlaceOrder$ui(), node2.getPlaceOrder$ui()) : Float.compare(zIndex, zIndex2);
            }
            default: {
                KeyedItem item = (KeyedItem) obj;
                KeyedItem item2 = (KeyedItem) obj2;
                return StringUtils.compare(item.key, item2.key);
            }
        }
    }
}
