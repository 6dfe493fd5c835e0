/*
 * Handles drags for a colour picker, with the path chosen by kind. Kind 0 maps a drag over a 2D
 * area to saturation along x and to inverted brightness along y. Any other kind maps horizontal
 * position to a value from 0 to 360, stored in the handle held in saturationState. Each path marks
 * the drag handled, divides the position by the picker's measured size, clamps the result to 0..1,
 * writes the state handles and then calls EmptyListHolder.notifyColorChange. All fields must be
 * set before invoke, because they are dereferenced directly.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class HsvPickerUpdater implements BiCallback {
   public final int kind;
   public ComposeStateHandle saturationState;
   public ComposeStateHandle brightnessState;
   public ComposeStateHandle alphaState;
   public AnimationParams onColorChange;
   public SizeSource pickerSize;

   public HsvPickerUpdater(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object event, Object amount) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            SizeSource pickerSize = this.pickerSize;
            ComposeStateHandle saturationState = this.saturationState;
            ComposeStateHandle brightnessState = this.brightnessState;
            AnimationParams onColorChange = this.onColorChange;
            ComposeStateHandle alphaState = this.alphaState;
            DragEvent drag = (DragEvent) event;
            DragAmount dragAmount = (DragAmount) amount;
            drag.getClass();
            drag.markHandled();
            long position = drag.position;
            // The packed position holds x in the high and y in the low 32 bits
            float saturation = MathUtils.clamp(Float.intBitsToFloat((int) (position >> 32))
                  / (int) (((MeasuredNode) pickerSize).size >> 32), 0.0F, 1.0F);
            List items = EmptyListHolder.items;
            // Example: width 400 and x 100 give saturation 0.25. Dragging past either edge clamps
            // the value to 0 or 1.
            saturationState.setValue(saturation);
            // y is inverted so the top edge gives 1. Example: height 200 and y 50 give 1 - 0.25 =
            // 0.75.
            brightnessState.setValue(MathUtils.clamp(1.0F
                  - Float.intBitsToFloat((int) (position & 0xffffffffL)) / (int) (0xffffffffL & ((MeasuredNode) pickerSize).size), 0.0F,
                  1.0F));
            EmptyListHolder.notifyColorChange(onColorChange, alphaState, saturationState, brightnessState);
            return unit;
         }
         default: {
            SizeSource pickerSize = this.pickerSize;
            ComposeStateHandle saturationState = this.saturationState;
            AnimationParams onColorChange = this.onColorChange;
            ComposeStateHandle brightnessState = this.brightnessState;
            ComposeStateHandle alphaState = this.alphaState;
            DragEvent drag = (DragEvent) event;
            DragAmount dragAmount = (DragAmount) amount;
            drag.getClass();
            drag.markHandled();
            // Example: width 360 and x 90 give 0.25 * 360 = 90. An x beyond the width clamps to 1
            // first, which gives 360.
            float hue = MathUtils.clamp(Float.intBitsToFloat((int) (drag.position >> 32))
                  / (int) (((MeasuredNode) pickerSize).size >> 32), 0.0F, 1.0F) * 360.0F;
            List items = EmptyListHolder.items;
            saturationState.setValue(hue);
            // The handles are passed in the order saturationState, brightnessState, alphaState
            // here, while the kind 0 branch passes alphaState first.
            EmptyListHolder.notifyColorChange(onColorChange, saturationState, brightnessState, alphaState);
            return unit;
         }
      }
   }
}
