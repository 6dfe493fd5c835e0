/*
 * Returns a value chosen by kind each time call() runs, mostly fresh default objects and
 * constants. Kinds 0, 6, 8, 10, 14 and 17 only read a static LOCAL field and return null; the read
 * makes that holder class initialize. Other kinds build state holders, a tiled noise shader, a set
 * of text styles or plain numbers. Every kind without its own case returns Boolean.FALSE.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ValueFactory implements AnimationEndListener {
    /**
     * Selects the branch of call(); fixed at construction.
     */
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                StaticLocal local = EnterCurveLocal.LOCAL;
                return null;
            }
            case 1:
                return LabelMode.IconAndText;
            case 2: {
                // Case 2 pairs a solid color with all-zero insets. The fence makes both field
                // writes visible before the holder is returned.
                long color = ActionButton.solidColor(4284900966L);
                EdgeInsets insets = new EdgeInsets(0.0F, 0.0F, 0.0F, 0.0F);
                ColorHolder holder = new ColorHolder();
                holder.color = color;
                holder.insets = insets;
                VarHandle.storeStoreFence();
                return holder;
            }
            case 3: {
                // Case 3 returns a new holder whose state starts as a mutable false.
                BooleanHolder holder = new BooleanHolder();
                holder.state = StateUtils.mutableStateOf(Boolean.FALSE);
                VarHandle.storeStoreFence();
                return holder;
            }
            case 4: {
                // Case 4 reads its local like the null-returning cases but returns the shared
                // default dispatcher holder.
                DispatcherRef local = DispatcherLocal.LOCAL;
                return DispatcherHolder.DEFAULT;
            }
            case 5:
                return InternalUtilsKt.toTypeArrayOrEmpty(new ArrayList<>(0));
            case 6: {
                StaticLocal local = SharedCurveLocal.LOCAL;
                return null;
            }
            case 7:
                // Each call returns a new wrapper around its own empty LinkedHashMap.
                return new ObservableMap(new LinkedHashMap<>());
            case 8: {
                StaticLocal local = ExitCurveLocal.LOCAL;
                return null;
            }
            case 9:
                return new Counter(0);
            case 10: {
                DynamicLocal local = Palette.LOCAL;
                return null;
            }
            case 11: {
                // Case 11 fills a 512 by 512 alpha bitmap, one byte per pixel, from the noise
                // bytes. The array must hold at least 262,144 bytes or copyPixelsFromBuffer
                // throws. The bitmap is then wrapped and turned into a BitmapShader that clamps on
                // both axes.
                byte[] pixels = (byte[]) NoiseTexture.bytes.getValue();
                Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ALPHA_8);
                bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
                Bitmap wrapped = Icons.wrapBitmap(new BitmapSource(bitmap));
                Shader.TileMode mode = Shader.TileMode.CLAMP;
                BitmapShader shader = new BitmapShader(wrapped, mode, mode);
                shader.setFilterMode(2);
                return shader;
            }
            case 12: {
                DefaultPalette palette = DefaultPalette.INSTANCE;
                return new PaletteWrapper(palette);
            }
            case 13: {
                Scheme scheme = Scheme.INSTANCE;
                return new SchemeState(scheme);
            }
            case 14: {
                DynamicLocal local = SurfaceCustomizerHolder.LOCAL;
                return null;
            }
            case 15:
                return Defaults.INSTANCE;
            case 16: {
                // Case 16 builds fourteen text styles that differ mainly in sp size. Only
                // body17Tall sets a line height, scaled by 1.2, and only bold14 sets a bold
                // weight, with its own mask value.
                TextStyleSpec body17 = new TextStyleSpec(0L, FontSizes.sp(17), null, 0L, 0, 0L, 16777213);
                TextStyleSpec body17Tall = new TextStyleSpec(0L, FontSizes.sp(17), null, 0L, 0, FontSizes.lineHeight(8589934592L, 1.2F), 16646141);
                TextStyleSpec body16 = new TextStyleSpec(0L, FontSizes.sp(16), null, 0L, 0, 0L, 16777213);
                TextStyleSpec body14 = new TextStyleSpec(0L, FontSizes.sp(14), null, 0L, 0, 0L, 16777213);
                TextStyleSpec label17 = new TextStyleSpec(0L, FontSizes.sp(17), null, 0L, 0, 0L, 16777213);
                TextStyleSpec caption13 = new TextStyleSpec(0L, FontSizes.sp(13), null, 0L, 0, 0L, 16777213);
                TextStyleSpec caption11 = new TextStyleSpec(0L, FontSizes.sp(11), null, 0L, 0, 0L, 16777213);
                TextStyleSpec button17 = new TextStyleSpec(0L, FontSizes.sp(17), null, 0L, 0, 0L, 16777213);
                TextStyleSpec button16 = new TextStyleSpec(0L, FontSizes.sp(16), null, 0L, 0, 0L, 16777213);
                TextStyleSpec bold14 = new TextStyleSpec(0L, FontSizes.sp(14), FontWeight.BOLD, 0L, 0, 0L, 16777209);
                TextStyleSpec display32 = new TextStyleSpec(0L, FontSizes.sp(32), null, 0L, 0, 0L, 16777213);
                return new TypographySet(
                        body17, body17Tall, body16, body14, label17, caption13, caption11, button17, button16, bold14, display32,
                        new TextStyleSpec(0L, FontSizes.sp(24), null, 0L, 0, 0L, 16777213),
                        new TextStyleSpec(0L, FontSizes.sp(20), null, 0L, 0, 0L, 16777213),
                        new TextStyleSpec(0L, FontSizes.sp(18), null, 0L, 0, 0L, 16777213));
            }
            case 17: {
                StaticLocal local = ProgressHolder.LOCAL;
                return null;
            }
            case 18:
                // Cases 18 and 19 return float constants; 19 subtracts an interpolated value from
                // 1.
                return 0.0F;
            case 19:
                return 1.0F - MathUtils.lerp(0.0F, 0.0F, 1.0F);
            default:
                // Any kind without its own case, including negative kinds, yields Boolean.FALSE.
                return Boolean.FALSE;
        }
    }
}
