/*
 * Range with a long start and end and an int length.
 */
package unnamed;

public interface SpanRange {

   long getStart();

   int getLength();

   long getEnd();
}
