/*
 * Immutable map typed to xg1 keys and p82 values on top of ic1; putValue returns a new map instead
 * of changing this one, and EMPTY is the shared starting instance. The lookup overrides reject any
 * other key or value type up front, giving false, null or the supplied default instead of passing
 * it on.
 */
package unnamed;

import java.util.Map;

public final class PersistentLyricMap extends ic1 implements bs {
   public static final PersistentLyricMap EMPTY = new PersistentLyricMap(i62.e, 0);

   public final PersistentLyricMap putValue(xg1 key, p82 value) {
      int hashCode = key.hashCode();
      mp result = d.u(hashCode, 0, key, value);
      // A null result from d.u leaves the map as it is and returns this; otherwise the new node is
      // wrapped with a size of e plus result.e.
      if (result == null) {
         return this;
      } else {
         return new PersistentLyricMap((i62)result.f, e + result.e);
      }
   }

   @Override
   public final boolean containsKey(Object key) {
      if (!(key instanceof xg1)) {
         return false;
      }
      return super.containsKey((xg1)key);
   }

   @Override
   public final boolean containsValue(Object value) {
      if (!(value instanceof p82)) {
         return false;
      }
      return super.containsValue((p82)value);
   }

   @Override
   public final Object get(Object key) {
      if (!(key instanceof xg1)) {
         return null;
      }
      return (p82)super.get((xg1)key);
   }

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      if (!(key instanceof xg1)) {
         return defaultValue;
      }
      return (p82)super.getOrDefault((xg1)key, (p82)defaultValue);
   }

   public PersistentLyricMap(i62 node, int size) {
      super(node, size);
   }
}
