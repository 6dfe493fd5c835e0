/*
 * Immutable value that gathers one moment of playback for the title/artist intro: the track, the
 * lyric state, the position and next line start, the speed, a clock reading and two flags.
 * IntroState.leadTimeMs reads the position, the next line start and the speed from it to get the
 * real time until the next line. All state is set once in the constructor, and equals, hashCode
 * and toString walk the fields in the same order. Because nowElapsedMs takes part in equality, two
 * inputs built at different clock readings are never equal, even when nothing else changed.
 */
package unnamed;

/**
 * Snapshot of playback inputs; every field takes part in equals, hashCode and toString, so a new
 * field must be added to all three.
 */
public final class IntroInput {
    public final TrackKey session;
    public final boolean metadataAvailable;
    public final LinePhase lyricState;
    public final long positionMs;
    /**
     * Null means no lyric line follows, and leadTimeMs then answers Long.MAX_VALUE.
     */
    public final Long nextLyricStartMs;
    /**
     * Playback rate; leadTimeMs treats zero, a negative value or NaN as playback that does not
     * advance.
     */
    public final float speed;
    public final long nowElapsedMs;
    public final boolean openingResolved;

    public IntroInput(TrackKey session, boolean metadataAvailable, LinePhase lyricState, long positionMs, Long nextLyricStartMs, float speed, long nowElapsedMs, boolean openingResolved) {
        this.session = session;
        this.metadataAvailable = metadataAvailable;
        this.lyricState = lyricState;
        this.positionMs = positionMs;
        this.nextLyricStartMs = nextLyricStartMs;
        this.speed = speed;
        this.nowElapsedMs = nowElapsedMs;
        this.openingResolved = openingResolved;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IntroInput)) {
            return false;
        } else {
            IntroInput input = (IntroInput)other;
            // session must be non-null, since both equals and hashCode dereference it.
            if (!this.session.equals(input.session)) {
                return false;
            } else if (this.metadataAvailable != input.metadataAvailable) {
                return false;
            } else if (this.lyricState != input.lyricState) {
                return false;
            } else if (this.positionMs != input.positionMs) {
                return false;
            } else if (!StringUtils.isEqual(this.nextLyricStartMs, input.nextLyricStartMs)) {
                return false;
            } else if (Float.compare(this.speed, input.speed) != 0) {
                return false;
            } else if (this.nowElapsedMs != input.nowElapsedMs) {
                return false;
            } else {
                return this.openingResolved == input.openingResolved;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.session.hashCode();
        hash = HashUtils.hashBoolean(hash * 31, 31, this.metadataAvailable);
        // Enum hashCode is identity-based, so this hash differs between processes and must not be
        // stored; lyricState also has to be non-null here.
        hash = (hash + this.lyricState.hashCode()) * 31;
        hash = HashUtils.hashLong(this.positionMs, hash, 31);
        Long nextLyricStartMs = this.nextLyricStartMs;
        int nextHash;
        // A null nextLyricStartMs hashes as 0, so it still yields a stable hash.
        if (nextLyricStartMs == null) {
            nextHash = 0;
        } else {
            nextHash = nextLyricStartMs.hashCode();
        }

        hash = (hash + nextHash) * 31;
        hash = HashUtils.hashFloat(this.speed, hash, 31);
        hash = HashUtils.hashLong(this.nowElapsedMs, hash, 31);
        // The last field is added without a further multiply by 31.
        return hash + Boolean.hashCode(this.openingResolved);
    }

    @Override
    public final String toString() {
        TrackKey session = this.session;
        boolean metadataAvailable = this.metadataAvailable;
        LinePhase lyricState = this.lyricState;
        long positionMs = this.positionMs;
        Long nextLyricStartMs = this.nextLyricStartMs;
        float speed = this.speed;
        long nowElapsedMs = this.nowElapsedMs;
        boolean openingResolved = this.openingResolved;
        StringBuilder builder = new StringBuilder("SongMetadataIntroInput(session=");
        builder.append(session);
        builder.append(", metadataAvailable=");
        builder.append(metadataAvailable);
        builder.append(", lyricState=");
        builder.append(lyricState);
        builder.append(", positionMs=");
        builder.append(positionMs);
        builder.append(", nextLyricStartMs=");
        builder.append(nextLyricStartMs);
        builder.append(", speed=");
        builder.append(speed);
        HashUtils.appendField(builder, ", nowElapsedMs=", nowElapsedMs, ", openingResolved=");
        builder.append(openingResolved);
        builder.append(")");
        return builder.toString();
    }
}
