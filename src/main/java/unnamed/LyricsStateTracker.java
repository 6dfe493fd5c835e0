/*
 * Filters incoming lyric updates and keeps the last accepted one as a normalized snapshot. accept
 * first rejects updates that are not kind 1, or that have a blank or over-64-char track id, a
 * negative version or stamp, or a version below the last accepted version of the same track. It
 * then drops a snapshot older than 3 seconds and rejects older or unchanged updates against the
 * kept snapshot. Next it checks value ranges and string lengths, maps each render option to a
 * known value or a default, and stores the new snapshot with its track id and version. It returns
 * true only when a snapshot was stored.
 */
package unnamed;

import java.util.Set;

public final class LyricsStateTracker {
  /**
   * Allowed values of update.state; any other state fails validation.
   */
  public static final Set<String> STATES = ReflectUtil.setOf(new String[]{"loading", "ready", "no_lyrics"});

  /**
   * Last accepted snapshot; accept clears it when its timeAnchor is more than 3000 ms behind now.
   */
  public SpicyLyricsSnapshot lastState;

  /**
   * lastTrackId and lastVersion outlive the 3-second expiry of lastState, so the entry check still
   * rejects a lower version of the same track after the snapshot is cleared.
   */
  public String lastTrackId;

  public long lastVersion;

