/*
 * Compose text annotation that wraps one string and bases equality, hashing and toString on it.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class StringAnnotation implements AnnotatedString.Annotation {
   public String value;

   @Override
   public final boolean equals(Object other) {
      String value = this.value;
      // Any other annotation type, or null, yields false through the instanceof check.
      return other instanceof StringAnnotation && value.equals(((StringAnnotation)other).value);
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return "StringAnnotation(value=" + this.value + ")";
   }
}
