/*
 * Decoder-style reader that returns primitives, strings and a boolean from readNull, and reads
 * objects through a kotlinx.serialization DeserializationStrategy.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.DeserializationStrategy;

public interface ValueReader {

   double readDouble();

   CompositeDecoder readAnnotation(SerialDescriptor descriptor);

   Object readObject(DeserializationStrategy deserializer);

   long readLong();

   boolean readBoolean();

   boolean readNull();

   char readChar();

   int readInt();

   byte readByte();

   /**
    * readArray returns another ValueReader, while readAnnotation returns a CompositeDecoder.
    */
   ValueReader readArray(SerialDescriptor descriptor);

   short readShort();

   String readString();

   float readFloat();
}
