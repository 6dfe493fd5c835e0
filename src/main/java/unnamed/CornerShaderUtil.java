/*
 * Paints rounded corners with an AGSL runtime-shader brush when the composition local
 * ContrastDefaults.defaultCurve is true, and with plain rounded shapes otherwise.
 * rememberCornerShader turns four dp corner sizes into scaled pixels and caches the size array and
 * the brush in two composer slots. Both modifier builders call it and fall back to plain shapes
 * when it returns null. drawCornerBorder and drawCornerOutlines reuse such a brush on a canvas,
 * painting it only inside the corner squares.
 */
package unnamed;

import android.graphics.RuntimeShader;

import java.lang.invoke.VarHandle;

public abstract class CornerShaderUtil {
   public static final LazyValue CORNER_SHADER_CACHE = new LazyValue(new ValueFactory(11));

   /**
    * Fills the band from top to bottom across the full width inside its own layer, applies the
    * fill style, then repaints the chosen corners with the brush; restore() composites the layer.
    * When clip is true, drawing is limited to the band.
    */
   public static final void drawCornerBorder(DrawCanvas canvas, float width, LayerPaint paint, ColorValue color, DrawingScope scope, FillStyle style, CornerShaderBrush brush, float top, float bottom, boolean drawTop, boolean drawBottom, boolean clip) {
      canvas.saveLayer(new Bounds(0.0F, top, width, bottom), paint);
      if(clip) {
         canvas.clipRect(0.0F, top, width, bottom, 1);
      }

      DrawHelpers.fillRect(scope, color.value, 0L, 0.0F, 126);
      MathUtils.drawStyle(scope, style);
      drawCornerOutlines(scope, brush, drawTop, drawBottom);
      canvas.restore();
   }

   /**
    * Corner indices 0 to 3 run top-start, top-end, bottom-end, bottom-start, and each square is
    * sized by the brush's clamped radius. For a 200 by 80 size with radius 16 at index 2, the
    * square starts at (184, 64).
    */
   public static final void drawCornerOutlines(DrawingScope scope, CornerShaderBrush brush, boolean top, boolean bottom) {
      // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
      float width = Float.intBitsToFloat((int)(scope.drawContext.size() >> 32));
      DrawingContext context = scope.drawContext;
      float height = Float.intBitsToFloat((int)(context.size() & 4294967295L));
      DrawCanvas canvas = context.canvasHolder.canvas();
      if(top) {
         drawCornerSegment(canvas, scope, brush, 0.0F, 0.0F, brush.clampCornerRadius(context.size(), 0));
         float radius = brush.clampCornerRadius(context.size(), 1);
         drawCornerSegment(canvas, scope, brush, width - radius, 0.0F, radius);
      }

      if(bottom) {
         float radius = brush.clampCornerRadius(context.size(), 2);
         drawCornerSegment(canvas, scope, brush, width - radius, height - radius, radius);
         float bottomStartRadius = brush.clampCornerRadius(context.size(), 3);
         drawCornerSegment(canvas, scope, brush, 0.0F, height - bottomStartRadius, bottomStartRadius);
      }

   }

   /**
    * Fills a size-by-size square at (left, top) with the brush. save and restore keep the clip
    * from reaching later segments, and a size of zero or less draws nothing.
    */
   public static final void drawCornerSegment(DrawCanvas canvas, DrawingScope scope, CornerShaderBrush brush, float left, float top, float size) {
      if(size <= 0.0F) {
         return;
      }

      canvas.save();
      canvas.clipRect(left, top, left + size, top + size, 1);
      DrawHelpers.fillRectWithBrush(scope, brush, 0L, 0L, 0.0F, null, 6, 62);
      canvas.restore();
   }