  /**
   * now is in milliseconds on the same clock as receivedAt; update.render and the string fields
   * are dereferenced without null checks.
   */
  public final boolean accept(LyricsUpdate update, long now) {
    String trackId = update.trackId;
    int version = update.version;
    long stamp = update.stamp;
    String state = update.state;
    String uri = update.uri;
    String artist = update.artist;
    String album = update.album;
    String title = update.title;
    String cover = update.coverUrl;
    String lyricsMain = update.lyricsMain;
    String lyricsTranslation = update.lyricsTranslation;
    String lyricsRomanized = update.lyricsRomanized;
    long positionMs = update.positionMs;
    long durationMs = update.durationMs;
    long receivedAt = update.receivedAt;
    float playbackRate = update.playbackRate;
    SpicyBridgeRenderModes render = update.render;
    String weight = render.weight;
    String textSize = render.textSize;
    String secondary = render.secondary;
    String animation = render.animation;
    String glow = render.glow;
    String lineSyncFill = render.lineSyncFill;
    String overflow = render.overflow;
    String transition = render.transition;
    String font = render.font;
    if (update.kind == 1
        && !MarkdownText.isBlank(trackId)
        && trackId.length() <= 64
        && version >= 0
        && stamp >= 0
        && !(
            trackId.equals(this.lastTrackId)
                && version < this.lastVersion
        )) {
      SpicyLyricsSnapshot prev = this.lastState;
      // Forget the previous snapshot once it is older than 3 seconds
      if (prev != null && now - prev.timeAnchor > 3000L) {
        this.lastState = prev = null;
      }

      // Same-track check against the kept snapshot: a lower version is rejected. An equal version
      // is rejected if its stamp is older, or if the stamp is equal and the lyric text, artist and
      // album all match. For example, stored 5/100 followed by an identical 5/100 gives false,
      // while 5/100 with a changed translation replaces the snapshot.
      if (prev != null && trackId.equals(prev.trackId)) {
        if (version < prev.version) {
          return false;
        }

        if (version == prev.version
            && (stamp < prev.stamp
            || stamp == prev.stamp
            && lyricsMain.equals(prev.lyricsMain)
            && lyricsTranslation.equals(prev.lyricsTranslation)
            && lyricsRomanized.equals(prev.lyricsRomanized)
            && artist.equals(prev.artist)
            && album.equals(prev.album))) {
          return false;
        }
      }

      // Windows: receivedAt from 60 s in the past to 1 s ahead, duration from 1 ms to 24 h,
      // position at most the duration, and a rate from 0 to 4. NaN and infinite rates fail the
      // comparisons.
      if (uri.startsWith("spotify:track:")
          && uri.length() <= 512
          && positionMs >= 0
          && durationMs >= 1
          && durationMs <= 86400000L
          && positionMs <= durationMs
          && receivedAt >= now - 60000
          && receivedAt <= now + 1_000L
          && Math.abs(playbackRate) <= Float.MAX_VALUE
          && playbackRate >= 0.0F
          && playbackRate <= 4.0F
          && STATES.contains(state)
          && artist.length() <= 512
          && album.length() <= 512
          && title.length() <= 512
          && cover.length() <= 512
          && lyricsMain.length() <= 8192
          && lyricsTranslation.length() <= 8192
          && lyricsRomanized.length() <= 8192
          && weight.length() <= 16
          && textSize.length() <= 16
          && secondary.length() <= 32
          && animation.length() <= 32
          && glow.length() <= 24
          && lineSyncFill.length() <= 32
          && overflow.length() <= 32
          && transition.length() <= 24
          && font.length() <= 16
      ) {
        // Each option missing from its LyricsOptionSets set becomes its default; for example, an
        // unknown weight becomes "Medium".
        if (!LyricsOptionSets.weights.contains(weight)) {
          weight = null;
        }

        if (weight == null) {
          weight = "Medium";
        }

        if (!LyricsOptionSets.textSizes.contains(textSize)) {
          textSize = null;
        }

        if (textSize == null) {
          textSize = "normal";
        }

        // The custom text size is clamped to 0..500 before it is stored.
        int textSizeCustom = MathUtils.clamp(render.textSizeCustom, 0, 500);
        // Legacy option names are mapped onto their current equivalents
        switch (secondary) {
          case "Romanized":
            secondary = "Transliteration";
            break;
          case "Translation":
            break;
          case "Both":
            break;
          case "Transliteration":
            break;
          case "Romanization":
            secondary = "Transliteration";
            break;
          // Any unlisted value, including an empty string, falls back to "Main only".
          default:
            secondary = "Main only";
            break;
        }

        // "Full" becomes "Spotlight word"; unknown values fall back to "Karaoke fill".
        switch (animation) {
          case "Minimal":
            break;
          case "Full":
            animation = "Spotlight word";
            break;
          case "Spotlight word":
            break;
          case "Karaoke fill":
            break;
          default:
            animation = "Karaoke fill";
            break;
        }

        if (!LyricsOptionSets.glows.contains(glow)) {
          glow = null;
        }

        if (glow == null) {
          glow = "Off";
        }

        if (!LyricsOptionSets.lineSyncModes.contains(lineSyncFill)) {
          lineSyncFill = null;
        }

        if (lineSyncFill == null) {
          lineSyncFill = "Top to bottom";
        }

        if (!LyricsOptionSets.overflows.contains(overflow)) {
          overflow = null;
        }

        if (overflow == null) {
          overflow = "Wrap";
        }

        if (!LyricsOptionSets.transitions.contains(transition)) {
          transition = null;
        }

        if (transition == null) {
          transition = "Fade up";
        }

        if (!LyricsOptionSets.fonts.contains(font)) {
          font = null;
        }

        if (font == null) {
          font = "spotify";
        }

        int revision = update.revision;
        boolean synced = update.synced;
        SpicyLyricsSnapshot next = new SpicyLyricsSnapshot();
        next.trackId = trackId;
        next.version = version;
        next.stamp = stamp;
        next.state = state;
        next.uri = uri;
        next.artist = artist;
        next.album = album;
        next.title = title;
        next.coverUrl = cover;
        next.lyricsMain = lyricsMain;
        next.lyricsTranslation = lyricsTranslation;
        next.lyricsRomanized = lyricsRomanized;
        next.revision = revision;
        next.positionMs = positionMs;
        next.durationMs = durationMs;
        next.receivedAt = receivedAt;
        next.playbackRate = playbackRate;
        next.synced = synced;
        // timeAnchor is the time the 3-second expiry check compares against.
        next.timeAnchor = now;
        next.weight = weight;
        next.textSize = textSize;
        next.textSizeCustom = textSizeCustom;
        next.secondary = secondary;
        next.animation = animation;
        next.glow = glow;
        next.lineSyncFill = lineSyncFill;
        next.overflow = overflow;
        next.transition = transition;
        next.font = font;
        // Snapshot, track id and version are stored together only here, on the accept path.
        this.lastState = next;
        this.lastTrackId = trackId;
        this.lastVersion = version;
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }
}
