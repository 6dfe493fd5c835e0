/*
 * One Lambda class serves as several composable bodies, and the kind given at construction decides
 * both the arity it reports and which title the three-argument body draws. The two-argument invoke
 * only lets Compose skip its group and draws nothing. The three-argument invoke, when Compose says
 * the body should run, picks a string resource by kind and shows it through the widget library's
 * SmallTitle.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import com.eza.hyperglow.R;
import hyperwidgets.Widgets;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The composable singleton lambdas of ComposeUtils, one class for all of them, chosen by kind.
 * Kind 1 is a plain (Composer, Int) body that no caller reads, so it emits nothing. Kinds 3 to 8
 * are lazy-list item bodies (item scope, Composer, Int): the section headers of the diagnostics
 * screen (3 general, 4 capture, 5 start, 6 report draft, 7 result) and the header after the first
 * section of the JSON preview (8).
 */
final class SingletonLambda extends Lambda implements Function2, Function3 {
    private final int kind;

    SingletonLambda(int kind) {
        // Lambda's constructor takes the arity: kind 1 reports two parameters and every other kind
        // three, matching the invoke that each kind is called through.
        super(kind == 1 ? 2 : 3);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // When shouldExecute says the body can be skipped, skipToGroupEnd moves the composer past
        // the group so its slot positions stay in step.
        if (!c.shouldExecute((flags & 3) != 2, flags & 1)) {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        if (c.shouldExecute((flags & 17) != 16, flags & 1)) {
            int title;
            switch (kind) {
                case 3: title = R.string.diagnostic_section_general; break;
                case 4: title = R.string.diagnostic_section_capture; break;
                case 5: title = R.string.diagnostic_section_start; break;
                case 6: title = R.string.diagnostic_section_draft; break;
                case 7: title = R.string.diagnostic_section_result; break;
                // Any kind outside 3 to 7, including 8, gets the included-data title.
                default: title = R.string.diagnostic_section_included_data; break;
            }
            Widgets.SmallTitle(StringResources_androidKt.stringResource(title, c, 0), c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
