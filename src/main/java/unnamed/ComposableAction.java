/*
 * Composable lambda body that passes its captured enabled flag, content, modifier, shape and
 * selection, with the composer, to ReflectUtil.render, then returns Unit.
 */
package unnamed;

public final class ComposableAction implements ComposableBody {
   public UiModifier modifier;
   public ShapeSpec shape;
   public boolean enabled;
   public UnaryFunction content;
   public boolean selected;
   public int flags;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      boolean enabled = this.enabled;
      UnaryFunction content = this.content;
      UiModifier modifier = this.modifier;
      ShapeSpec shape = this.shape;
      boolean selected = this.selected;
      int flags = this.flags;
      ComposeContext composer = (ComposeContext)composerArg;
      // The low bit is set on the captured flags before StateUtils.updateFlags, whatever value was
      // captured.
      ReflectUtil.render(enabled, content, modifier, shape, selected, composer, StateUtils.updateFlags(flags | 1));
      return UnitValue.INSTANCE;
   }
}
