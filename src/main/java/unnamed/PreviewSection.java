/*
 * Renders one preview field inside a lazy list item. It skips when Compose allows, and otherwise
 * picks the text and title resource for its kind. It draws the title through Widgets.SmallTitle,
 * then the text through ComposeInterop.PreviewText. preview must be set before the item composes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import com.eza.hyperglow.R;
import hyperwidgets.Widgets;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy-list item body (item scope, Composer, Int) showing one field of a DiagnosticJsonPreview:
 * kind 0 the report JSON, 1 the diagnostic events and logs, 2 the crash excerpt, 3 the LSPosed
 * module lines, 4 the runtime settings JSON. Kinds 1 to 4 have a title above their text; a
 * missing (null) field shows "None".
 */
public final class PreviewSection extends Lambda implements Function3 {
    public final int kind;
    public DiagnosticJsonPreview preview;

    public PreviewSection(int kind) {
        super(3);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // With flags 16 the first argument is false, which leaves it to the composer whether the
        // body may be skipped; flags 0 or 17 pass true.
        if (!c.shouldExecute((flags & 17) != 16, flags & 1)) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        DiagnosticJsonPreview p = preview;
        String text;
        int title;
        // Every kind other than 0 to 3 falls to the default and shows the runtime settings, so
        // kind 4 and an out-of-range 9 render the same.
        switch (kind) {
            // A title of 0 only marks that there is no heading and is never passed to
            // stringResource.
            case 0: text = p.reportJson; title = 0; break;
            case 1: text = p.diagnosticEventsAndLogs; title = R.string.diagnostic_preview_events_logs; break;
            case 2: text = p.crashExcerpt; title = R.string.diagnostic_preview_crash_excerpt; break;
            case 3: text = p.lsposedModuleLines; title = R.string.diagnostic_preview_lsposed_lines; break;
            default: text = p.runtimeSettingsJson; title = R.string.diagnostic_preview_runtime_settings; break;
        }
        if (title != 0) {
            Widgets.SmallTitle(StringResources_androidKt.stringResource(title, c, 0), c, 0);
        }
        // Only null is replaced, by the localized diagnostic_preview_none string; any other text
        // is shown as it is.
        if (text == null) {
            text = StringResources_androidKt.stringResource(R.string.diagnostic_preview_none, c, 0);
        }
        ComposeInterop.PreviewText(text, c, 0);
        return Unit.INSTANCE;
    }
}
