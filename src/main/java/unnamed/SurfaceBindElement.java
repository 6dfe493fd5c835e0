package unnamed;

final class SurfaceBindElement extends NodeElement {

    public AnimationParams target;

    @Override
    public final ElementNode create() {
        return new SurfaceBindNode(target);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SurfaceBindElement)) return false;
        // Equality is by target identity, not by AnimationParams.equals.
        return this.target == ((SurfaceBindElement) other).target;
    }

    @Override
    public final void update(ElementNode node) {
        SurfaceBindNode surfaceNode = (SurfaceBindNode) node;
        AnimationParams params = surfaceNode.params = this.target;
        // A detached node only stores the new params. The coordinator is updated only once the
        // node is attached and one exists.
        if (surfaceNode.node.attached) {
            LayerCoordinator coordinator = NullSafeEquals.findNode(surfaceNode, 2).coordinator;
            if (coordinator != null) {
                coordinator.updateParams(params, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    public SurfaceBindElement() {}
}
