/*
 * Outline shape whose rectangle depends on kind. Kind 0 (TOP) stretches the box by
 * density.toPx(30) beyond the top and bottom, kind 1 (LEFT) by the same amount beyond the left and
 * right, and any other kind uses exactly the given size from the origin.
 */
package unnamed;

public final class RectangleShape implements OutlineShape{
	
        public final static RectangleShape TOP = new RectangleShape(0), LEFT = new RectangleShape(1);
	public final int kind;

       @Override
       public final RectangleOutline createOutline(long size, LayoutDir layoutDirection, ScreenDensity density) {
          switch(kind) {
	      case 0 ->{float fin = density.toPx(30.0F);
		// size packs the width into the high 32 bits and the height into the low 32 bits as float
		// bits. Example: a 100x50 box with 30 px of extension gives bounds (0, -30, 100, 80).
		return new RectangleOutline(new BoundsRect(0.0F, -fin, Float.intBitsToFloat((int)(size >> 32)), Float.intBitsToFloat((int)(size & 0xffffffffL)) + fin));}
	      case 1 -> {float fin = density.toPx(30.0F);
		return new RectangleOutline(new BoundsRect(-fin, 0.0F, Float.intBitsToFloat((int)(size >> 32)) + fin, Float.intBitsToFloat((int)(size & 0xffffffffL))));} 
       		default -> { return new RectangleOutline(SectionHeader.rectOf(0L, size));}
		} 
	}
		    
        @Override public String toString() {
		return switch(kind) {
			// Only kind 2 prints a fixed name, so the TOP and LEFT instances print the default
			// Object form.
			case 2 -> "RectangleShape";
			default -> super.toString();
		};
	}

	public RectangleShape(int kind) {
		this.kind=kind;
	}
}
