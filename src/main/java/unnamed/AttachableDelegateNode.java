/*
 * Publishes this node's attach state into a shared store and serves measure results from a cache
 * map, falling back to the last result it found. Attach and detach both write the state and the
 * owner, so readers of the store see an owner only while the node is attached.
 */
package unnamed;

/**
 * A node that publishes its attach state and caches the last measure result it looked up.
 */
public final class AttachableDelegateNode extends BaseNode implements AttachmentListener, RootStateProvider {

    public SharedStateStore attachState;

    public PointerStateHolder pointerState;
    public ViewStateCoroutine focusState;
    public CacheMap cacheMap;
    public NodeConfig config;
    public MeasureResult cachedMeasure;
    public DerivedState stateHolder;


    @Override
    public final void onAttachedToNode() {
        SharedStateStore store = attachState;
        store.state = NodeAttachState.Attached;
        store.owner = this;
    }

    @Override
    public final void onDetachedFromNode() {
        SharedStateStore store = attachState;
        store.state = NodeAttachState.Detached;
        store.owner = null;
    }

    @Override
    public final long getCachedSize(CacheKey key) {
        return getMeasurable(key).packedSize();
    }

    /**
     * While the node is detached, or when the key has no entry, the previously found result is
     * returned unchanged. That result is null until a lookup first succeeds.
     */
    @Override
    public final MeasureResult getMeasurable(CacheKey measurable) {
        if (!isAttached) {
            return cachedMeasure;
        }
        MeasureResult measure = (MeasureResult) cacheMap.get(measurable);
        if (measure == null) {
            return cachedMeasure;
        }
        cachedMeasure = measure;
        return measure;
    }

    @Override
    public final RootState getRootState(){
        return (RootState)stateHolder.getValue();
    }
}
