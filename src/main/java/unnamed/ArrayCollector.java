package unnamed;

import java.util.Iterator;

/**
 * A decoder for collections: reads each element into a builder and then finishes the builder.
 */
public abstract class ArrayCollector implements Deserializer {

  @Override
  public Object read(ValueReader decoder) {
    return readAll(decoder);
  }

  /**
   * Reader indices are shifted by the builder's offset before each append. An index of -1 ends the
   * loop. close runs only after that, before finish builds the result.
   */
  public final Object readAll(ValueReader decoder) {
    Object builder = createBuilder();
    int offset = getOffset(builder);
    ElementReader composite = decoder.readAnnotation(descriptor());

    while (true) {
      int index = composite.nextIndex(descriptor());
      if (index == -1) {
        break;
      }
      append(composite, index + offset, builder);
    }

    composite.close(descriptor());
    return finish(builder);
  }

  public abstract Object createBuilder();
  public abstract int getOffset(Object builder);
  public abstract Iterator iterator(Object collection);
  public abstract int count(Object builder);
  public abstract Object snapshot(Object builder);
  public abstract void append(ElementReader decoder, int index, Object builder);
  public abstract Object finish(Object builder);
}
