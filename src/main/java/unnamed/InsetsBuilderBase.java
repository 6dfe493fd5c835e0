/*
 * Builds a WindowInsetsCompat from the platform WindowInsets.Builder, calling applyPending first
 * so pending values reach the builder before it builds.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class InsetsBuilderBase extends InsetsBuilder {
    public final WindowInsets.Builder insetsBuilder = new WindowInsets.Builder();

    @Override
    public WindowInsetsCompat build() {
        applyPending();
        WindowInsetsCompat insets = WindowInsetsCompat.fromWindowInsets(null, this.insetsBuilder.build());
        insets.impl.setInsets(null);
        return insets;
    }
}
