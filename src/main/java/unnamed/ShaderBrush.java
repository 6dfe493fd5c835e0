/*
 * Builds a rounded-corner fill shader by deriving per-corner sizes, half ranges and blend weights
 * from the drawing size. It writes these into three reused arrays and loads them, with the colour
 * and a corner input shader, into the held RuntimeShader.
 */
package unnamed;

import android.graphics.RuntimeShader;
import android.graphics.Shader;

public final class ShaderBrush extends ShaderBrushBase {
    public long color;
    public float[] cornerRadii;
    public RuntimeShaderHolder shaderHolder;
    public float[] cornerSizes;
    public float[] halfRanges;
    public float[] blendWeights;

    @Override
    public final Shader createShader(long size) {
        float coerceIn;
        float[] blendWeights = this.blendWeights;
        float[] halfRanges = this.halfRanges;
        float[] cornerSizes = this.cornerSizes;
        RuntimeShaderHolder holder = this.shaderHolder;
        // The size arrives packed in a long, with the width's float bits in the high 32 bits and
        // the height's in the low 32.
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) (size & 4294967295L));
        float halfMin = Math.min(width, height) * 0.5f;
        // corners start blending at pi/4 of the half size
        float blendStart = halfMin * 0.7853982f;
        float blendRange = halfMin - blendStart;
        for (int i = 0; i < 4; i++) {
            float radius = this.cornerRadii[i];
            float clamped = clampedCornerSize(size, i);
            cornerSizes[i] = clamped;
            halfRanges[i] = clamped * 0.125f;
            // The weight is where the radius sits between blendStart and halfMin, clamped to 0..1.
            // For a 100x60 size, halfMin is 30 and blendStart about 23.56, so radius 27 gives
            // about 0.53; a zero size forces 1.
            if (blendRange <= 0.0f) {
                coerceIn = 1.0f;
            } else {
                coerceIn = MathUtils.coerceIn((radius - blendStart) / blendRange, 0.0f, 1.0f);
            }
            blendWeights[i] = coerceIn;
        }
        long color = this.color;
        holder.getClass();
        // The held shader object itself is updated and returned, so every shader this method has
        // returned carries the latest uniforms.
        RuntimeShader shader = (RuntimeShader) holder.shader;
        shader.setColorUniform("color", ColorConversions.toPlatformColor(color));
        shader.setFloatUniform("size", width, height);
        shader.setFloatUniform("cornerSizes", cornerSizes);
        shader.setFloatUniform("halfRangesPx", halfRanges);
        shader.setFloatUniform("blendWeights", blendWeights);
        shader.setFloatUniform("bitmapSize", 512.0f);
        shader.setInputShader("cornerSdf", (Shader) CornerShaderUtil.CORNER_SHADER_CACHE.getValue());
        return shader;
    }

    /**
     * Clamps one corner's radius to the range 0 to half the shorter side.
     */
    public final float clampedCornerSize(long size, int index) {
        return MathUtils.coerceIn(this.cornerRadii[index], 0.0f, Math.min(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 4294967295L))) * 0.5f);
    }
}
