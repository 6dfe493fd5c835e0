/*
 * Value type for two paragraph options, font padding and emoji support match, with equality and
 * hashing over both and a readable text form.
 */
package unnamed;

public final class PlatformParagraphStyle {
    public boolean includeFontPadding;
    public int emojiSupportMatch;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformParagraphStyle platformParagraphStyle)) {
            return false;
        }
        if (this.includeFontPadding != platformParagraphStyle.includeFontPadding) {
            return false;
        }
        return this.emojiSupportMatch == platformParagraphStyle.emojiSupportMatch;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the boolean hash plus the match value; for example, true (hash
        // 1231) with match 2 gives 38163.
        int h = (Boolean.hashCode(this.includeFontPadding) * 31) + Integer.hashCode(this.emojiSupportMatch);
        return h;
    }

    @Override
    public final String toString() {
        int i = this.emojiSupportMatch;
        // The match value is printed through its formatter rather than as the raw int.
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + EmojiMatchFormat.toString(i) + ")";
    }
}
