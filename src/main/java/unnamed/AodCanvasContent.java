/*
 * Value object with final fields holding one lyric line and its display settings for the Aod
 * canvas. It carries the original, romanized and translated text, line timing and playback values,
 * and the words, ruby and layoutGroups lists. It also carries string-valued style modes, metadata
 * layout settings, an optional LyricSecondLine and a palette map. The constructor null-checks most
 * string fields and stores every argument. copy derives a new instance from an existing one,
 * choosing per field between the source's value and an argument through two bit masks. equals and
 * hashCode cover all 38 fields, so instances match only when every field matches.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class AodCanvasContent {
   /**
    * copy always carries this over from the source instance; no argument of copy can replace it.
    */
   public final long trackGeneration;
   public final String metadata;
   public final String original;
   public final String romanized;
   public final String translated;
   public final boolean alignedRight;
   public final boolean lineLevelSync;
   public final long lineStartMs;
   public final long lineEndMs;
   public final long positionMs;
   public final long sampledAtElapsedMs;
   /**
    * Compared with Float.compare in equals, so NaN equals NaN while 0.0f and -0.0f count as
    * different.
    */
   public final float speed;
   /**
    * words, ruby and layoutGroups are held by reference and compared with List.equals, so two
    * instances whose lists are element-wise equal are equal even if the list objects differ.
    */
   public final List words;
   public final List ruby;
   public final List layoutGroups;
   public final String weight;
   public final String textSizeMode;
   public final int textSizeCustom;
   public final String secondaryMode;
   public final String animationMode;
   public final String glowMode;
   public final String motionMode;
   public final String lineSyncFillMode;
   public final String overflowMode;
   public final String transitionMode;
   public final String fontFamily;
   public final String alignmentMode;
   public final boolean metadataVisible;
   public final String metadataAnchor;
   public final String metadataLayout;
   public final int metadataSizePercent;
   public final int metadataArtistSizePercent;
   /**
    * May be null: hashCode counts a null secondLine as 0 and equals compares it through
    * StringUtils.equal.
    */
   public final LyricSecondLine secondLine;
   public final boolean adaptiveSectioning;
   /**
    * Held by reference and compared with the map's own equals, so equal contents suffice for two
    * instances to match.
    */
   public final Map palette;
   public final boolean secondaryTextBright;
   public final int lyricLineLimit;
   /**
    * Last term of hashCode, added to the running hash without a further multiplication by 31.
    */
   public final int sourceRowOrdinal;

   /**
    * Stores each argument as given; the lists and the map are kept by reference, not copied, so
    * later changes made through the caller's references show up in this instance.
    */
   public AodCanvasContent(long trackGeneration, String metadata, String original, String romanized, String translated, boolean alignedRight, boolean lineLevelSync, long lineStartMs, long lineEndMs, long positionMs, long sampledAtElapsedMs, float speed, List words, List ruby, List layoutGroups, String weight, String textSizeMode, int textSizeCustom, String secondaryMode, String animationMode, String glowMode, String motionMode, String lineSyncFillMode, String overflowMode, String transitionMode, String fontFamily, String alignmentMode, boolean metadataVisible, String metadataAnchor, String metadataLayout, int metadataSizePercent, int metadataArtistSizePercent, LyricSecondLine secondLine, boolean adaptiveSectioning, Map palette, boolean secondaryTextBright, int lyricLineLimit, int sourceRowOrdinal) {
      // The ten fields passed to HashUtils.requireNonNull here and on the next line, plus the four
      // getClass calls below that throw NullPointerException on null, guard fourteen string
      // fields. motionMode, metadataAnchor, metadataLayout, the lists and the palette map are not
      // checked here, yet equals calls equals on them directly, so callers must pass them
      // non-null.
      HashUtils.requireNonNull(metadata, original, romanized, translated, weight);
      HashUtils.requireNonNull(textSizeMode, secondaryMode, animationMode, glowMode, lineSyncFillMode);
      overflowMode.getClass();
      transitionMode.getClass();
      fontFamily.getClass();
      alignmentMode.getClass();
      this.trackGeneration = trackGeneration;
      this.metadata = metadata;
      this.original = original;
      this.romanized = romanized;
      this.translated = translated;
      this.alignedRight = alignedRight;
      this.lineLevelSync = lineLevelSync;
      this.lineStartMs = lineStartMs;
      this.lineEndMs = lineEndMs;
      this.positionMs = positionMs;
      this.sampledAtElapsedMs = sampledAtElapsedMs;
      this.speed = speed;
      this.words = words;
      this.ruby = ruby;
      this.layoutGroups = layoutGroups;
      this.weight = weight;
      this.textSizeMode = textSizeMode;
      this.textSizeCustom = textSizeCustom;
      this.secondaryMode = secondaryMode;
      this.animationMode = animationMode;
      this.glowMode = glowMode;
      this.motionMode = motionMode;
      this.lineSyncFillMode = lineSyncFillMode;
      this.overflowMode = overflowMode;
      this.transitionMode = transitionMode;
      this.fontFamily = fontFamily;
      this.alignmentMode = alignmentMode;
      this.metadataVisible = metadataVisible;
      this.metadataAnchor = metadataAnchor;
      this.metadataLayout = metadataLayout;
      this.metadataSizePercent = metadataSizePercent;
      this.metadataArtistSizePercent = metadataArtistSizePercent;
      this.secondLine = secondLine;
      this.adaptiveSectioning = adaptiveSectioning;
      this.palette = palette;
      this.secondaryTextBright = secondaryTextBright;
      this.lyricLineLimit = lyricLineLimit;
      this.sourceRowOrdinal = sourceRowOrdinal;
   }

   /**
    * Returns a new instance based on source: for each field with a bit in mask or mask2, a set bit
    * takes the source's value and a clear bit takes the matching argument. Bits in mask are 4
    * original, 8 romanized, 16 translated, 32 alignedRight, 128 lineStartMs, 256 lineEndMs, 4096
    * words, 8192 ruby, 16384 layoutGroups, 524288 animationMode and 8388608 overflowMode. Bit 32
    * of mask2 selects sourceRowOrdinal. Bits 1048576 and 2097152 of mask and bit 1 of mask2 keep
    * glowMode, motionMode and secondLine, which otherwise get fixed values.
    */
   public static AodCanvasContent copy(AodCanvasContent source, String original, String romanized, String translated, boolean alignedRight, long lineStartMs, long lineEndMs, List words, List ruby, List layoutGroups, String animationMode, String overflowMode, int sourceRowOrdinal, int mask, int mask2) {
      long trackGeneration = source.trackGeneration;
      String metadata = source.metadata;
      // Example: mask = 4 | 4096 = 4100 with mask2 = 0 keeps source's original and words and takes
      // romanized, translated and the other maskable fields from the arguments. It sets glowMode
      // to "Off", motionMode to "Fluid" and secondLine to null, and uses the sourceRowOrdinal
      // argument.
      if ((mask & 4) != 0) {
         original = source.original;
      }

      if ((mask & 8) != 0) {
         romanized = source.romanized;
      }

      if ((mask & 16) != 0) {
         translated = source.translated;
      }

      if ((mask & 32) != 0) {
         alignedRight = source.alignedRight;
      }

      // No mask bit covers lineLevelSync, positionMs, sampledAtElapsedMs or speed; they are always
      // taken from source.
      boolean lineLevelSync = source.lineLevelSync;
      if ((mask & 128) != 0) {
         lineStartMs = source.lineStartMs;
      }

      if ((mask & 256) != 0) {
         lineEndMs = source.lineEndMs;
      }

      long positionMs = source.positionMs;
      long sampledAtElapsedMs = source.sampledAtElapsedMs;
      float speed = source.speed;
      if ((mask & 4096) != 0) {
         words = source.words;
      }

      if ((mask & 8192) != 0) {
         ruby = source.ruby;
      }

      if ((mask & 16384) != 0) {
         layoutGroups = source.layoutGroups;
      }

      String weight = source.weight;
      String textSizeMode = source.textSizeMode;
      int textSizeCustom = source.textSizeCustom;
      String secondaryMode = source.secondaryMode;
      if ((mask & 524288) != 0) {
         animationMode = source.animationMode;
      }

      // There is no glowMode argument: with bit 1048576 clear the copy gets "Off" regardless of
      // the source's value.
      String glowMode;
      if ((mask & 1048576) != 0) {
         glowMode = source.glowMode;
      } else {
         glowMode = "Off";
      }

      // Likewise motionMode falls back to "Fluid" whenever bit 2097152 is clear.
      String motionMode;
      if ((mask & 2097152) != 0) {
         motionMode = source.motionMode;
      } else {
         motionMode = "Fluid";
      }

      String lineSyncFillMode = source.lineSyncFillMode;
      if ((mask & 8388608) != 0) {
         overflowMode = source.overflowMode;
      }

      String transitionMode = source.transitionMode;
      String fontFamily = source.fontFamily;
      String alignmentMode = source.alignmentMode;
      boolean metadataVisible = source.metadataVisible;
      String metadataAnchor = source.metadataAnchor;
      String metadataLayout = source.metadataLayout;
      int metadataSizePercent = source.metadataSizePercent;
      int metadataArtistSizePercent = source.metadataArtistSizePercent;
      // secondLine becomes null unless bit 1 of mask2 is set, so a caller keeping it must set that
      // bit.
      LyricSecondLine secondLine;
      if ((mask2 & 1) != 0) {
         secondLine = source.secondLine;
      } else {
         secondLine = null;
      }

      boolean adaptiveSectioning = source.adaptiveSectioning;
      Map palette = source.palette;
      boolean secondaryTextBright = source.secondaryTextBright;
      int lyricLineLimit = source.lyricLineLimit;
      if ((mask2 & 32) != 0) {
         sourceRowOrdinal = source.sourceRowOrdinal;
      }

      // These checks run on the merged values, so a null argument whose mask bit is clear fails
      // here with NullPointerException. A null argument whose bit is set is ignored because the
      // source value has replaced it.
      metadata.getClass();
      original.getClass();
      romanized.getClass();
      translated.getClass();
      words.getClass();
      ruby.getClass();
      layoutGroups.getClass();
      weight.getClass();
      textSizeMode.getClass();
      HashUtils.requireNonNull(secondaryMode, animationMode, glowMode, lineSyncFillMode, overflowMode);
      transitionMode.getClass();
      fontFamily.getClass();
      alignmentMode.getClass();
      return new AodCanvasContent(
         trackGeneration,
         metadata,
         original,
         romanized,
         translated,
         alignedRight,
         lineLevelSync,
         lineStartMs,
         lineEndMs,
         positionMs,
         sampledAtElapsedMs,
         speed,
         words,
         ruby,
         layoutGroups,
         weight,
         textSizeMode,
         textSizeCustom,
         secondaryMode,
         animationMode,
         glowMode,
         motionMode,
         lineSyncFillMode,
         overflowMode,
         transitionMode,
         fontFamily,
         alignmentMode,
         metadataVisible,
         metadataAnchor,
         metadataLayout,
         metadataSizePercent,
         metadataArtistSizePercent,
         secondLine,
         adaptiveSectioning,
         palette,
         secondaryTextBright,
         lyricLineLimit,
         sourceRowOrdinal
      );
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuits to true; otherwise the other object must be an AodCanvasContent
      // whose fields all match.
      if (this != other) {
         if (other instanceof AodCanvasContent) {
            AodCanvasContent that = (AodCanvasContent) other;
            // Strings and secondLine go through StringUtils.equal and speed through Float.compare.
            // words, ruby, layoutGroups, motionMode, metadataAnchor, metadataLayout and palette go
            // through their own equals. The checks run in field declaration order, so the first
            // mismatch ends the chain.
            if (trackGeneration == that.trackGeneration && StringUtils.equal(metadata, that.metadata)
                  && StringUtils.equal(original, that.original) && StringUtils.equal(romanized, that.romanized)
                  && StringUtils.equal(translated, that.translated) && alignedRight == that.alignedRight
                  && lineLevelSync == that.lineLevelSync && lineStartMs == that.lineStartMs
                  && lineEndMs == that.lineEndMs && positionMs == that.positionMs
                  && sampledAtElapsedMs == that.sampledAtElapsedMs && Float.compare(speed, that.speed) == 0
                  && words.equals(that.words) && ruby.equals(that.ruby) && layoutGroups.equals(that.layoutGroups)
                  && StringUtils.equal(weight, that.weight) && StringUtils.equal(textSizeMode, that.textSizeMode)
                  && textSizeCustom == that.textSizeCustom && StringUtils.equal(secondaryMode, that.secondaryMode)
                  && StringUtils.equal(animationMode, that.animationMode) && StringUtils.equal(glowMode, that.glowMode)
                  && motionMode.equals(that.motionMode) && StringUtils.equal(lineSyncFillMode, that.lineSyncFillMode)
                  && StringUtils.equal(overflowMode, that.overflowMode)
                  && StringUtils.equal(transitionMode, that.transitionMode)
                  && StringUtils.equal(fontFamily, that.fontFamily) && StringUtils.equal(alignmentMode, that.alignmentMode)
                  && metadataVisible == that.metadataVisible && metadataAnchor.equals(that.metadataAnchor)
                  && metadataLayout.equals(that.metadataLayout) && metadataSizePercent == that.metadataSizePercent
                  && metadataArtistSizePercent == that.metadataArtistSizePercent
                  && StringUtils.equal(secondLine, that.secondLine) && adaptiveSectioning == that.adaptiveSectioning
                  && palette.equals(that.palette) && secondaryTextBright == that.secondaryTextBright
                  && lyricLineLimit == that.lyricLineLimit && sourceRowOrdinal == that.sourceRowOrdinal) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Starts from Long.hashCode(trackGeneration) times 31 and folds in each further field in
      // declaration order through the HashUtils mix helpers and ListHash.mix, each called with 31
      // as the multiplier. It covers the same fields equals compares.
      int result = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(
            HashUtils.mixString(Long.hashCode(this.trackGeneration) * 31, 31, this.metadata), 31, this.original), 31,
            this.romanized), 31, this.translated), 31, alignedRight), 31, lineLevelSync);
      result = HashUtils.mixLong(lineStartMs, result, 31);
      result = HashUtils.mixLong(lineEndMs, result, 31);
      result = HashUtils.mixLong(positionMs, result, 31);
      result = HashUtils.mixLong(sampledAtElapsedMs, result, 31);
      result = HashUtils.mixFloat(speed, result, 31);
      result = ListHash.mix(words, result, 31);
      result = ListHash.mix(ruby, result, 31);
      result = HashUtils.mixString(HashUtils.mixString(ListHash.mix(layoutGroups, result, 31), 31, weight), 31, textSizeMode);
      result = HashUtils.mixInt(textSizeCustom, result, 31);
      result = HashUtils.mixString(result, 31, secondaryMode);
      result = HashUtils.mixString(result, 31, animationMode);
      result = HashUtils.mixString(result, 31, glowMode);
      result = HashUtils.mixString(result, 31, motionMode);
      result = HashUtils.mixString(result, 31, lineSyncFillMode);
      result = HashUtils.mixString(result, 31, overflowMode);
      result = HashUtils.mixString(result, 31, transitionMode);
      result = HashUtils.mixString(result, 31, fontFamily);
      result = HashUtils.mixString(result, 31, alignmentMode);
      result = HashUtils.mixBoolean(result, 31, metadataVisible);
      result = HashUtils.mixString(result, 31, metadataAnchor);
      result = HashUtils.mixString(result, 31, metadataLayout);
      result = HashUtils.mixInt(metadataSizePercent, result, 31);
      result = HashUtils.mixInt(metadataArtistSizePercent, result, 31);
      LyricSecondLine secondLine = this.secondLine;
      // secondLine and palette are folded inline rather than through a helper: their hash is added
      // to the running value and the sum multiplied by 31, with a null secondLine adding 0.
      result = HashUtils.mixBoolean((result + (secondLine == null ? 0 : secondLine.hashCode())) * 31, 31, adaptiveSectioning);
      result = HashUtils.mixBoolean((palette.hashCode() + result) * 31, 31, secondaryTextBright);
      result = HashUtils.mixInt(lyricLineLimit, result, 31);
      return Integer.hashCode(sourceRowOrdinal) + result;
   }

   @Override
   public final String toString() {
      // Builds AodCanvasContent(name=value, ...) with each field labelled in declaration order;
      // some pairs are appended through HashUtils helpers that receive label and value strings in
      // the order they appear.
      StringBuilder builder = new StringBuilder("AodCanvasContent(trackGeneration=");
      builder.append(trackGeneration);
      builder.append(", metadata=");
      builder.append(metadata);
      HashUtils.appendStrings(builder, ", original=", original, ", romanized=", romanized);
      builder.append(", translated=");
      builder.append(translated);
      builder.append(", alignedRight=");
      builder.append(alignedRight);
      builder.append(", lineLevelSync=");
      builder.append(lineLevelSync);
      builder.append(", lineStartMs=");
      builder.append(lineStartMs);
      HashUtils.appendLong(builder, ", lineEndMs=", lineEndMs, ", positionMs=");
      builder.append(positionMs);
      HashUtils.appendLong(builder, ", sampledAtElapsedMs=", sampledAtElapsedMs, ", speed=");
      builder.append(speed);
      builder.append(", words=");
      builder.append(words);
      builder.append(", ruby=");
      builder.append(ruby);
      builder.append(", layoutGroups=");
      builder.append(layoutGroups);
      builder.append(", weight=");
      HashUtils.appendStrings(builder, weight, ", textSizeMode=", textSizeMode, ", textSizeCustom=");
      builder.append(textSizeCustom);
      builder.append(", secondaryMode=");
      builder.append(secondaryMode);
      builder.append(", animationMode=");
      HashUtils.appendStrings(builder, animationMode, ", glowMode=", glowMode, ", motionMode=");
      HashUtils.appendStrings(builder, motionMode, ", lineSyncFillMode=", lineSyncFillMode, ", overflowMode=");
      HashUtils.appendStrings(builder, overflowMode, ", transitionMode=", transitionMode, ", fontFamily=");
      HashUtils.appendStrings(builder, fontFamily, ", alignmentMode=", alignmentMode, ", metadataVisible=");
      return builder.append(metadataVisible).append(", metadataAnchor=").append(metadataAnchor)
            .append(", metadataLayout=").append(metadataLayout).append(", metadataSizePercent=")
            .append(metadataSizePercent).append(", metadataArtistSizePercent=").append(metadataArtistSizePercent)
            .append(", secondLine=").append(secondLine).append(", adaptiveSectioning=").append(adaptiveSectioning)
            .append(", palette=").append(palette).append(", secondaryTextBright=").append(secondaryTextBright)
            .append(", lyricLineLimit=").append(lyricLineLimit).append(", sourceRowOrdinal=")
            .append(sourceRowOrdinal).append(")").toString();
   }
}
