/*
 * Draws a row of lyric words that light up one after another in a repeating 3000 ms cycle, 600 ms
 * per word. onDraw works out the active word from the time since startTime, then gives each word a
 * scale, vertical offset and alpha from its own progress, all through the clamping lerp. The
 * shared Paint is changed for every word, and onMeasure fixes the height at 64 dp.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class WaveTextView extends View {

    /**
     * t is clamped to 0..1 first, so the result never leaves the range between a and b.
     */
    public static float lerp(float a, float b, float t) {
        return a + (b - a) * MathUtils.clampFloat(t, 0f, 1f);
    }

    public List lyrics;
    public Paint paint;
    public float textSize;
    public RedrawRunnable lyricSource;
    public long startTime;

    @Override
    public final void onDraw(Canvas canvas) {
        List lyrics = this.lyrics;
        Paint paint = this.paint;
        canvas.getClass();
        super.onDraw(canvas);

        // A zero startTime means the animation has not started, so nothing is drawn.
        if (startTime == 0L) return;

        long elapsed = SystemClock.elapsedRealtime() - startTime;

        long elapsedMod = elapsed % 3000L;
        // Example: elapsed 4500 ms leaves 1500 within the cycle, so word 2 is active at progress
        // 300 / 600 = 0.5. The clamp keeps the index inside the list when it has fewer than five
        // words.
        int index = MathUtils.clampInt((int) (elapsedMod / 600L), 0, CollectionUtils2.lastIndex(lyrics));
        float progress = (elapsedMod % 600L) / 600f;

        float density = getResources().getDisplayMetrics().density;
        float spacing = 44f * density;
        float totalWidth = (lyrics.size() - 1) * spacing;
        float startX = (getWidth() / 2f) - (totalWidth / 2f);
        float centerY = getHeight() / 2f;

        float ascent = paint.ascent();
        float baseline = centerY - ((paint.descent() + ascent) / 2f);

        int i = 0;
        Iterator<String> itr = lyrics.iterator();
        while (itr.hasNext()) {
            String item = itr.next();
            int originalIndex = i;
            i++;
            if (originalIndex < 0) {
                CollectionUtils2.throwIndexOverflow();
                throw null;
            }
            String word = item;

            float charProg;
            // Earlier words count as finished and later ones as not begun.
            if (originalIndex < index) charProg = 1f;
            else if (originalIndex == index) charProg = progress;
            else charProg = 0f;

            float scale;
            if (charProg <= 0.7f) {
                // Scale grows from 0.95 to 1.0505 over the first 70% of progress, then settles
                // back to 1; progress 0.5 gives about 1.022.
                scale = lerp(0.95f, 1.0505f, charProg / 0.7f);
            } else {
                scale = lerp(1.0505f, 1f, (charProg - 0.7f) / 0.3f);
            }

            float yOffset;
            if (charProg <= 0.9f) {
                yOffset = lerp(0.01f, -0.016666668f, charProg / 0.9f);
            } else {
                yOffset = lerp(-0.016666668f, 0f, (charProg - 0.9f) / 0.1f);
            }
            float yOffsetPx = yOffset * paint.getTextSize();

            float alpha;
            if (charProg <= 0.15f) {
                alpha = lerp(0f, 1f, charProg / 0.15f);
            } else if (charProg <= 0.6f) {
                alpha = 1f;
            } else {
                alpha = lerp(1f, 0f, (charProg - 0.6f) / 0.4f);
            }

            paint.setTextSize(textSize * scale);
            // Alpha maps onto 150..255, so words never fade below 150.
            paint.setAlpha(MathUtils.clampInt((int) (150f + 105f * alpha), 0, 255));
            // The shadow radius follows alpha, and clearShadowLayer below keeps it from carrying
            // over to the next word.
            paint.setShadowLayer(8f * alpha, 0f, 0f, 0xffffffff);

            float x = startX + originalIndex * spacing;
            canvas.drawText(word, x, baseline + yOffsetPx, paint);
            paint.clearShadowLayer();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always 64 dp whatever the height spec says; width takes the spec's size
        // whatever its mode.
        int heightPx = (int) (64f * getResources().getDisplayMetrics().density);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, heightPx);
    }

    public WaveTextView(Context context) {
        super(context);
    }
}
