/*
 * Renders LyricView with Robolectric's native graphics, so text measurement is real. The view is
 * measured and laid out at 240 by 800 px, given one long main line with Wrap overflow, and drawn
 * into a bitmap. The test then reads the view's layout, its computed bounds and how often the
 * bounds-change callback fired. Finally it sets horizontal padding to check that the first wrapped
 * line moves in and gets shorter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The AOD lyric view lays out a long line at a narrow width by wrapping it, reports its
 * content bounds and draws it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LyricViewRenderTest {
    private static final String LONG_LINE =
            "The night is long and every light along the river keeps on burning until the morning comes";

    @Test
    public void longLineWrapsAtNarrowWidthAndDraws() {
        Context context = RuntimeEnvironment.getApplication();
        LyricView view = new LyricView(context, true);
        int[] boundsChanges = {0};
        // The listener is a Kotlin function type, so the Java lambda must return Unit; the
        // one-element array lets the lambda update the count.
        view.setContentBoundsChangedListener(() -> {
            boundsChanges[0]++;
            return kotlin.Unit.INSTANCE;
        });
        int width = 240;
        int height = 800;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Laid out before content is set, so the content is laid out against the known 240 px
        // width.
        view.layout(0, 0, width, height);

        List none = Collections.emptyList();
        // Among these positional arguments, Wrap is the overflow mode the assertions check.
        view.setContent(new AodCanvasContent(1L, "", LONG_LINE, "", "", false, false,
                0L, 4000L, 1000L, 0L, 1.0F, none, none, none, "Medium", "normal", 100, "Main only", "Gradient",
                "Off", "Fluid", "Top to bottom", "Wrap", "Fade up", "noto", "auto", false, "top", "stacked", 100, 80,
                null, true, Collections.emptyMap(), true, 3, 0));

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        assertEquals("Wrap", view.config.overflowMode);
        BlockGroup layout = view.blockGroup;
        assertNotNull(layout);
        // More than one column means the line broke at the 240 px width.
        assertTrue("wrapped lines: " + layout.lines.columns.size(), layout.lines.columns.size() > 1);
        VerticalBounds bounds = view.computeBounds(layout);
        assertNotNull(bounds);
        assertTrue(bounds.bottom > bounds.top);
        // The listener fired more than once across setContent and draw.
        assertTrue(boundsChanges[0] > 1);

        // Horizontal padding, as the lockscreen surface sets it, moves the text in and wraps it sooner.
        view.setPadding(60, 0, 60, 0);
        ColumnStyle first = (ColumnStyle) view.blockGroup.lines.columns.get(0);
        // Padding takes effect at once: the first column starts at the 60 px left padding and,
        // with 120 px of width left, breaks after three words.
        assertEquals(60f, first.left, 0f);
        assertEquals("The night is", first.text);
    }
}
