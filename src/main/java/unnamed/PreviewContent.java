/*
 * Composable body that shows the dark or light icon from IconSet according to the dark flag, or
 * skips its group when shouldExecute returns false.
 */
package unnamed;

public final class PreviewContent implements ComposableBody {
   public boolean dark;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      boolean dark = this.dark;
      ComposeContext composer = (ComposeContext)composerArg;
      int changed = (Integer)changedArg;
      if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         VectorIcon icon;
         if(dark) {
            icon = (VectorIcon)IconSet.darkIcon.getValue();
         } else {
            icon = (VectorIcon)IconSet.lightIcon.getValue();
         }

         IconView.render(icon, null, null, 0L, composer, 48);
      } else {
         // Skipping still moves the composer past this group, so its slot positions stay aligned.
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
