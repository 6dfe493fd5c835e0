/*
 * List iterator over a head VectorTrieIterator followed by a trailing elements array, with a
 * single index counting positions across both parts.
 */
package unnamed;

public final class ConcatListIterator extends PositionedListIterator {
	public VectorTrieIterator head;
	public Object[] elements;

	@Override
	public final Object next()
	{
		if(this.hasNext()) {
			VectorTrieIterator iterator = this.head;
			if(iterator.hasNext()) {
				this.index++;
				return iterator.next();
			}
			// Once the head is exhausted, index minus the head size gives the array slot. Example:
			// with head size 32 and index 33, this reads elements[1] and leaves index at 34.
			return this.elements[this.index++ - iterator.size];
		} 
		CurveFunctions.throwNoSuchElement();
		return null;
	}

	@Override
	public final Object previous()
	{
		if(this.hasPrevious()) {
			int i = this.index;
			VectorTrieIterator iterator = this.head;
			int headSize = iterator.size; // size of the head iterator
			// Positions up to the head size step back inside the head. Beyond it, index is
			// decremented first and then mapped into the array the same way next() does.
			if(i <= headSize) {
				this.index = i - 1;
				return iterator.previous();
			}
			Object[] elements = this.elements;
			i--;
			this.index = i;
			return elements[i - headSize];
		} 
		CurveFunctions.throwNoSuchElement();
		return null;
	}

	public ConcatListIterator(int index, int size)
	{
		super(index, size);
	}
}
