/*
 * Supplies items to a lazy list. The count comes from source's intervals. getItem looks in the
 * cache's key window first and falls back to source. RenderItem composes one item inside a restart
 * group.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class LazyItemProviderImpl implements LazyItemProvider {
    public ItemSource source;
    public LazyItemScope scope;
    public ItemSlots cache;

    @Override
    public int getItemCount() {
        return source.intervals.size;
    }

    @Override
    public Object getItem(int index) {
        Object output;
        ItemSlots slots = cache;
        Object[] itemArr = (Object[]) slots.keys;
        // The cache covers a window that starts at keysStart. Example: with keysStart 10, index 12
        // reads slot 2, while index 9 gives -1 and falls back to source.
        int slot = index - slots.keysStart;
        if (slot >= 0 && slot < itemArr.length) {
            output = itemArr[slot];
        } else {
            output = null;
        }
        // A null slot falls back to source as well, whether the index lies outside the window or
        // the slot itself holds null.
        if (output == null) {
            return source.getItem(index);
        }
        return output;
    }

    @Override 
    public void RenderItem(int index, Object obj, Composer composer, int changed) {
        composer.startRestartGroup(-1201380429);
        // Packs change bits per argument (4 or 2 for index, 32 or 16 for obj, 256 or 128 for this)
        // and ORs them with the caller's bits.
        int flags = (composer.changed(index) ? 4 : 2) | changed | (composer.changedValue(obj) ? 32 : 16) | (composer.changedInstance(this) ? 256 : 128);
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            ItemContentLambda content = new ItemContentLambda(3);
            content.provider = this;
            content.index = index;
            // Orders the writes to the lambda's fields before the lambda is handed on.
            VarHandle.storeStoreFence();
            ItemRenderer.render(obj, index, this.scope.layoutScope, CollectionUtils2.rememberLambda(1142237095, content, composer), composer, ((flags >> 3) & 14) | 3072 | ((flags << 3) & 112));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            ItemRestartLambda restart = new ItemRestartLambda(5);
            restart.provider = this;
            restart.index = index;
            restart.key = obj;
            VarHandle.storeStoreFence();
            restartScope.block = restart;
        }
    }

    @Override
    public int indexOf(Object obj) {
        return this.cache.indexOf(obj);
    }

    /**
     * Two providers are equal when their sources are, whatever their scope and cache; hashCode
     * likewise hashes source alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LazyItemProviderImpl) {
            return StringUtils.areEqual(source, ((LazyItemProviderImpl) obj).source);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return source.hashCode();
    }
}
