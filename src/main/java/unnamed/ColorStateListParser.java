/*
 * Builds an Android ColorStateList from selector XML. inflate skips ahead to the root start tag
 * and passes it to parseSelector. For each item child, parseSelector reads a color, an alpha
 * multiplier and an optional L* target from styled attributes, and turns the remaining attributes
 * into a state spec. It then adjusts the color and collects spec and color pairs in growing
 * arrays. A color attribute that references a non-color resource is resolved by inflating that
 * resource recursively and taking its default color.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.eza.hyperglow.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListParser {
   /**
    * One TypedValue per thread is reused for resource lookups instead of allocating one per item.
    * Nested inflate calls on the same thread share it, which works because value.type is read
    * before any recursion.
    */
   public static final ThreadLocal typedValueCache = new ThreadLocal<>();

   public static ColorStateList inflate(Resources resources, XmlResourceParser parser, Resources.Theme theme)
         throws IOException, XmlPullParserException {
      AttributeSet attrs = Xml.asAttributeSet(parser);

      int type;
      // In XmlPullParser, event 2 is START_TAG and 1 is END_DOCUMENT, so anything before the root
      // element is skipped.
      while (true) {
         type = parser.next();
         if (type == 2) {
            break;
         }

         if (type == 1) {
            break;
         }
      }

      // Reaching the end of the document without any start tag is an error.
      if (type == 2) {
         return parseSelector(resources, parser, attrs, theme);
      } else {
         throw new XmlPullParserException("No start tag found");
      }
   }

   /**
    * The parser must sit on the root start tag. Only a root named selector is accepted; any other
    * name throws with the parser's position.
    */
   public static ColorStateList parseSelector(Resources resources, XmlPullParser parser, AttributeSet attrs,
         Resources.Theme theme) throws IOException, XmlPullParserException {
      String name = parser.getName();
      if (name.equals("selector")) {
         // Items are direct children one level below the selector. Deeper elements are ignored,
         // and an END_TAG (3) above that level closes the selector.
         int innerDepth = parser.getDepth() + 1;
         // Both arrays start with room for 20 items and are grown further down; count is the
         // number of items stored so far.
         Object[] stateSpecs = new int[20][];
         int[] colors = new int[20];
         int count = 0;

         while (true) {
            int type = parser.next();
            if (type == 1) {
               break;
            }

            int depth = parser.getDepth();
            if (depth < innerDepth && type == 3) {
               break;
            }

            if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
               int[] styleable = ItemStyleable.COLOR_STATE_LIST_ITEM;
               TypedArray array;
               if (theme == null) {
                  array = resources.obtainAttributes(attrs, styleable);
               } else {
                  array = theme.obtainStyledAttributes(attrs, styleable, 0, 0);
               }

               // A resource reference in the color slot (index 0) is looked up so that a nested
               // color state list can be used; -1 means no reference.
               int resourceId = array.getResourceId(0, -1);
               int color;
               if (resourceId != -1) {
                  TypedValue value = (TypedValue) typedValueCache.get();
                  if (value == null) {
                     value = new TypedValue();
                     typedValueCache.set(value);
                  }

                  resources.getValue(resourceId, value, true);
                  int valueType = value.type;
                  // TypedValue types 28 to 31 are the color-integer types, so the value is read as
                  // a plain color. Any other type is treated as an XML color state list.
                  if (valueType >= 28 && valueType <= 31) {
                     color = array.getColor(0, -65281);
                  } else {
                     try {
                        // Only the default color of the referenced list is kept. Any failure falls
                        // back to the attribute's own color.
                        color = inflate(resources, resources.getXml(resourceId), theme).getDefaultColor();
                     } catch (Exception e) {
                        color = array.getColor(0, -65281);
                     }
                  }
               } else {
                  color = array.getColor(0, -65281);
               }

               float alphaMod;
               // Index 1 wins over index 3 for the alpha multiplier. With neither present the
               // multiplier is 1, which leaves the color's alpha unchanged.
               if (array.hasValue(1)) {
                  alphaMod = array.getFloat(1, 1.0F);
               } else if (array.hasValue(3)) {
                  alphaMod = array.getFloat(3, 1.0F);
               } else {
                  alphaMod = 1.0F;
               }

               float lStar;
               // Index 2 wins over index 4 for the L* target, and -1 means no target.
               if (array.hasValue(2)) {
                  lStar = array.getFloat(2, -1.0F);
               } else {
                  lStar = array.getFloat(4, -1.0F);
               }

               // The styled array is recycled once all its values are read; the steps below use
               // only the raw AttributeSet.
               array.recycle();
               int attributeCount = attrs.getAttributeCount();
               int[] stateSpec = new int[attributeCount];
               int stateCount = 0;

               // Every attribute other than color, alpha and L* becomes a state entry: its
               // resource id when its boolean value is true, or the negated id when false.
               // Example: a state attribute set to false adds -id.
               for (int i = 0; i < attributeCount; i++) {
                  int attribute = attrs.getAttributeNameResource(i);
                  if (attribute != android.R.attr.color && attribute != android.R.attr.alpha
                        && attribute != R.attr.alpha && attribute != R.attr.lStar) {
                     int nextCount = stateCount + 1;
                     if (!attrs.getAttributeBooleanValue(i, false)) {
                        attribute = -attribute;
                     }

                     stateSpec[stateCount] = attribute;
                     stateCount = nextCount;
                  }
               }

               // Cuts the spec down to the number of state entries actually kept.
               int[] trimmedSpec = StateSet.trimStateSet(stateSpec, stateCount);
               // An L* outside 0 to 100, including the -1 default, turns off the lightness
               // adjustment.
               boolean hasLStar = lStar >= 0.0F && lStar <= 100.0F;

               if (alphaMod != 1.0F || hasLStar) {
                  // Alpha is scaled, rounded and clamped to 0..255. Example: alpha 200 with
                  // multiplier 0.5 gives (int)(100 + 0.5) = 100, while multiplier 2 gives 400,
                  // which clamps to 255.
                  int scaledAlpha = (int) (Color.alpha(color) * alphaMod + 0.5F);
                  int alpha;
                  if (scaledAlpha < 0) {
                     alpha = 0;
                  } else {
                     alpha = 255;
                     if (scaledAlpha <= 255) {
                        alpha = scaledAlpha;
                     }
                  }

                  lStarApplied: {
                     if (hasLStar) {
                        // Look for a color with the requested L* that keeps the hue and as much chroma as possible
                        Cam16Color source = Cam16Color.fromColor(color);
                        float hue = source.hue;
                        float chroma = source.chroma;
                        ViewingConditions conditions = ViewingConditions.STANDARD;
                        // Source colors with chroma under 1, and targets that round to 0 or 100,
                        // skip the search and take colorFromLstar's color for the target.
                        if (!(chroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                           float clampedHue;
                           if (hue < 0.0F) {
                              clampedHue = 0.0F;
                           } else {
                              // Hue is clamped into 0..360 before building candidates.
                              clampedHue = Math.min(360.0F, hue);
                           }

                           float lowChroma = 0.0F;
                           float midChroma = chroma;
                           boolean firstPass = true;
                           Cam16Color best = null;
                           // The outer loop bisects chroma. lowChroma is the highest chroma known
                           // to reach the target and chroma the lowest known to fail; the loop
                           // stops when they are under 0.4 apart. Example: if source chroma 40
                           // fails, 20 is tried next; success raises lowChroma to 20 and tries 30,
                           // while failure lowers chroma to 20 and tries 10.
                           while (Math.abs(lowChroma - chroma) >= 0.4F) {
                              float bestDeltaL = 1000.0F;
                              float high = 100.0F;
                              float low = 0.0F;
                              float bestDeltaE = 1000.0F;
                              Cam16Color candidate = null;
                              // The inner loop bisects CAM16 J over 0..100 until the interval is
                              // under 0.01, steering toward the J whose CIE L* matches the target.
                              while (Math.abs(low - high) > 0.01F) {
                                 float mid = (high - low) / 2.0F + low;
                                 int argb = Cam16Color.fromJch(mid, midChroma, clampedHue).toArgb(ViewingConditions.STANDARD);
                                 float red = CollectionUtils2.linearize(Color.red(argb));
                                 float green = CollectionUtils2.linearize(Color.green(argb));
                                 float blue = CollectionUtils2.linearize(Color.blue(argb));
                                 // Row 1 of the RGB-to-XYZ matrix gives Y from linear RGB.
                                 // Dividing by 100 brings Y to the 0..1 range that the L* formula
                                 // expects.
                                 float[] row = CollectionUtils2.RGB_TO_XYZ[1];
                                 float redPart = red * row[0];
                                 float redGreenPart = green * row[1] + redPart;
                                 float y = (blue * row[2] + redGreenPart) / 100.0F;
                                 float lightness;
                                 // CIE L* from Y uses a linear segment below 0.008856 and a
                                 // cube-root curve above it. Example: Y = 1 gives 116 - 16 = 100.
                                 if (y <= 0.008856452F) {
                                    lightness = y * 903.2963F;
                                 } else {
                                    lightness = (float) Math.cbrt(y) * 116.0F - 16.0F;
                                 }

                                 float deltaL = Math.abs(lStar - lightness);
                                 // A J whose L* is within 0.2 of the target is accepted only if
                                 // the produced color lies within ΔE 1 of the same J and chroma at
                                 // the requested hue. A later accepted candidate replaces an
                                 // earlier one.
                                 if (deltaL < 0.2F) {
                                    Cam16Color actual = Cam16Color.fromColor(argb);
                                    Cam16Color target = Cam16Color.fromJch(actual.j, actual.chroma, clampedHue);
                                    float deltaJ = actual.jstar - target.jstar;
                                    float deltaA = actual.astar - target.astar;
                                    float deltaB = actual.bstar - target.bstar;
                                    // CAM16-UCS color difference: the Euclidean distance d over
                                    // J*, a* and b*, mapped to 1.41 * d^0.63.
                                    float deltaE = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)),
                                          0.63) * 1.41);
                                    if (deltaE <= 1.0F) {
                                       bestDeltaE = deltaE;
                                       bestDeltaL = deltaL;
                                       candidate = actual;
                                    }
                                 }

                                 // Only an exact zero for both deltas ends the search early.
                                 if (bestDeltaL == 0.0F && bestDeltaE == 0.0F) {
                                    break;
                                 }

                                 // L* rises with J, so a result that is too dark moves the lower
                                 // bound up.
                                 if (lightness < lStar) {
                                    low = mid;
                                 } else {
                                    high = mid;
                                 }
                              }

                              // The first pass tries the full source chroma, and a hit there is
                              // used at once, skipping the chroma search.
                              if (firstPass) {
                                 if (candidate != null) {
                                    color = candidate.toArgb(conditions);
                                    break lStarApplied;
                                 }

                                 midChroma = (chroma - lowChroma) / 2.0F + lowChroma;
                                 firstPass = false;
                              } else {
                                 // A miss lowers the upper chroma bound; a hit records the
                                 // candidate and raises the lower bound.
                                 if (candidate == null) {
                                    chroma = midChroma;
                                 } else {
                                    best = candidate;
                                    lowChroma = midChroma;
                                 }

                                 midChroma = (chroma - lowChroma) / 2.0F + lowChroma;
                              }
                           }

                           // If no chroma reached the target, the color comes from the L* value
                           // alone.
                           if (best == null) {
                              color = CollectionUtils2.colorFromLstar(lStar);
                           } else {
                              color = best.toArgb(conditions);
                           }
                        } else {
                           color = CollectionUtils2.colorFromLstar(lStar);
                        }
                     }
                  }

                  // Replaces the alpha byte with the computed alpha and keeps the RGB. With only
                  // an alpha multiplier, the RGB is therefore unchanged.
                  color = 0xffffff & color | alpha << 24;
               }

               int newCount = count + 1;
               int length = colors.length;
               int newSize = 8;
               // When the arrays are full they grow to 8 if count is at most 4, otherwise to count
               // * 2. Example: the 21st item (count 20) grows both arrays to 40.
               if (newCount > length) {
                  int[] grownColors = new int[count <= 4 ? 8 : count * 2];
                  System.arraycopy(colors, 0, grownColors, 0, count);
                  colors = grownColors;
               }

               colors[count] = color;
               if (newCount > stateSpecs.length) {
                  // Array.newInstance keeps the int[] component type, so the final copy into
                  // int[][] type-checks.
                  Class componentType = stateSpecs.getClass().getComponentType();
                  if (count > 4) {
                     newSize = count * 2;
                  }

                  Object[] grownSpecs = (Object[]) Array.newInstance(componentType, newSize);
                  System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                  stateSpecs = grownSpecs;
               }

               stateSpecs[count] = trimmedSpec;
               count = newCount;
            }
         }

         // Both arrays are copied down to exactly count entries; a selector with no items gives an
         // empty list.
         int[] finalColors = new int[count];
         int[][] finalSpecs = new int[count][];
         System.arraycopy(colors, 0, finalColors, 0, count);
         System.arraycopy(stateSpecs, 0, finalSpecs, 0, count);
         return new ColorStateList(finalSpecs, finalColors);
      } else {
         throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
      }
   }
}
