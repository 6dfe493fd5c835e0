package unnamed;

/**
 * Typed reads from a serialized source. readAnnotation and readArray return readers for a nested
 * structure given by a descriptor.
 */
public interface ValueReader {

   double readDouble();

   StructureReader readAnnotation(TypeDescriptor descriptor);

   Object readObject(ValueDeserializer deserializer);

   long readLong();

   boolean readBoolean();

   boolean readNull();

   char readChar();

   int readInt();

   byte readByte();

   ValueReader readArray(TypeDescriptor descriptor);

   short readShort();

   String readString();

   float readFloat();
}
