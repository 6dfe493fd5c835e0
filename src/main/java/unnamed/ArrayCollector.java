/*
 * Deserializes a collection by creating a mutable builder, appending every element the decoder
 * yields, and converting the builder to the final value. Subclasses supply the builder operations.
 */
package unnamed;

import java.util.Iterator;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * A decoder for collections: reads each element into a builder and then finishes the builder.
 */
public abstract class ArrayCollector implements KSerializer {

  @Override
  public Object deserialize(Decoder decoder) {
    return readAll(decoder);
  }

  /**
   * Element indices are shifted by the builder's starting offset, so with offset 2 the decoder's
   * element 0 is passed to append as index 2. The loop stops when decodeElementIndex returns -1,
   * and endStructure must be called before finish.
   */
  public final Object readAll(Decoder decoder) {
    Object builder = createBuilder();
    int offset = getOffset(builder);
    CompositeDecoder composite = decoder.beginStructure(getDescriptor());

    while (true) {
      int index = composite.decodeElementIndex(getDescriptor());
      if (index == -1) {
        break;
      }
      append(composite, index + offset, builder);
    }

    composite.endStructure(getDescriptor());
    return finish(builder);
  }

  public abstract Object createBuilder();
  public abstract int getOffset(Object builder);
  public abstract Iterator iterator(Object collection);
  public abstract int count(Object builder);
  public abstract Object snapshot(Object builder);
  public abstract void append(CompositeDecoder decoder, int index, Object builder);
  public abstract Object finish(Object builder);
}
