/*
 * Abstract base on Kotlin's AbstractList that declares no members of its own.
 */
package unnamed;

import kotlin.collections.AbstractList;

public abstract class StringListBase extends AbstractList {}
