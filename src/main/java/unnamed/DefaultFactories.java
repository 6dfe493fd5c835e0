/*
 * Always returns null from invoke, whatever kind it was built with; the kind is stored but not
 * read here.
 */
package unnamed;

/**
 * Default-value factory of a composition local, selected by kind. Every kind yields null.
 */
public final class DefaultFactories implements AnimationEndListener {
    public final int kind;

    public DefaultFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
