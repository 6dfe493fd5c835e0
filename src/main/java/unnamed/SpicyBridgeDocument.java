/*
 * Describes one lyrics document by producer, generation, track, provider, language, sync type,
 * duration, processing version, row segments and credit, with value-style equals, hashCode and
 * toString over all ten fields. matches checks only producer, generation, track and duration
 * against a LyricsPayload, so documents that differ in language or rows can both match the same
 * payload. A static helper decides whether two LyricSpan time ranges overlap enough to merge, with
 * a looser rule when either span is a background span.
 */
package unnamed;

import java.util.ArrayList;

public final class SpicyBridgeDocument {
    public String producerId;
    public int generation;
    public String trackUri;
    public String provider;
    public String language;
    public String syncType;
    public long durationMs;
    public int processingVersion;
    public ArrayList segments;
    public String responseCredit;

    /**
     * Two spans overlap when their time ranges intersect; unless one of them is a background span,
     * the shared part must last at least one second.
     */
    public static boolean canMergeTimeSpans(LyricSpan first, LyricSpan second) {
        // The overlap is the length of the shared range. The spans 0-3000 and 2500-5000 share 500
        // ms, which is enough only if one of them is BACKGROUND. Spans that merely touch, such as
        // 0-3000 and 3000-4000, give 0 and are never merged.
        long overlap = Math.min(first.endMs, second.endMs) - Math.max(first.startMs, second.startMs);
        return overlap > 0L && (first.kind.equals("BACKGROUND") || second.kind.equals("BACKGROUND") || overlap >= 1000L);
    }

    public final boolean matches(LyricsPayload lyrics) {
        // Throws NullPointerException at once for a null payload.
        lyrics.getClass();
        return this.producerId.equals(lyrics.producer) && this.generation == lyrics.generation && this.trackUri.equals(lyrics.trackId) && this.durationMs == lyrics.durationMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpicyBridgeDocument)) {
            return false;
        }
        SpicyBridgeDocument spicyBridgeDocument = (SpicyBridgeDocument) other;
        // The reference fields are called directly here and in hashCode, so all of them must be
        // non-null before comparing or hashing.
        return this.producerId.equals(spicyBridgeDocument.producerId) && this.generation == spicyBridgeDocument.generation && this.trackUri.equals(spicyBridgeDocument.trackUri) && this.provider.equals(spicyBridgeDocument.provider) && this.language.equals(spicyBridgeDocument.language) && this.syncType.equals(spicyBridgeDocument.syncType) && this.durationMs == spicyBridgeDocument.durationMs && this.processingVersion == spicyBridgeDocument.processingVersion && this.segments.equals(spicyBridgeDocument.segments) && this.responseCredit.equals(spicyBridgeDocument.responseCredit);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.producerId.hashCode() * 31;
        int hash = HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashInt(this.generation, hashCode, 31), 31, this.trackUri), 31, this.provider), 31, this.language), 31, this.syncType);
        hash = HashUtils.hashLong(this.durationMs, hash, 31);
        hash = HashUtils.hashInt(this.processingVersion, hash, 31);
        // segments contributes through ArrayList.hashCode, which depends on the order of the
        // elements and on each element's own hashCode.
        hash = (this.segments.hashCode() + hash) * 31;
        return this.responseCredit.hashCode() + hash;
    }

    @Override
    public final String toString() {
        String producerId = this.producerId;
        int generation = this.generation;
        String modalBlurBottom = this.trackUri;
        String provider = this.provider;
        String topTabContentPreview = this.language;
        String languageReloadRequestPayload = this.syncType;
        long restoreDeepLinkExtraValueSet = this.durationMs;
        int hideStatusBar = this.processingVersion;
        ArrayList multiLanguageHeaderFooterColumn = this.segments;
        String snakeLowercaseText = this.responseCredit;
        StringBuilder builder = new StringBuilder("SpicyBridgeDocument(producerId=");
        builder.append(producerId);
        builder.append(", generation=");
        builder.append(generation);
        builder.append(", trackUri=");
        HashUtils.appendAll(builder, modalBlurBottom, ", provider=", provider, ", language=");
        HashUtils.appendAll(builder, topTabContentPreview, ", type=", languageReloadRequestPayload, ", durationMs=");
        builder.append(restoreDeepLinkExtraValueSet);
        builder.append(", processingVersion=");
        builder.append(hideStatusBar);
        // Two printed labels differ from the field names: syncType prints as type and segments
        // prints as rows.
        builder.append(", rows=");
        builder.append(multiLanguageHeaderFooterColumn);
        builder.append(", responseCredit=");
        builder.append(snakeLowercaseText);
        builder.append(")");
        return builder.toString();
    }
}
