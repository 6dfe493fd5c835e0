/*
 * Exposes the elements of a CompactArrayMap as a Collection view. Lookups, removals, size and
 * clear go straight to the backing map, so changes made through the view show up in the map and
 * the other way round. Adding through the view always throws UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArraySetView implements Collection {
	/**
	 * Must be assigned before any method is called, because every operation dereferences it.
	 */
	public CompactArrayMap backingMap;

	@Override
	public final boolean add(Object element)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean addAll(Collection elements)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void clear()
	{
		this.backingMap.clear();
	}

	@Override
	public final boolean contains(Object element)
	{
		return this.backingMap.indexOf(element) >= 0;
	}

	@Override
	public final boolean containsAll(Collection elements)
	{
		// Stops at the first element that is not found, and an empty argument yields true.
		for(Object element : elements)
			if(!this.contains(element))
				return false;
		return true;
	}

	@Override
	public final boolean isEmpty()
	{
		return this.backingMap.isEmpty();
	}

	@Override
	final public Iterator iterator()
	{
		return new CompactArrayMap.ArrayIterator(this.backingMap, 1);
	}

	@Override
	final public boolean remove(Object element)
	{
		CompactArrayMap map = this.backingMap;
		int i = map.indexOf(element);
		if(i >= 0) {
			map.removeAt(i);
			return true;
		} 
		return false;
	}

	@Override
	final public boolean removeAll(Collection elements)
	{
		CompactArrayMap map = this.backingMap;
		int mapSize = map.size;
		boolean modified = false;

		// Removes while walking a shrinking map. After removeAt(b) the later elements shift down
		// one place, so b steps back and the bound drops so that the element now at b is checked.
		// Example: with size 3, removing index 0 moves the old index 1 to 0, and the next pass
		// examines it.
		for(int b = 0;b < mapSize;b++) {
			if(elements.contains(map.elementAt(b))) {
				map.removeAt(b);
				b--; // decrement index as elements shift
				mapSize--;
				modified = true;
			}
		}
		return modified;
	}

	@Override
	public final boolean retainAll(Collection elements)
	{
		CompactArrayMap map = this.backingMap;
		int size = map.size;
		boolean modified = false;
		// Uses the same shift-and-step-back scheme as removeAll, but drops the elements that the
		// argument does not contain.
		for(int b = 0;b < size;b++) {
			 if(!elements.contains(map.elementAt(b))) {
				map.removeAt(b);
				b--;
				size--;
				modified = true;
			}
		}
		return modified;
	}

	@Override
	public final int size()
	{
		return this.backingMap.size;
	}

	@Override
	public final Object[] toArray(Object[] array)
	{
		CompactArrayMap map = this.backingMap;
		int sz = map.size;
		// An array that is too short is replaced by a new one of the same component type, exactly
		// size long.
		if(array.length < sz)
			array = (Object[]) Array.newInstance(array.getClass().getComponentType(), sz);
		for(int i = 0;i < sz;i++)
			array[i] = map.elementAt(i);
		// When the array is longer, a null written right after the last element marks where the
		// copied elements end.
		if(array.length > sz)
			array[sz] = null;
		return array;
	}

	@Override
	public final Object[] toArray()
	{
		CompactArrayMap map = this.backingMap;
		int size = map.size;
		Object[] ret = new Object[size];
		for(int i = 0;i < size;i++)
			ret[i] = map.elementAt(i);
		return ret;
	}
}
