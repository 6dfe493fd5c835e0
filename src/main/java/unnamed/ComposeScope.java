package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

/**
 * The receiver scope of a settings card's content ({@code Invokable3} bodies such as
 * DiagnosticCaptureComposable): the card's column scope, under the name those bodies cast to.
 */
public interface ComposeScope extends ColumnScope {
}