   /**
    * Returns null without caching when defaultCurve is false. Otherwise it uses two remembered
    * slots in a fixed order, first the pixel size array and then the brush, and the brush is
    * rebuilt whenever a new size array object is remembered.
    */
   public static final CornerShaderBrush rememberCornerShader(long color, float topStart, float topEnd, float bottomEnd, float bottomStart, ComposeContext composer, int changed) {
      composer.startGroup(1153664760);
      if((Boolean)composer.current(ContrastDefaults.defaultCurve)) {
         DensityConverter density = (DensityConverter)composer.current(LocalKeys.density);
         // This scale applies to every corner; it comes from the constant 1.1 passed through
         // MathUtils.coerceIn with bounds 1 and 2.
         float scale = MathUtils.coerceIn(1.1F, 1.0F, 2.0F);
         // Each corner size is compared only when its changed-bits do not already mark it as static or changed.
         boolean inputsChanged = ((changed & 0x70 ^ 0x30) > 32 && composer.changedFloat(topStart) || (changed & 0x30) == 32)
               | ((changed & 0x380 ^ 0x180) > 256 && composer.changedFloat(topEnd) || (changed & 0x180) == 256)
               | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.changedFloat(bottomEnd) || (changed & 0xc00) == 2048)
               | ((0xe000 & changed ^ 0x6000) > 16384 && composer.changedFloat(bottomStart) || (changed & 0x6000) == 16384)
               | composer.changedFloat(scale) | composer.changedObject(density);
         // The checks above are joined with non-short-circuit |, so every changed call runs on
         // each pass and the composer's slot order stays the same.
         Object sizes = composer.rememberedValue();
         EmptyMarker empty = ComposeHelpers.EMPTY;
         boolean forced = true;
         if(inputsChanged || sizes == empty) {
            float topStartPx = density.dpToPx(topStart);
            // Negative pixel values clamp to 0 before scaling: a dpToPx result of 16 stores 17.6,
            // and -4 stores 0.
            float scaledTopStart = (topStartPx < 0.0F ? 0.0F : topStartPx) * scale;
            float topEndPx = density.dpToPx(topEnd);
            float scaledTopEnd = (topEndPx < 0.0F ? 0.0F : topEndPx) * scale;
            float bottomEndPx = density.dpToPx(bottomEnd);
            float scaledBottomEnd = (bottomEndPx < 0.0F ? 0.0F : bottomEndPx) * scale;
            float bottomStartPx = density.dpToPx(bottomStart);
            float scaledBottomStart = (!(bottomStartPx < 0.0F) ? bottomStartPx : 0.0F) * scale;
            // The order matches the shader's x, y, z, w channels and clampCornerRadius indices 0
            // to 3.
            sizes = new float[]{scaledTopStart, scaledTopEnd, scaledBottomEnd, scaledBottomStart};
            composer.updateRememberedValue(sizes);
         }

         float[] cornerSizes = (float[])sizes;
         // True when the color bits call for a changedLong check and it reports a change, when
         // (changed & 6) is already 4, or when the size array object differs from last time.
         boolean brushChanged = (((changed & 0xe ^ 6) <= 4 || !composer.changedLong(color)) && (changed & 6) != 4 ? false : forced) | composer.changedObject(cornerSizes);
         Object remembered = composer.rememberedValue();
         if(brushChanged || remembered == empty) {
            CornerShaderBrush created = new CornerShaderBrush();
            remembered = created;
            created.color = color;
            created.cornerSizes = cornerSizes;
            Object sharedDefault = CompositeHelper.DEFAULT;
            // For each pixel, the shader picks the nearest corner and returns the solid color
            // outside that corner's square. Inside the square it blends a squircle distance
            // sampled from cornerSdf with a circle distance by blendWeight, then turns the result
            // into coverage with smoothstep. The three four-element buffers below match its float4
            // uniforms.
            RuntimeShader shader = new RuntimeShader("\nuniform shader cornerSdf;\nuniform float2 size;\nuniform float4 cornerSizes;\nuniform float4 halfRangesPx;\nuniform float4 blendWeights;\nuniform float bitmapSize;\nlayout(color) uniform half4 color;\n\nhalf4 main(float2 coord) {\n    float dxL = coord.x;\n    float dxR = size.x - coord.x;\n    float dyT = coord.y;\n    float dyB = size.y - coord.y;\n    bool left = dxL < dxR;\n    bool top = dyT < dyB;\n    float dx = left ? dxL : dxR;\n    float dy = top ? dyT : dyB;\n    // vec4 swizzle: AGSL forbids dynamic indexing. Channel order: x=topStart, y=topEnd, z=bottomEnd, w=bottomStart.\n    float cornerSize = top\n        ? (left ? cornerSizes.x : cornerSizes.y)\n        : (left ? cornerSizes.w : cornerSizes.z);\n    float halfRangePx = top\n        ? (left ? halfRangesPx.x : halfRangesPx.y)\n        : (left ? halfRangesPx.w : halfRangesPx.z);\n    float blendWeight = top\n        ? (left ? blendWeights.x : blendWeights.y)\n        : (left ? blendWeights.w : blendWeights.z);\n    if (dx >= cornerSize || dy >= cornerSize) {\n        return color;\n    }\n    float2 uv = float2(dx, dy) / cornerSize;\n    // LINEAR-sampled child: one tap == old 4-tap. Coord is uv*bitmapSize (NO -0.5; sampler adds half-texel).\n    half sdfSample = cornerSdf.eval(uv * bitmapSize).a;\n    float squircleSdf = (1.0 - 2.0 * float(sdfSample)) * halfRangePx;\n    float qx = cornerSize - dx;\n    float qy = cornerSize - dy;\n    float circleSdf = sqrt(qx * qx + qy * qy) - cornerSize;\n    float dist = mix(squircleSdf, circleSdf, blendWeight);\n    return color * half(smoothstep(0.5, -0.5, dist));\n}\n");
            CompositeHelper shaderHolder = new CompositeHelper(3, false);
            shaderHolder.payload = shader;
            // Orders the holder's payload write before the holder is stored on the brush; the
            // later fence does the same for all brush fields before the composer stores the brush.
            VarHandle.storeStoreFence();
            created.shaderHolder = shaderHolder;
            created.cornerSizeBuffer = new float[4];
            created.halfRangeBuffer = new float[4];
            created.blendWeightBuffer = new float[4];
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(remembered);
         }

         CornerShaderBrush brush = (CornerShaderBrush)remembered;
         composer.endGroup(false);
         return brush;
      } else {
         composer.endGroup(false);
         return null;
      }
   }

   /**
    * With the shader, the remembered brush becomes the background; otherwise a solid rounded
    * background with the same radius is used. The changed bits are remapped so the color bits land
    * in rememberCornerShader's color slot and the radius bits are copied into all four corner
    * slots; for example, radius bits 0x380 become 0x70, 0x380, 0x1c00 and 0xe000.
    */
   public static final UiModifier cornerBorderModifier(UiModifier modifier, long color, float radius, ComposeContext composer, int changed) {
      int shifted = changed << 9;
      composer.startGroup(-1150160772);
      CornerShaderBrush brush = rememberCornerShader(color, radius, radius, radius, radius, composer, (shifted & 0x380000 | (changed & 0x3fe | changed << 3 & 0x1c00 | changed << 6 & 0xe000 | 0x70000 & shifted)) >> 3 & 0x7fffe);
      UiModifier result;
      if(brush == null) {
         RoundedShape defaultShape = ShapeDefaults.DEFAULT;
         result = ModifierExtensions.background(modifier, color, new RoundedShape(ModifierExtensions.cornerSize(radius), ModifierExtensions.cornerSize(radius), ModifierExtensions.cornerSize(radius), ModifierExtensions.cornerSize(radius)));
      } else {
         result = ModifierExtensions.backgroundBrush(modifier, brush);
      }

      composer.endGroup(false);
      return result;
   }

   /**
    * Remembers the brush with ColorValue.BASE_COLOR and carries the caller's color on a
    * BrushDrawElement chained after a layer. Without the shader it clips to the rounded shape and
    * fills it with the color.
    */
   public static final UiModifier cornerBackgroundModifier(UiModifier modifier, long color, float radius, ComposeContext composer, int changed) {
      int shifted = changed << 9;
      composer.startGroup(-904055737);
      long baseColor = ColorValue.BASE_COLOR;
      int flags = (shifted & 0x380000 | (changed & 0x3fe | changed << 3 & 0x1c00 | changed << 6 & 0xe000 | shifted & 0x70000)) >> 3;
      // The color bits are fixed at 6, so rememberCornerShader sees (6 ^ 6) = 0, which is at most
      // 4, and 6 != 4; the color never triggers a new brush, only a new size array does.
      CornerShaderBrush brush = rememberCornerShader(baseColor, radius, radius, radius, radius, composer, 0xe000 & flags | (flags & 0x70 | 6 | flags & 0x380 | flags & 0x1c00) | 0x70000 & flags);
      UiModifier result;
      if(brush == null) {
         RoundedShape defaultShape = ShapeDefaults.DEFAULT;
         UiModifier clipped = ModifierExtensions.clip(modifier, new RoundedShape(ModifierExtensions.cornerSize(radius), ModifierExtensions.cornerSize(radius), ModifierExtensions.cornerSize(radius), ModifierExtensions.cornerSize(radius)));
         result = ModifierExtensions.background(clipped, color, Coroutines.DEFAULT_SHAPE);
      } else {
         ColorValue boxedColor = ColorValue.of(color);
         UiModifier layered = ActionButton.withLayer(modifier, new LayerSpec(19));
         BrushDrawElement element = new BrushDrawElement(6);
         element.brush = brush;
         element.color = boxedColor;
         VarHandle.storeStoreFence();
         result = CollectionUtils2.chain(layered, element);
      }

      composer.endGroup(false);
      return result;
   }
}
