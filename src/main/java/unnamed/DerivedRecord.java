/*
 * Holds one snapshot version of a derived state's cached result together with the dependencies
 * that produced it, and decides whether that result is still usable in a given snapshot. isValid
 * compares the recorded snapshot id and write count against the snapshot. When they differ, it
 * falls back to computeHash, which hashes the current records of the dependencies and compares the
 * result with the stored resultHash. Shared fields are read or written under the SnapshotKt lock.
 */
package unnamed;

public final class DerivedRecord extends StateRecord {

    /**
     * Sentinel meaning no result has been computed yet; it is a distinct object so that null
     * remains a legal result.
     */
    public static final Object UNSET = new Object();
    public long snapshotId;
    public int writeCount;
    public int resultHash;
    public ObservationMap dependencies;
    public Object result;

    public DerivedRecord(long snapshotId) {
        super(snapshotId);
        ObservationMap emptyMap = ObservationKt.EMPTY;
        emptyMap.getClass();
        this.dependencies = emptyMap;
        this.result = UNSET;
    }

    /**
     * Copies the cached result, its hash and the dependencies, but leaves snapshotId and
     * writeCount as they were.
     */
    @Override
    public final void copyFrom(StateRecord value) {
        value.getClass();
        DerivedRecord record = (DerivedRecord) value;
        this.dependencies = record.dependencies;
        this.result = record.result;
        this.resultHash = record.resultHash;
    }

    @Override
    public final StateRecord newInstance(long snapshotId) {
        return new DerivedRecord(snapshotId);
    }

    /**
     * Returns false when no result exists yet, or when the snapshot id or write count has moved
     * and the dependency hash no longer matches. When the check passes after such a move, the new
     * id and count are recorded so the next call can skip hashing.
     */
    public final boolean isValid(final DerivedState derivedState, StateSnapshot snapshot) {
        boolean valid;
        boolean changed;
        Object lock = SnapshotKt.lock;
        synchronized (lock) {
            valid = true;
            changed = this.snapshotId != snapshot.snapshotId() || this.writeCount != snapshot.writeCount();
        }
        if (this.result == UNSET || changed && this.resultHash != computeHash(derivedState, snapshot)) {
            valid = false;
        }
        if (valid && changed) {
            synchronized (lock) {
                this.snapshotId = snapshot.snapshotId();
                this.writeCount = snapshot.writeCount();
            }
            return valid;
        }
        return valid;
    }

    /**
     * Returns 7 when there are no dependencies. The active counters are incremented before the
     * walk and decremented in the finally block, so they stay balanced even if resolving a
     * dependency throws.
     */
    public final int computeHash(final DerivedState derivedState, StateSnapshot snapshot) {
        ObservationMap dependencies;

        synchronized (SnapshotKt.lock) {
            dependencies = this.dependencies;
        }
        int hash = 7;
        if (dependencies.size != 0) {
            CounterList items = StateUtils.activeCounters();
            Object[] startItems = items.items;
            int startCount = items.size;
            for (int i = 0; i < startCount; i++) {
                ((CounterHandle) startItems[i]).increment();
            }
            try {
                Object[] objArr = dependencies.keys;
                int[] iArr = dependencies.values;
                long[] control = dependencies.control;
                // Each control word covers 8 slots, since the index is (i << 3) + j and the word
                // shifts by 8 per slot; step is the index of the last word scanned.
                int step = control.length - 2;
                if (step >= 0) {
                    hash = 7;
                    int i = 0;
                    while (true) {
                        long group = control[i];
                        // Scan only groups of the hash table that contain at least one occupied slot
                        if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                            // stepRaw is 1 only when i equals step (~0 is -1, which shifts down to
                            // 1) and 0 otherwise, so the final word scans 7 slots and every
                            // earlier word scans 8.
                            int stepRaw = (~(i - step)) >>> 31;
                            int limit = 8 - stepRaw;
                            for (int j = 0; j < limit; j++) {
                                // A slot byte below 128 marks a filled entry; of those, only
                                // entries whose value is 1 contribute to the hash.
                                if ((255 & group) < 128) {
                                    int index = (i << 3) + j;
                                    final Object obj2 = objArr[index];
                                    int value = iArr[index];
                                    StateObject stateObject = (StateObject) obj2;
                                    if (value == 1) {
                                        StateRecord resolvedRecord;
                                        // For a derived dependency, its record is first resolved
                                        // in this snapshot, and then the identity of each of its
                                        // own dependencies is folded in, so a change deeper in the
                                        // chain alters this hash.
                                        if (stateObject instanceof DerivedState) {
                                            DerivedState castedState = (DerivedState) stateObject;
                                            DerivedRecord derivedRecord = castedState.resolve(
                                                    (DerivedRecord) SnapshotKt.readRecord(castedState.firstRecord, snapshot),
                                                    snapshot, false, castedState.policy);
                                            resolvedRecord = derivedRecord;
                                            ObservationMap nestedDeps = derivedRecord.dependencies;

                                            Object[] nestedArray = nestedDeps.keys;
                                            long[] nestedControl = nestedDeps.control;
                                            int nestedStep = nestedControl.length - 2;
                                            if (nestedStep >= 0) {
                                                int nestedIdx = 0;
                                                while (true) {
                                                    long nestedGroup = nestedControl[nestedIdx];
                                                    if ((((~nestedGroup) << 7) & nestedGroup & (-9187201950435737472L)) != -9187201950435737472L) {
                                                        int nestedStepRaw = (~(nestedIdx - nestedStep)) >>> 31;
                                                        int nestedLimit = 8 - nestedStepRaw;
                                                        for (int k = 0; k < nestedLimit; k++) {
                                                            if ((255 & nestedGroup) < 128) {
                                                                Object nestedObj = nestedArray[(nestedIdx << 3) + k];
                                                                hash = (hash * 31) + System.identityHashCode((StateObject) nestedObj);
                                                            }
                                                            nestedGroup >>= 8;
                                                        }
                                                        if (nestedLimit != 8) break;
                                                    }
                                                    if (nestedIdx == nestedStep) break;
                                                    nestedIdx++;
                                                }
                                            }
                                        } else {
                                            resolvedRecord = SnapshotKt.readRecord(stateObject.firstRecord(), snapshot);
                                        }
                                        // Mixes the record's identity and id: starting from hash
                                        // 7, an identity hash of 10 and an id of 3 give
                                        // (7*31+10)*31+3 = 7040.
                                        hash = (((hash * 31) + System.identityHashCode(resolvedRecord)) * 31) + Long.hashCode(resolvedRecord.id);
                                    }
                                }
                                group >>= 8;
                            }
                            // A scanned word with fewer than 8 slots is the last one, so the hash
                            // is final at this point.
                            if (limit != 8) {
                                return hash;
                            }
                        }
                        if (i == step) {
                            break;
                        }
                        i++;

                    }
                }
            } finally {
                Object[] doneItems = items.items;
                int doneCount = items.size;
                for (int i = 0; i < doneCount; i++) {
                    ((CounterHandle) doneItems[i]).decrement();
                }
            }
            return hash;
        }
        return 7;
    }
}
