/*
 * Describes a JSON object to kotlinx.serialization as a MAP of String keys to JsonElement values,
 * under a fixed JsonObject serial name. The single shared instance forwards index and
 * element-descriptor lookups to the descriptor of a LinkedHashMap serializer, while fixing its own
 * name, kind, element count and annotations.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

public final class JsonObjectDescriptor implements SerialDescriptor {
   public static final JsonObjectDescriptor INSTANCE;
   public static final String SERIAL_NAME;
   public SerialDescriptor descriptor;

   static {
      JsonObjectDescriptor instance = new JsonObjectDescriptor();
      StringSerializer keySerializer = StringSerializer.INSTANCE;
      JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
      instance.descriptor = new LinkedHashMapSerializer(keySerializer, elementSerializer).getDescriptor();
      // The fence orders the descriptor write before INSTANCE is stored, so a thread that sees
      // INSTANCE also sees its descriptor.
      VarHandle.storeStoreFence();
      INSTANCE = instance;
      SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
   }

   @Override
   public final int getElementIndex(String name) {
      return this.descriptor.getElementIndex(name);
   }

   @Override
   public final String getSerialName() {
      return SERIAL_NAME;
   }

   @Override
   public final SerialKind getKind() {
      return StructureKind.MAP.INSTANCE;
   }

   @Override
   public final int getElementsCount() {
      // A map descriptor has two element slots, key at 0 and value at 1, each named by its index
      // as a string.
      return 2;
   }

   @Override
   public final String getElementName(int index) {
      return String.valueOf(index);
   }

   @Override
   public final boolean isNullable() {
      return false;
   }

   @Override
   public final List getAnnotations() {
      return EmptyList.INSTANCE;
   }

   @Override
   public final boolean isInline() {
      return false;
   }

   @Override
   public final List getElementAnnotations(int index) {
      // The delegate's answer is discarded; the result is always an empty list.
      this.descriptor.getElementAnnotations(index);
      return EmptyList.INSTANCE;
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      return this.descriptor.getElementDescriptor(index);
   }

   @Override
   public final boolean isElementOptional(int index) {
      // The delegate's answer is discarded; no element is reported as optional.
      this.descriptor.isElementOptional(index);
      return false;
   }
}
