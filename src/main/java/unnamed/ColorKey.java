/*
 * Identifies a color entry by key, name and tag. Equality and hashing use only those three fields,
 * while toString also reads the lazily held color.
 */
package unnamed;

import kotlin.Lazy;
import org.luckypray.dexkit.util.DexSignUtil;

public final class ColorKey {
   public String name;
   public String key;
   public String tag;
   public Lazy colorHolder;

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(!(other instanceof ColorKey)) {
         return false;
      }

      ColorKey that = (ColorKey)other;
      // areEqual compares each field, so two keys with different color holders are still equal and
      // share a hash.
      return StringUtils.areEqual(this.key, that.key) && StringUtils.areEqual(this.name, that.name) && StringUtils.areEqual(this.tag, that.tag);
   }

   @Override
   public final int hashCode() {
      int keyHash = this.key.hashCode() * 31;
      int combined = this.name.hashCode() * 31 + keyHash;
      return this.tag.hashCode() + combined;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The output is the key passed through DexSignUtil.getTypeSign, then "->", the name, ":" and
      // the color string; reading the color forces the lazy value.
      builder.append(DexSignUtil.getTypeSign(this.key));
      builder.append("->");
      builder.append(this.name);
      builder.append(":");
      builder.append((String)this.colorHolder.getValue());
      return builder.toString();
   }
}
