/*
 * Composable body that renders the captured modifier and panel state with one of two renderers,
 * chosen by mode: ContentRenderer for mode 0 and Logger.render for every other mode.
 */
package unnamed;

public final class ModifierAction implements ComposableBody {
   public UiModifier modifier;
   public PanelState state;
   public final int mode;

   public ModifierAction(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      ComposeContext composer = (ComposeContext)composerArg;
      switch(mode) {
      case 0:
         UiModifier modifier = this.modifier;
         PanelState state = this.state;
         // Both branches pass the same flag value 49 through StateUtils.updateFlags, so only the
         // renderer differs between modes.
         ContentRenderer.render(modifier, state, composer, StateUtils.updateFlags(49));
         break;
      default:
         UiModifier otherModifier = this.modifier;
         PanelState otherState = this.state;
         Logger.render(otherModifier, otherState, composer, StateUtils.updateFlags(49));
      }

      return UnitValue.INSTANCE;
   }
}
