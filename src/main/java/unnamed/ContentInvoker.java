/*
 * Callback object that carries captured arguments in fields. When invoked with a ComposeContext,
 * it forwards them all to ContentLayout.render and returns the unit value. Every field must be
 * filled in before invoke, since the no-argument constructor leaves them at their defaults.
 */
package unnamed;

public final class ContentInvoker implements BinaryFunction {
   public ContentState state;
   public OverlaySlot overlay;
   public UnaryFunction primaryContent;
   public FooterSlot footer;
   public HeaderSlot header;
   public UnaryFunction trailingContent;
   public BackgroundSlot background;
   public SolidBrush modifier;
   public LayoutSpec layout;
   public int columns;
   public int rows;
   public int paddingStart;
   public int paddingEnd;
   public int elevation;
   public boolean enabled;
   public boolean expanded;
   public String name;

    @Override public final Object invoke(Object composer, Object changed) {
      ContentState state = this.state;
      OverlaySlot overlay = this.overlay;
      UnaryFunction primaryContent = this.primaryContent;
      FooterSlot footer = this.footer;
      HeaderSlot header = this.header;
	UnaryFunction trailingContent = this.trailingContent;
	BackgroundSlot background = this.background;
       	SolidBrush modifier = this.modifier;
       	LayoutSpec layout = this.layout;
	int columns = this.columns;
	int rows = this.rows;
        boolean enabled = this.enabled; 
        boolean expanded = this.expanded; 
	int paddingStart = this.paddingStart;
	int paddingEnd = this.paddingEnd;
	int elevation = this.elevation;
        String name = this.name;
      // changed is unboxed only as a type check: a non-Integer throws ClassCastException, and the
      // number itself is discarded.
      ComposeContext composer2 = (ComposeContext)composer;
      ((Integer)changed).intValue();

        // paddingStart gets bit 1 set before normalisation, while paddingEnd is normalised
        // unchanged; for example, 4 becomes 5. The argument order differs from the field order, so
        // any edit must follow render's parameter list.
        ContentLayout.render(name, primaryContent, state, enabled, header, footer, background, expanded, columns, rows, layout, trailingContent, modifier, overlay, composer2, StateUtils.normalizeFlags(paddingStart | 1), StateUtils.normalizeFlags(paddingEnd), elevation);
      return UnitValue.INSTANCE;
    }

    public ContentInvoker() {} 
}
