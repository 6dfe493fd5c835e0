/*
 * Groups seven Paint fields with a resolved palette, an alignment and a text direction, and gives
 * the group value equality and a readable toString. Every field is dereferenced in equals and
 * hashCode, so each must be non-null by the time either is called.
 */
package unnamed;

import android.graphics.Paint;

public final class RenderStyleSnapshot {
    public Paint metadataPaint;
    public Paint metadataArtistPaint;
    public Paint originalPaint;
    public Paint introArtistPaint;
    public Paint romanizedPaint;
    public Paint translatedPaint;
    public Paint rubyPaint;
    public AodResolvedPalette palette;
    public Alignment alignment;
    public TextDirection textDirection;

    /**
     * Paints are compared with Paint.equals and the palette with StringUtils.areEqual, while
     * alignment and textDirection are compared by identity with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RenderStyleSnapshot renderStyleSnapshot) {
                return metadataPaint.equals(renderStyleSnapshot.metadataPaint) &&
                        metadataArtistPaint.equals(renderStyleSnapshot.metadataArtistPaint) &&
                        originalPaint.equals(renderStyleSnapshot.originalPaint) &&
                        introArtistPaint.equals(renderStyleSnapshot.introArtistPaint) &&
                        romanizedPaint.equals(renderStyleSnapshot.romanizedPaint) &&
                        translatedPaint.equals(renderStyleSnapshot.translatedPaint) &&
                        rubyPaint.equals(renderStyleSnapshot.rubyPaint) &&
                        StringUtils.areEqual(palette, renderStyleSnapshot.palette) &&
                        alignment == renderStyleSnapshot.alignment &&
                        textDirection == renderStyleSnapshot.textDirection;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A nested form of the usual 31-multiplier chain. Starting from metadataPaint's hash, each
        // later field's hash is added after the running value is multiplied by 31, ending with
        // textDirection. With only two fields a and b it would be 31*hash(a) + hash(b).
        return this.textDirection.hashCode() + ((this.alignment.hashCode() + ((this.palette.hashCode() + ((this.rubyPaint.hashCode() + ((this.translatedPaint.hashCode() + ((this.romanizedPaint.hashCode() + ((this.introArtistPaint.hashCode() + ((this.originalPaint.hashCode() + ((this.metadataArtistPaint.hashCode() + (this.metadataPaint.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Reads each field into a local and concatenates them in declaration order; null fields print
     * as null.
     */
    public String toString() {
        Paint metadataPaint = this.metadataPaint;
        Paint metadataArtistPaint = this.metadataArtistPaint;
        Paint originalPaint = this.originalPaint;
        Paint introArtistPaint = this.introArtistPaint;
        Paint romanizedPaint = this.romanizedPaint;
        Paint translatedPaint = this.translatedPaint;
        Paint rubyPaint = this.rubyPaint;
        AodResolvedPalette aodResolvedPalette = this.palette;
        Alignment alignment = this.alignment;
        TextDirection textDirection = this.textDirection;
        return "RenderStyleSnapshot(metadataPaint=" + metadataPaint + ", metadataArtistPaint=" + metadataArtistPaint + ", originalPaint=" + originalPaint + ", introArtistPaint=" + introArtistPaint + ", romanizedPaint=" + romanizedPaint + ", translatedPaint=" + translatedPaint + ", rubyPaint=" + rubyPaint + ", palette=" + aodResolvedPalette + ", alignment=" + alignment + ", textDirection=" + textDirection + ")";
    }
}
