/*
 * Composable lambda body that draws the held model, modifier and color through
 * ModelRenderer.render, using StateUtils.changedBits(1) as changed bits, then returns Unit.
 */
package unnamed;

public final class ComposableInvoker implements ComposableBody {
    public Model model;
    public Modifier modifier;
    public long color;

    @Override
    public final Object invoke(Object composer, Object composeScope) {
        Model model = this.model;
        Modifier animState = this.modifier;
        long bucketColor = this.color;
        ((Integer) composeScope).getClass();
        ModelRenderer.render(model, animState, bucketColor, (Composer) composer, StateUtils.changedBits(1));
        return Unit.INSTANCE;
    }
}
