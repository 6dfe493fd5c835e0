/*
 * Iterator whose behaviour is fixed by kind when it is constructed. next holds either the pending
 * element or a delegate iterator. source holds the generator, map or owning collection, and state
 * is a counter or flag whose meaning depends on the mode.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

// kind 0: generated sequence, 1 and 2: delegating iterators, otherwise linked keys of a map
public final class MultiModeIterator implements Iterator, MappedMarker {
	public Object next;
	public Object source;
	public final int kind;
	/**
	 * For kind 0: -2 means the first value must come from the seed, -1 means a successor must be
	 * computed, 0 means exhausted, and 1 means next holds a ready value. For the map kind it
	 * counts elements already returned. For kinds 1 and 2, remove treats -1 as nothing to remove.
	 */
	public int state;

	public MultiModeIterator(int kind)
	{
		this.kind = kind;
	}

	public void computeNext() {
		Object value;
		int thisState = this.state;
		GeneratorSource parent = (GeneratorSource)this.source;
		// The first value comes from the seed function and each later one from applying step to
		// the previous value. A null result sets state 0 and ends the sequence.
		if (thisState == -2) {
			value = ((AnimationEndListener) parent.seed).invoke();
		} else {
			UnaryFunction function = (UnaryFunction) parent.step;
			Object current = this.next;
			current.getClass();
			value = function.invoke(current);
		}
		this.next = value;
		this.state = value == null ? 0 : 1;
	}

	@Override
	public final boolean hasNext() {
		switch (this.kind) {
			case 0:
				if (this.state < 0) {
					this.computeNext();
				}
				return this.state == 1;
			case 1:
				return ((SequenceIterator) this.next).hasNext();
			case 2:
				return ((SequenceIterator) this.next).hasNext();
			default:
				return this.state < ((Map) this.source).size(); // index < map.size()
		}
	}

	@Override
	final public Object next()
	{
		Object object = null;
		switch (this.kind) {
			case 0:
				// Handing out a value sets state to -1, so the following call computes the
				// successor only when it is asked for.
				if (this.state < 0) {
					this.computeNext();
				}
				if (this.state != 0) {
					object = this.next;
					object.getClass();
					this.state = -1;
				} else {
					CurveFunctions.throwNoSuchElement();
				}
				return object;
			case 1:
				return ((SequenceIterator) this.next).next();
			case 2:
				return ((SequenceIterator) this.next).next();
			default:
				// Walks keys in linked order: next holds the current key, the map lookup yields
				// its entry, and that entry's nextKey becomes the following key. A missing entry
				// means the key's hash no longer finds it, which is reported as
				// ConcurrentModificationException.
				if (this.hasNext()) {
					object = this.next;
					this.state++;
					Object targetObject = ((Map) this.source).get(object);
					if (targetObject == null) {
						throw new ConcurrentModificationException(("Hash code of an element (" + object + ") has changed after it was added to the persistent set."));
					}
					this.next = ((LinkedEntry) targetObject).nextKey;
				} else {
					CurveFunctions.throwNoSuchElement();
				}
				return object;
		}
	}

	@Override
	public final void remove()
	{
		switch (this.kind) {
			case 0:
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			case 1: {
				// Removes the entry at index state from the backing store unless state is -1, then
				// resets state to -1 so that a repeated call does nothing.
				int index = this.state;
				if (index != -1) {
					((OrderedKeySet) this.source).backing.removeEntryAt(index);
					this.state = -1;
				}
				return;
			}
			case 2: {
				int index = this.state;
				if (index != -1) {
					((OrderedValueCollection) this.source).backing.removeValueAt(index);
					this.state = -1;
				}
				return;
			}
			default:
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
	}
}
