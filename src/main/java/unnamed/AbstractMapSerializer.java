/*
 * Encodes a collection by writing each element at its index with the single valueSerializer given
 * at construction, and decodes by passing each element to putEntry. Subclasses supply count,
 * iterator and putEntry; serialize writes exactly count(value) elements taken from
 * iterator(value), so the iterator must yield at least that many.
 */
package unnamed;

import java.util.Iterator;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class AbstractMapSerializer extends ArrayCollector {
   public final KSerializer valueSerializer;

   public AbstractMapSerializer(KSerializer valueSerializer) {
      this.valueSerializer = valueSerializer;
   }

   public abstract void putEntry(int index, Object builder, Object element);

   @Override
   public void serialize(Encoder encoder, Object value) {
      int size = this.count(value);
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginCollection(descriptor, size);
      Iterator iterator = this.iterator(value);

      for (int i = 0; i < size; i++) {
         composite.encodeSerializableElement(this.getDescriptor(), i, this.valueSerializer, iterator.next());
      }

      composite.endStructure(descriptor);
   }

   @Override
   public void append(CompositeDecoder decoder, int index, Object builder) {
      // Decodes the element at this index with valueSerializer, passing no previous value, then
      // hands it to putEntry to store in the builder.
      this.putEntry(index, builder, decoder.decodeSerializableElement(this.getDescriptor(), index, this.valueSerializer, null));
   }
}
