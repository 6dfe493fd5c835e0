package unnamed;

import android.view.WindowInsets;

public abstract class InsetsBuilderBase extends InsetsBuilder {
    public final WindowInsets.Builder insetsBuilder = new WindowInsets.Builder();

    @Override
    public CompatInsets build() {
        // Pending values are applied first so they reach the platform builder before build.
        applyPending();
        CompatInsets insets = CompatInsets.fromPlatform(null, this.insetsBuilder.build());
        insets.impl.setOverrides(null);
        return insets;
    }
}
