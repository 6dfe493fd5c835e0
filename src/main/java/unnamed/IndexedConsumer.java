/*
 * Callback that takes one item together with an int index.
 */
package unnamed;

public interface IndexedConsumer {
   void accept(Object item, int index);
}
