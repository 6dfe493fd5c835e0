/*
 * Turns a playback snapshot, the stored lyrics document and the user settings into one
 * AodDisplayState and hands it to StateBroadcaster. It also starts and cancels the coroutine jobs
 * that load tracks, refresh and project lyrics. publish is the main path: it resolves settings and
 * per-surface profiles, estimates the playback position, picks the active and duet lines, runs the
 * song-intro and credit timers, works out keep-alive, and publishes only when the session gate and
 * document store accept the snapshot. All state is static and shared. The synchronized instance
 * methods serialize job changes on INSTANCE, while publish locks only the intro and credit state
 * objects.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class AodProjector {
   /**
    * Load job paired with lastKey: loadTrack skips a relaunch while this job is active for the
    * same key, and cancelLoad clears both.
    */
   public static Job loadJob;
   /**
    * State job paired with stateKey; startStateJob relaunches it only when it is missing,
    * inactive, or the key has changed.
    */
   public static Job stateJob;
   public static FallbackRefreshSession stateKey;
   /**
    * Refresh job; startRefresh tags each launch with a new value of counter.
    */
   public static Job refreshJob;
   /**
    * startLyricsJob does not relaunch this job while it is still active.
    */
   public static Job lyricsJob;
   /**
    * Track job paired with trackKey; cancelTrackJob clears both together.
    */
   public static Job trackJob;
   public static TrackKey trackKey;
   /**
    * Set back to null by clearAll.
    */
   public static TrackKey lastTrack;
   /**
    * Reset to 0 whenever cancelLoad runs.
    */
   public static long pendingSeq;
   /**
    * Keep-alive flag from the last state sent. publish changes it only when it sends a playing
    * state, and publishEmpty forces it false unless the track is ready.
    */
   public static boolean keepAlive;
   /**
    * Null until the first publish, so the first value is stored without being logged as a change.
    */
   public static Boolean aodEnabled;
   /**
    * Epoch time of the last environment refresh; pendingSeqRefresh uses it to run at most once per
    * second.
    */
   public static long lastProjectMs;
   public static boolean shown;
   /**
    * When null, publish falls back to a default AodRenderConfig with no customization, and
    * pendingSeqRefresh does nothing.
    */
   public static Context appContext;
   public static final AodProjector INSTANCE = new AodProjector();
   public static final CoroutineScope scope;
   /**
    * Key of the current load in the form "producer:generation:track"; it is the empty string when
    * no load is tracked.
    */
   public static String lastKey;
   /**
    * Text of the last logged mismatch, so the same mismatch is logged only once in a row.
    */
   public static String lastMismatch;
   public static final DocumentStore store;
   /**
    * Gate that publish consults before sending. publishEmpty bumps its stamp and clears its key,
    * so the next snapshot is judged against a fresh session.
    */
   public static final ProjectionGate session;
   /**
    * Generation counter bumped by both cancelRefresh and startRefresh. It is read and written only
    * under its own lock.
    */
   public static final GenerationCounter counter;
   /**
    * Keep-alive tracker whose evaluate result gives the keepAlive value that publish sends;
    * publishEmpty clears it when the track is not ready.
    */
   public static final KeepAliveTracker snapshotCache;
   /**
    * Song-intro state machine, read and changed only inside synchronized blocks on this object.
    */
   public static final IntroState animState;
   /**
    * Credit timer: key holds the track it belongs to and stamp the epoch time the credit first
    * appeared, with -1 meaning not started.
    */
   public static final ProjectionGate highlightGate;

   static {
      // Built on a SupervisorJob, so a failure in one launched job does not cancel the other jobs
      // in this scope.
      scope = ActionButton.scopeOf(Coroutines.combine(DispatcherHolder.defaultDispatcher, SupervisorKt.SupervisorJob(null)));
      lastKey = "";
      lastMismatch = "";
      store = DocumentStore.INSTANCE;
      session = new ProjectionGate();
      counter = new GenerationCounter();
      snapshotCache = new KeepAliveTracker();
      IntroState introState = new IntroState();
      // Default minimum intro time; every publish overwrites it with the sanitized song-intro
      // duration from the settings.
      introState.minDurationMs = 5000L;
      introState.phase = IntroPhase.PENDING;
      animState = introState;
      ProjectionGate creditGate = new ProjectionGate();
      // Starts at -1 so the first eligible publish records the credit start time.
      creditGate.stamp = -1L;
      highlightGate = creditGate;
   }

   /**
    * Copies the four fields that identify a state session (producer, generation, track and
    * status); startStateJob compares this key with stateKey to decide whether to relaunch.
    */
   public static FallbackRefreshSession buildStateKey(LyricsSnapshot snapshot) {
      String producer = snapshot.producer;
      int generation = snapshot.generation;
      String track = snapshot.trackId;
      String status = snapshot.status;
      FallbackRefreshSession key = new FallbackRefreshSession();
      key.producerId = producer;
      key.generation = generation;
      key.trackUri = track;
      key.status = status;
      return key;
   }

   /**
    * True only for a synced document with at least one non-interlude segment of positive length.
    * For example, a "Word" document whose only segments are an INTERLUDE and a LEAD with start
    * 5000 and end 5000 gives false.
    */
   public static boolean hasTimedLyrics(SpicyBridgeDocument doc) {
      if (isSyncedType(doc.syncType)) {
         ArrayList segments = doc.segments;
         if (!segments.isEmpty()) {
            for (LyricSegment it : (ArrayList<LyricSegment>)segments) {
               if (!it.kind.equals("INTERLUDE") && it.endMs > it.startMs) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * Case-insensitive check. "Line" is always line-level, and "Word" or "Syllable" count only when
    * no words are present: ("Word", 0) gives true, ("Word", 3) gives false, and any other sync
    * type gives false.
    */
   public static boolean isLineLevel(String syncType, int wordCount) {
      return syncType.equalsIgnoreCase("Line")
         || (syncType.equalsIgnoreCase("Word") || syncType.equalsIgnoreCase("Syllable")) && wordCount <= 0;
   }

   /**
    * Case-insensitive; only "Line", "Word" and "Syllable" count as synced. Every other value,
    * including an empty string, makes publish treat a matching document as unsupported.
    */
   public static boolean isSyncedType(String syncType) {
      return syncType.equalsIgnoreCase("Line") || syncType.equalsIgnoreCase("Word") || syncType.equalsIgnoreCase("Syllable");
   }

   public static void logMismatch(SpicyBridgeDocument doc, LyricsSnapshot snapshot) {
      String track = doc.trackUri;
      String producer = doc.producerId;
      String stateProducer = snapshot.producer;
      String stateTrack = snapshot.trackId;
      // Null when the document matches. Otherwise the first differing field is reported in the
      // order producer, generation, track; when all three agree, the mismatch is reported as
      // duration.
      String message = doc.matches(snapshot)
    ? null
    : (!producer.equals(stateProducer)
    ? "producer document=" + producer + " state=" + stateProducer
    : (doc.generation != snapshot.generation
    ? "generation document=" + doc.generation + " state=" + snapshot.generation
    : (!track.equals(stateTrack)
    ? "track document=" + track + " state=" + stateTrack
    : "duration document=" + doc.durationMs + " state=" + snapshot.durationMs + " track=" + stateTrack)));
      if (message != null) {
         // Identical consecutive mismatches are logged once, because lastMismatch holds the
         // previous text.
         if (!message.equals(lastMismatch)) {
            lastMismatch = message;
            Coroutines.warn("AodProjection", "Discarded mismatched document ".concat(message), null);
         }
      }
   }

   /**
    * Logs only a change of keep-alive and only when DebugFlags is enabled. It never updates the
    * field itself, so the caller must run it before assigning the new value, or previous would
    * already equal keepAlive.
    */
   public static void logKeepAlive(boolean keepAlive, SpicyBridgeDocument doc, LyricsSnapshot snapshot) {
      boolean previous = AodProjector.keepAlive;
      if (keepAlive != previous) {
         boolean var5 = doc != null;
         boolean var4 = doc != null && hasTimedLyrics(doc);
         StringBuilder var10001 = new StringBuilder("Keepalive ").append(previous).append("->").append(keepAlive);
         String var3 = " document=";
         String var8 = var10001.append(var3).append(var5).append(" timed=").append(var4).append(" status=").append(snapshot.status).append(" generation=").append(snapshot.generation).append(" track=").append(snapshot.trackId).toString();
         if (DebugFlags.enabled) {
            Log.i("HyperGlow", "[AodProjection] " + var8);
            DiagnosticTraceLogger.INSTANCE.log("I", "AodProjection", var8);
         }

      }
   }

   /**
    * Builds and conditionally sends the full display state for one snapshot. positionEpochMs is
    * the wall-clock time used for position estimation, intro timing and credit timing, and gate is
    * passed through to the session gate's publish check.
    */
   public static void publish(LyricsSnapshot snapshot, long positionEpochMs, SurfaceProfileGate gate) {
      // Refreshes device state first, at most once per second, regardless of whether this snapshot
      // is later published.
      pendingSeqRefresh(positionEpochMs);
      SpicyBridgeDocument current = store.currentDocument();
      // Only a document that matches the snapshot is used for display. The unfiltered current
      // document is still passed to shouldPublish at the end.
      SpicyBridgeDocument doc = current != null && current.matches(snapshot) ? current : null;
      Context settingsContext = appContext;
      AodRenderConfig settings = settingsContext != null ? AppServices.settings.loadAodSettings(settingsContext) : new AodRenderConfig();
      Context customizationContext = appContext;
      CompiledCustomization compiled = customizationContext != null ? AppServices.customizations.getCustomization(customizationContext) : null;
      Map profiles;
      // A compiled "aod" profile, when present, overrides the plain settings for enabled, duet and
      // metadata visibility.
      CompiledSurfaceProfile aodProfile =
         compiled != null && (profiles = compiled.profiles) != null ? (CompiledSurfaceProfile)profiles.get("aod") : null;
      boolean nextAodEnabled = aodProfile != null ? aodProfile.enabled : settings.aodEnabled;
      boolean hasAodProfile = aodProfile != null;
      boolean preference = settings.aodEnabled;
      // Boolean.valueOf(...).equals handles a null aodEnabled. The first call stores the value
      // without logging because prev is null.
      if (!Boolean.valueOf(nextAodEnabled).equals(aodEnabled)) {
         Boolean prev = aodEnabled;
         aodEnabled = nextAodEnabled;
         if (prev != null) {
            String message = "AOD enabled " + prev + "->" + nextAodEnabled + " profile=" + hasAodProfile + " preference=" + preference;
            if (DebugFlags.enabled) {
               Log.i("HyperGlow", "[AodProjection] " + message);
               DiagnosticTraceLogger.INSTANCE.log("I", "AodProjection", message);
            }
         }
      }

      Map lockscreenProfiles;
      CompiledSurfaceProfile lockscreenProfile;
      // A "lockscreen" profile overrides settings.lockscreenEnabled in the same way; this value
      // feeds credit eligibility and the published state.
      boolean lockscreen =
         compiled != null
               && (lockscreenProfiles = compiled.profiles) != null
               && (lockscreenProfile = (CompiledSurfaceProfile)lockscreenProfiles.get("lockscreen")) != null
            ? lockscreenProfile.enabled
            : settings.lockscreenEnabled;
      boolean duet = aodProfile != null ? aodProfile.duetEnabled : settings.duetEnabled;
      long introMinDurationMs = settings.songIntroDurationMs;
      // Locked because the intro block below reads minDurationMs under the same lock.
      synchronized(animState) {
         animState.minDurationMs = MathUtils.sanitizeDuration(introMinDurationMs);
      }

      int lineHoldMs = ActionButton.lineHoldMs();
      long liveProgressMs = snapshot.progressMs;
      if (snapshot.playing) {
         // Estimates the live position from the last report. For example, progressMs 30000
         // reported at epoch 1000, with now 3000 and speed 1.5, gives 30000 + 2000 × 1.5 = 33000.
         // A negative elapsed time counts as 0.
         long elapsedMs = positionEpochMs - snapshot.progressUpdatedAtMs;
         liveProgressMs += (long)((elapsedMs < 0L ? 0L : elapsedMs) * snapshot.playbackSpeed);
      }

      // Clamped to [0, durationMs], so an estimate past the end shows the last moment of the
      // track.
      long positionMs = RangeUtils.coerceIn(liveProgressMs, 0L, snapshot.durationMs);
      boolean metadataVisible = aodProfile != null ? aodProfile.metadataVisible : !StringUtils.areEqual(settings.metadataVisible, "hide");
      // A matching document with an unsynced type counts as unsupported: it gives no active line
      // and forces the NONE phase.
      SpicyBridgeDocument usableDoc = doc != null && isSyncedType(doc.syncType) ? doc : null;
      boolean unsupportedDoc = doc != null && usableDoc == null;
      boolean noLyrics = snapshot.status.equals("no_lyrics");
      // A "no_lyrics" status overrides any document, so timed is false and active is cleared
      // below.
      boolean timed = !noLyrics && usableDoc != null && hasTimedLyrics(usableDoc);

      // Lead vocals win over other lines, other lines over interludes; the latest start wins within each kind.
      LyricSegment active;
      if (usableDoc != null) {
         LyricSegment otherLine = null;
         LyricSegment interlude = null;
         active = null;
         for (LyricSegment segment : (ArrayList<LyricSegment>)usableDoc.segments) {
            long start = segment.startMs;
            String kind = segment.kind;
            // Segments are half-open intervals: a segment from 4000 to 6000 covers position 4000
            // but not 6000. Because of the >= comparison, a later segment in the list with the
            // same start replaces an earlier one.
            if (positionMs >= start && positionMs < segment.endMs) {
               if (kind.equals("LEAD")) {
                  if (active == null || start >= active.startMs) {
                     active = segment;
                  }
               } else if (kind.equals("INTERLUDE")) {
                  if (interlude == null || start >= interlude.startMs) {
                     interlude = segment;
                  }
               } else if (otherLine == null || start >= otherLine.startMs) {
                  otherLine = segment;
               }
            }
         }

         if (active == null) {
            active = otherLine == null ? interlude : otherLine;
         }
      } else {
         active = null;
      }

      // A "no_lyrics" status hides any line even if the document has segments covering this
      // position.
      if (noLyrics) {
         active = null;
      }

      boolean singleLine = StringUtils.areEqual(settings.metadataLayout, "single");
      String title = snapshot.title;
      String artist = snapshot.artist;
      String metadataText;
      // Title and artist drop null and blank parts. Single layout joins them with " · ", so title
      // "A" and artist "B" give "A · B". Other layouts put them on separate lines.
      if (singleLine) {
         Iterable parts = CollectionUtils.listOfNotNull(new String[]{title, artist});
         ArrayList<Object> nonBlank = new ArrayList<>();
         for (Object part : parts) {
            if (!TextChecks.isBlank((String)part)) {
               nonBlank.add(part);
            }
         }

         metadataText = IterableOps.joinToString(nonBlank, " \u00b7 ", null, null, null, 62);
      } else {
         Iterable parts = CollectionUtils.listOfNotNull(new String[]{title, artist});
         ArrayList<Object> nonBlank = new ArrayList<>();
         for (Object part : parts) {
            if (!TextChecks.isBlank((String)part)) {
               nonBlank.add(part);
            }
         }

         // The replace also turns any middle dot inside the title or artist into a line break.
         metadataText = IterableOps.joinToString(nonBlank, "\n", null, null, null, 62).replace('\u00b7', '\n');
      }

      String primaryText = snapshot.fallbackText;
      // The snapshot's fallback text is kept only when no document matched at all, the status is
      // "ready" and the text is not blank.
      if (unsupportedDoc || noLyrics || doc != null || !snapshot.status.equals("ready") || TextChecks.isBlank(primaryText)) {
         primaryText = null;
      }

      LyricSegment activeInterlude = active != null && active.kind.equals("INTERLUDE") ? active : null;
      // NONE for an unsupported document or no lyrics. INTERLUDE when the active segment is an
      // interlude, or when a usable document has nothing active and no fallback text is available.
      // UNKNOWN when there is neither a document nor text. ACTIVE otherwise.
      LinePhase phase = !unsupportedDoc && !noLyrics
         ? activeInterlude != null ? LinePhase.INTERLUDE
         : active == null && primaryText == null ? usableDoc != null ? LinePhase.INTERLUDE : LinePhase.UNKNOWN : LinePhase.ACTIVE
         : LinePhase.NONE;

      // Earliest start of the selected segments after the current position.
      Long nextStartMs;
      // Takes the segments kept by the selector filter, maps them to start times, keeps those that
      // PositionFilter accepts for positionMs, and then takes the minimum by hand. The result is
      // null when nothing qualifies or no usable document exists.
      if (usableDoc != null) {
         Sequence segments = IterableOps.asSequence(usableDoc.segments);
         SegmentSelectors segmentFilter = new SegmentSelectors(2);
         FilteringSequence filtered = new FilteringSequence(segments, true, segmentFilter);
         SegmentSelectors startOf = new SegmentSelectors(3);
         TransformingSequence starts = new TransformingSequence(filtered, startOf);
         PositionFilter upcoming = new PositionFilter(1);
         upcoming.positionMs = positionMs;
         Iterator iterator = new FilteringSequence(starts, true, upcoming).iterator();
         Comparable earliest;
         if (!iterator.hasNext()) {
            earliest = null;
         } else {
            earliest = (Comparable)iterator.next();
            while (iterator.hasNext()) {
               Comparable candidate = (Comparable)iterator.next();
               if (earliest.compareTo(candidate) > 0) {
                  earliest = candidate;
               }
            }
         }

         nextStartMs = (Long)earliest;
      } else {
         nextStartMs = null;
      }

      // Decides whether the title/artist intro is shown instead of a lyric line.
      boolean introShowing;
      // Labeled breaks choose the result: leaving introVisible yields true, leaving introHidden
      // yields false. With song-change info disabled, the intro is always hidden.
      introDone: {
         introHidden: {
            if (settings.songChangeInfoEnabled) {
               TrackKey introKey = new TrackKey();
               introKey.producer = snapshot.producer;
               introKey.generation = snapshot.generation;
               introKey.track = snapshot.trackId;
               boolean hasMetadataText = !TextChecks.isBlank(metadataText);
               float speed = snapshot.playbackSpeed;
               boolean hasDoc = doc != null;
               IntroInput input = new IntroInput(introKey, hasMetadataText, phase, positionMs, nextStartMs, speed, positionEpochMs, hasDoc);
               introVisible: {
                  synchronized(animState) {
                     // Without a document, an ACTIVE phase can only come from fallback text, so it
                     // is downgraded to UNKNOWN for intro purposes.
                     if (!hasDoc && phase == LinePhase.ACTIVE) {
                        input = new IntroInput(introKey, hasMetadataText, LinePhase.UNKNOWN, positionMs, nextStartMs, speed, positionEpochMs, hasDoc);
                     }

                     // A new producer, generation and track resets the machine to PENDING, so each
                     // track gets its own intro.
                     if (!StringUtils.areEqual(animState.trackKey, input.session)) {
                        animState.trackKey = input.session;
                        animState.phase = IntroPhase.PENDING;
                        animState.shownAtMs = 0L;
                        animState.startedUnknown = false;
                     }

                     // With no metadata text, nothing can be shown, so the intro is hidden and its
                     // phase is left unchanged.
                     if (input.metadataAvailable) {
                        IntroPhase introPhase = animState.phase;
                        IntroPhase complete = IntroPhase.COMPLETE;
                        if (introPhase != complete) {
                           IntroPhase showing = IntroPhase.SHOWING;
                           if (introPhase == showing) {
                              // startedUnknown records that the intro began before the lyric phase
                              // was known. It is cleared once the phase turns out to be INTERLUDE
                              // or NONE.
                              if (animState.startedUnknown) {
                                 LinePhase inputPhase = input.lyricState;
                                 if (inputPhase == LinePhase.INTERLUDE || inputPhase == LinePhase.NONE) {
                                    animState.startedUnknown = false;
                                 }
                              }

                              // Time-based completion. For example, with shownAtMs 10000 and a
                              // minimum of 5000, the intro stays at now 14000 and completes at
                              // 15000. A negative minimum skips this check.
                              long shownFor = input.nowElapsedMs - animState.shownAtMs;
                              long shownMs = shownFor < 0L ? 0L : shownFor;
                              long minDurationMs = animState.minDurationMs;
                              if (minDurationMs >= 0L && shownMs >= minDurationMs) {
                                 animState.phase = complete;
                                 animState.shownAtMs = 0L;
                                 break introHidden;
                              }

                              // While the intro is showing, lyric ordinal 0, 2 or 3 keeps it
                              // visible. Ordinal 1 ends it, as DEFERRED if the intro started in
                              // UNKNOWN and as COMPLETE otherwise. Any other ordinal throws.
                              int ordinal = input.lyricState.ordinal();
                              if (ordinal != 0) {
                                 if (ordinal == 1) {
                                    animState.phase = animState.startedUnknown ? IntroPhase.DEFERRED : complete;
                                    animState.shownAtMs = 0L;
                                    animState.startedUnknown = false;
                                    break introHidden;
                                 }

                                 if (ordinal != 2 && ordinal != 3) {
                                    throw new NoWhenBranchMatchedException();
                                 }
                              }

                              break introVisible;
                           }

                           // Not yet shown: intro ordinal 0 and intro ordinal 2 each apply their
                           // own start rules, and any other intro phase stays hidden.
                           int ordinal = introPhase.ordinal();
                           if (ordinal != 0) {
                              if (ordinal != 2) {
                                 break introHidden;
                              }

                              // For intro ordinal 2, lyric ordinals 0 and 1 keep the intro hidden.
                              // Ordinal 2 starts it only with at least 3000 ms of lead time, and
                              // ordinal 3 starts it directly.
                              int phaseOrdinal = input.lyricState.ordinal();
                              if (phaseOrdinal == 0 || phaseOrdinal == 1) {
                                 break introHidden;
                              }

                              if (phaseOrdinal != 2) {
                                 if (phaseOrdinal != 3) {
                                    throw new NoWhenBranchMatchedException();
                                 }
                              } else if (IntroState.leadTimeMs(input) < 3000L) {
                                 break introHidden;
                              }
                           } else {
                              // For intro ordinal 0, lyric ordinal 1 moves the state to DEFERRED.
                              // Ordinal 2 also defers when lead time is under 3000 ms. Otherwise
                              // the intro starts.
                              int phaseOrdinal = input.lyricState.ordinal();
                              if (phaseOrdinal != 0) {
                                 if (phaseOrdinal == 1) {
                                    animState.phase = IntroPhase.DEFERRED;
                                    break introHidden;
                                 }

                                 if (phaseOrdinal != 2) {
                                    if (phaseOrdinal != 3) {
                                       throw new NoWhenBranchMatchedException();
                                    }
                                 } else if (IntroState.leadTimeMs(input) < 3000L) {
                                    animState.phase = IntroPhase.DEFERRED;
                                    break introHidden;
                                 }
                              }
                           }

                           // Starting the intro records the start time and whether the lyric phase
                           // was still UNKNOWN, which decides later between DEFERRED and COMPLETE.
                           animState.phase = showing;
                           animState.shownAtMs = input.nowElapsedMs;
                           animState.startedUnknown = input.lyricState == LinePhase.UNKNOWN;
                           break introVisible;
                        }
                     }

                     break introHidden;
                  }
               }

               introShowing = true;
               break introDone;
            }
         }

         introShowing = false;
      }

      TrackKey creditKey = new TrackKey();
      creditKey.producer = snapshot.producer;
      creditKey.generation = snapshot.generation;
      creditKey.track = snapshot.trackId;
      // The credit needs timed lyrics, active playback, and at least one of the AOD and lockscreen
      // surfaces enabled.
      boolean creditEligible = timed && snapshot.playing && (nextAodEnabled || lockscreen);

      // The credit is shown for up to 10 s, starting 700 ms after the last lead line ends.
      boolean showCredit;
      creditDone: {
         synchronized(highlightGate) {
            if (doc != null) {
               // A different track clears the credit timer, so each track can show its credit
               // once.
               if (!StringUtils.areEqual(highlightGate.key, creditKey)) {
                  highlightGate.key = creditKey;
                  highlightGate.stamp = -1L;
               }

               long lastLeadEndMs = 0L;
               for (LyricSegment segment : (ArrayList<LyricSegment>)doc.segments) {
                  if (segment.kind.equals("LEAD") && !TextChecks.isBlank(segment.text)) {
                     // Uses the earlier of textEndMs and endMs for non-blank LEAD segments. For
                     // example, endMs 180000 with textEndMs 179500 gives 179500, so the credit
                     // becomes due at 180200.
                     lastLeadEndMs = Math.max(lastLeadEndMs, Math.min(segment.textEndMs, segment.endMs));
                  }
               }

               long creditStartMs = 700L + lastLeadEndMs;
               // Seeking back before the credit start clears the stamp, so passing that point
               // again gives a fresh 10-second window.
               if (positionMs < creditStartMs) {
                  highlightGate.stamp = -1L;
               }

               // The credit text must be non-blank and at most 500 characters long, and the
               // document must have synced type with at least one lead line ending after 0.
               if (creditEligible
                  && isSyncedType(doc.syncType)
                  && lastLeadEndMs > 0L
                  && positionMs >= creditStartMs
                  && !TextChecks.isBlank(doc.responseCredit)
                  && doc.responseCredit.length() <= 500) {
                  // The first eligible publish stamps the wall-clock time. Later publishes measure
                  // the window from that stamp.
                  if (highlightGate.stamp < 0L) {
                     highlightGate.stamp = positionEpochMs;
                  }

                  long creditSince = highlightGate.stamp;
                  // With stamp 200000, epoch 205000 shows the credit and 210000 does not. It stays
                  // hidden until a seek back or a track change resets the stamp, and a clock
                  // earlier than the stamp also hides it.
                  showCredit = positionEpochMs >= creditSince && positionEpochMs - creditSince < 10000L;
                  break creditDone;
               }
            }
         }

         showCredit = false;
      }

      // The intro and the credit replace the lyric line, which also clears the duet line, the
      // words and the active index.
      if (introShowing || showCredit) {
         active = null;
      }

      // In duet mode a second line is shown: an overlapping line, else the last finished one, else the next one.
      LyricSegment secondary;
      // Duet mode requires a non-null active line. An active interlude leaves candidates empty, so
      // it never gets a second line.
      if (duet && active != null && usableDoc != null) {
         List candidates = EmptyItems.INSTANCE;
         ArrayList segments = usableDoc.segments;
         if (!active.kind.equals("INTERLUDE")) {
            Sequence all = IterableOps.asSequence(segments);
            SegmentFilter overlapping = new SegmentFilter(0);
            overlapping.segment = active;
            overlapping.time = positionMs;
            // The overlap filter keeps segments related to the active one at this position. They
            // are sorted by the given comparator, and only the first is kept.
            List overlap = SequenceOps.toList(SequenceOps.take(SequenceOps.sortedWith(new FilteringSequence(all, true, overlapping), new SegmentComparators(16)), 1));
            if (!overlap.isEmpty()) {
               candidates = overlap;
            } else {
               Sequence before = IterableOps.asSequence(segments);
               SegmentFilter finished = new SegmentFilter(1);
               finished.segment = active;
               finished.time = positionMs;
               Iterator finishedIterator = new FilteringSequence(before, true, finished).iterator();
               Object latest;
               // Latest endMs among finished segments; on ties the earlier segment in the list is
               // kept because the comparison is strict.
               if (!finishedIterator.hasNext()) {
                  latest = null;
               } else {
                  latest = finishedIterator.next();
                  if (finishedIterator.hasNext()) {
                     long latestEndMs = ((LyricSegment)latest).endMs;
                     do {
                        Object candidate = finishedIterator.next();
                        long candidateEndMs = ((LyricSegment)candidate).endMs;
                        if (latestEndMs < candidateEndMs) {
                           latestEndMs = candidateEndMs;
                           latest = candidate;
                        }
                     } while (finishedIterator.hasNext());
                  }
               }

               LyricSegment previousLine = (LyricSegment)latest;
               if (previousLine != null) {
                  candidates = CollectionUtils.listOf(previousLine);
               } else {
                  Sequence after = IterableOps.asSequence(segments);
                  SegmentFilter upcomingLines = new SegmentFilter(2);
                  upcomingLines.segment = active;
                  upcomingLines.time = positionMs;
                  Iterator upcomingIterator = new FilteringSequence(after, true, upcomingLines).iterator();
                  Object earliestLine;
                  // Earliest startMs among upcoming segments; ties keep the first one found.
                  if (!upcomingIterator.hasNext()) {
                     earliestLine = null;
                  } else {
                     earliestLine = upcomingIterator.next();
                     if (upcomingIterator.hasNext()) {
                        long earliestStartMs = ((LyricSegment)earliestLine).startMs;
                        do {
                           Object candidate = upcomingIterator.next();
                           long candidateStartMs = ((LyricSegment)candidate).startMs;
                           if (earliestStartMs > candidateStartMs) {
                              earliestStartMs = candidateStartMs;
                              earliestLine = candidate;
                           }
                        } while (upcomingIterator.hasNext());
                     }
                  }

                  LyricSegment nextLine = (LyricSegment)earliestLine;
                  if (nextLine != null) {
                     candidates = CollectionUtils.listOf(nextLine);
                  }
               }
            }
         }

         secondary = (LyricSegment)IterableOps.firstOrNull(candidates);
      } else {
         secondary = null;
      }

      // True when CollectionUtils.isReferenced accepts the document and this line's annotation
      // readings. Then the translation, word text, romanized words and annotations of the active
      // line are blanked.
      boolean hideActiveText;
      if (active != null) {
         ArrayList annotations = active.annotations;
         ArrayList<Object> values = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(annotations, 10));
         for (AodStateReading annotation : (ArrayList<AodStateReading>)annotations) {
            values.add(annotation.reading);
         }

         hideActiveText = CollectionUtils.isReferenced(doc, values);
      } else {
         hideActiveText = false;
      }

      boolean hideSecondaryText;
      if (secondary != null) {
         ArrayList annotations = secondary.annotations;
         ArrayList<Object> values = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(annotations, 10));
         for (AodStateReading annotation : (ArrayList<AodStateReading>)annotations) {
            values.add(annotation.reading);
         }

         hideSecondaryText = CollectionUtils.isReferenced(doc, values);
      } else {
         hideSecondaryText = false;
      }

      // Priority is credit, then intro, then the active line's text. With no active line, a
      // missing document outside "loading" shows the fallback text. Every other case shows the "♪"
      // note, for example a usable document in a gap or any "loading" status.
      if (showCredit) {
         primaryText = doc != null ? doc.responseCredit : null;
         if (primaryText == null) {
            primaryText = "";
         }
      } else if (introShowing) {
         primaryText = metadataText;
      } else if (!unsupportedDoc && !noLyrics) {
         if (active != null) {
            primaryText = active.text;
         } else if (usableDoc == null && !snapshot.status.equals("loading")) {
            if (primaryText == null) {
               primaryText = "\u266a";
            }
         } else {
            primaryText = "\u266a";
         }
      } else {
         primaryText = "\u266a";
      }

      String translation;
      // Translation is empty during the credit, the intro, an unsupported document or no lyrics,
      // and also when the active text is hidden.
      if (!showCredit && !introShowing && !unsupportedDoc && !noLyrics && !hideActiveText) {
         translation = active != null ? active.translation : null;
         if (translation == null) {
            translation = "";
         }
      } else {
         translation = "";
      }

      String romanization;
      // Romanization follows the same rules as the translation except hideActiveText, which it
      // does not check.
      if (!showCredit && !introShowing && !unsupportedDoc && !noLyrics) {
         romanization = active != null ? active.romanization : null;
         if (romanization == null) {
            romanization = "";
         }
      } else {
         romanization = "";
      }

      boolean playing = snapshot.playing;
      boolean keepAliveEnabled = settings.keepAwake;
      boolean keepAliveUntimed = settings.keepAwakeUnsynced;
      // Keep-alive is wanted only while playing with AOD and keep-awake enabled, and for untimed
      // lyrics only when keepAwakeUnsynced is also set. The tracker then decides the final value.
      boolean wantKeepAlive = playing && nextAodEnabled && keepAliveEnabled && (timed || keepAliveUntimed);
      TrackKey keepAliveKey = new TrackKey();
      keepAliveKey.producer = snapshot.producer;
      keepAliveKey.generation = snapshot.generation;
      keepAliveKey.track = snapshot.trackId;
      KeepAliveDecision decision = snapshotCache.evaluate(
         new KeepAliveInput(keepAliveKey, playing, nextAodEnabled, keepAliveEnabled, settings.keepAwakeDurationMs), positionEpochMs, wantKeepAlive
      );
      boolean hasPrimaryText = !TextChecks.isBlank(primaryText);
      boolean playingNow = snapshot.playing;
      // The hashCode is widened to long and the sign bit is masked off, so the value is never
      // negative. A negative hash becomes a large positive number.
      long trackHash = (snapshot.producer + "\0" + snapshot.generation + "\0" + snapshot.trackId).hashCode() & 0x7fffffffffffffffL;
      boolean repairCapture = settings.seamlessTransitionEnabled;
      boolean keepAliveNow = decision.keepAlive;
      boolean musicCoverVisible = settings.experimentalPositionFollowing;
      // These settings values map by position onto AodDisplayState's constructor parameters. Their
      // order here must match that constructor.
      String musicCoverUrl = settings.burnInPattern;
      long musicCoverCacheKey = settings.burnInIntervalMs;
      boolean lyricsBlurred = settings.suppressStockAodContent;
      boolean leadVisible = settings.aodRotateWithDevice;
      String fontName = settings.aodRotationMode;
      float fontScale = settings.aodCanvasAnchor;
      long fadeDurationMs = settings.aodRotationSettleMs;
      float lineSpacing = settings.aodCanvasAnchorLandscape;
      float letterSpacing = settings.aodLandscapeTextScale;
      float textSize = settings.aodCanvasPaddingPortraitXPercent;
      float secondaryTextSize = settings.aodCanvasPaddingPortraitYPercent;
      float glowRadius = settings.aodCanvasPaddingLandscapeXPercent;
      float blurRadius = settings.aodCanvasPaddingLandscapeYPercent;
      String lineMode = timed ? "timed" : "song";
      // Like trackHash but also keyed on timed versus song mode. A hash of exactly 0 is replaced
      // by 1, so lineTargetId is never 0.
      long lineHash = (snapshot.producer + "|" + snapshot.generation + "|" + snapshot.trackId + "|" + lineMode).hashCode();
      Long nonZeroHash = lineHash;
      long activeEndMs = 0L;
      if (lineHash == 0L) {
         nonZeroHash = null;
      }

      long lineTargetId = nonZeroHash != null ? nonZeroHash : 1L;
      boolean activeBackground = active != null && active.background;
      boolean activeLineLevel = doc != null && active != null && isLineLevel(doc.syncType, active.words.size());
      int activeIndex;
      // Identity search in the segment list; -1 when active is null or not in the usable document.
      if (usableDoc != null) {
         Iterator iterator = usableDoc.segments.iterator();
         activeIndex = 0;
         while (true) {
            if (!iterator.hasNext()) {
               activeIndex = -1;
               break;
            }

            if ((LyricSegment)iterator.next() == active) {
               break;
            }

            activeIndex++;
         }
      } else {
         activeIndex = -1;
      }

      long activeStartMs = active != null ? active.startMs : 0L;
      if (active != null) {
         // The active line ends at the earlier of its text end and its segment end, matching how
         // the credit start is computed.
         activeEndMs = Math.min(active.textEndMs, active.endMs);
      }

      long durationMs = snapshot.durationMs;
      float playbackSpeed = snapshot.playbackSpeed;
      Iterable activeWords = active != null ? active.words : null;
      if (activeWords == null) {
         activeWords = EmptyItems.INSTANCE;
      }

      // Words are copied with their timings unchanged. Only text and romanized text are blanked
      // when the active text is hidden.
      ArrayList<AodStateWireWord> words = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(activeWords, 10));
      for (AodStateWireWord word : (Iterable<AodStateWireWord>)activeWords) {
         words.add(new AodStateWireWord(hideActiveText ? "" : word.text, hideActiveText ? "" : word.romanized, word.startMs, word.endMs, word.boundaryAfter, word.sourceStart, word.sourceEnd));
      }

      Iterable activeAnnotations = active != null ? active.annotations : null;
      if (activeAnnotations == null) {
         activeAnnotations = EmptyItems.INSTANCE;
      }

      // Hidden text also drops annotations. The null check below then turns them into an empty
      // list.
      if (hideActiveText) {
         activeAnnotations = null;
      }

      if (activeAnnotations == null) {
         activeAnnotations = EmptyItems.INSTANCE;
      }

      ArrayList<AodStateReading> annotations = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(activeAnnotations, 10));
      for (AodStateReading annotation : (Iterable<AodStateReading>)activeAnnotations) {
         annotations.add(new AodStateReading(annotation.start, annotation.end, annotation.reading));
      }

      LyricSecondLine secondaryLine;
      // The secondary line gets the same treatment as the active line. When hidden, its words pass
      // through LyricSegment.withoutText and firstText is blanked. Its index uses the same
      // identity search.
      if (secondary != null) {
         ArrayList secondaryWords = secondary.words;
         if (hideSecondaryText) {
            ArrayList<Object> stripped = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(secondaryWords, 10));
            for (AodStateWireWord word : (ArrayList<AodStateWireWord>)secondaryWords) {
               stripped.add(LyricSegment.withoutText(word));
            }

            secondaryWords = stripped;
         }

         int secondaryIndex;
         if (usableDoc != null) {
            Iterator iterator = usableDoc.segments.iterator();
            secondaryIndex = 0;
            while (true) {
               if (!iterator.hasNext()) {
                  secondaryIndex = -1;
                  break;
               }

               if ((LyricSegment)iterator.next() == secondary) {
                  break;
               }

               secondaryIndex++;
            }
         } else {
            secondaryIndex = -1;
         }

         String secondaryText = secondary.text;
         String secondaryFirstText = hideSecondaryText ? "" : secondary.firstText();
         String secondarySecondText = secondary.secondText();
         boolean secondaryBackground = secondary.background;
         long secondaryStartMs = secondary.startMs;
         long secondaryEndMs = Math.min(secondary.textEndMs, secondary.endMs);
         // Fresh copies, so the published state does not share word, annotation or part objects
         // with the document.
         ArrayList<AodStateWireWord> projectedWords = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(secondaryWords, 10));
         for (AodStateWireWord word : (ArrayList<AodStateWireWord>)secondaryWords) {
            projectedWords.add(new AodStateWireWord(word.text, word.romanized, word.startMs, word.endMs, word.boundaryAfter, word.sourceStart, word.sourceEnd));
         }

         Iterable secondaryAnnotations = secondary.annotations;
         if (hideSecondaryText) {
            secondaryAnnotations = null;
         }

         if (secondaryAnnotations == null) {
            secondaryAnnotations = EmptyItems.INSTANCE;
         }

         ArrayList<AodStateReading> projectedAnnotations = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(secondaryAnnotations, 10));
         for (AodStateReading annotation : (Iterable<AodStateReading>)secondaryAnnotations) {
            projectedAnnotations.add(new AodStateReading(annotation.start, annotation.end, annotation.reading));
         }

         ArrayList secondaryParts = secondary.vocalParts;
         ArrayList<AodDisplayLayoutGroup> projectedParts = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(secondaryParts, 10));
         for (AodDisplayLayoutGroup part : (ArrayList<AodDisplayLayoutGroup>)secondaryParts) {
            projectedParts.add(new AodDisplayLayoutGroup(part.start, part.end, part.kind, part.keepTogether, part.confidence));
         }

         secondaryLine = new LyricSecondLine(
            secondaryText,
            secondaryFirstText,
            secondarySecondText,
            secondaryBackground,
            secondaryStartMs,
            secondaryEndMs,
            projectedWords,
            projectedAnnotations,
            projectedParts,
            secondaryIndex
         );
      } else {
         secondaryLine = null;
      }

      Iterable activeParts = active != null ? active.vocalParts : null;
      if (activeParts == null) {
         activeParts = EmptyItems.INSTANCE;
      }

      ArrayList<AodDisplayLayoutGroup> vocalParts = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(activeParts, 10));
      for (AodDisplayLayoutGroup part : (Iterable<AodDisplayLayoutGroup>)activeParts) {
         vocalParts.add(new AodDisplayLayoutGroup(part.start, part.end, part.kind, part.keepTogether, part.confidence));
      }

      // While the credit shows, content mode, style, animation and overflow are forced to
      // "credit", "Minimal", "Off" and "Wrap", and metadata is hidden.
      String layoutMode = settings.getWeight();
      String contentMode = showCredit ? "credit" : settings.getTextSize();
      int lineCount = settings.getTextSizeCustom();
      String timeMode = settings.getSecondaryMode();
      String style = showCredit ? "Minimal" : settings.getAnimation();
      String animation = showCredit ? "Off" : settings.getGlow();
      String sourceLabel = snapshot.lineSyncFillMode;
      String overflow = showCredit ? "Wrap" : settings.getOverflowMode();
      // The sync label reads "None" for a no-lyrics status; otherwise it passes through the
      // snapshot's transition mode.
      String syncLabel = noLyrics ? "None" : snapshot.transitionMode;
      String alignment = settings.getFontFamily();
      String colorMode = settings.getAlignment();
      boolean showMetadata = metadataVisible && !showCredit;
      String fontWeight = settings.getMetadataAnchor();
      String position = settings.getMetadataLayout();
      boolean dynamicContrast = settings.getAdaptiveSectioning();
      AodDisplayState state = new AodDisplayState(
         hasPrimaryText,
         playingNow,
         false,
         lineHoldMs,
         trackHash,
         nextAodEnabled,
         lockscreen,
         repairCapture,
         keepAliveNow,
         musicCoverVisible,
         musicCoverUrl,
         musicCoverCacheKey,
         lyricsBlurred,
         leadVisible,
         fontName,
         fontScale,
         fadeDurationMs,
         lineSpacing,
         letterSpacing,
         textSize,
         secondaryTextSize,
         glowRadius,
         blurRadius,
         secondaryLine,
         lineTargetId,
         primaryText,
         romanization,
         translation,
         metadataText,
         activeBackground,
         activeLineLevel,
         activeStartMs,
         activeEndMs,
         durationMs,
         positionMs,
         positionEpochMs,
         playbackSpeed,
         words,
         annotations,
         vocalParts,
         layoutMode,
         contentMode,
         lineCount,
         timeMode,
         style,
         animation,
         sourceLabel,
         overflow,
         syncLabel,
         alignment,
         colorMode,
         showMetadata,
         fontWeight,
         position,
         dynamicContrast,
         activeIndex,
         4,
         16384
      );
      ProjectionGate publishGate = session;
      DocumentStore documents = store;
      // A paused snapshot publishes nothing and leaves keepAlive unchanged.
      // The pause reaches SystemUI as a brief state instead, as does the resume.
      if (!snapshot.playing
         && publishGate.shouldPublish(gate, snapshot, documents.lastSnapshot(), current, documents.currentDocument())
         && documents.accepts(snapshot)) {
         StateBroadcaster.INSTANCE.publishPlayback(false);
      }
      // Only a playing snapshot that passes both the session gate and the document store updates
      // keepAlive and sends the full state. The log runs first so it can compare against the old
      // value.
      if (publishGate.shouldPublish(gate, snapshot, documents.lastSnapshot(), current, documents.currentDocument())
         && documents.accepts(snapshot)
         && snapshot.playing) {
         logKeepAlive(keepAliveNow, doc, snapshot);
         keepAlive = keepAliveNow;
         StateBroadcaster.INSTANCE.publishPlayback(true);
         StateBroadcaster.INSTANCE.publish(state);
      }
   }

   /**
    * Throttled to one refresh per 1000 ms of epoch time. For example, with a last refresh at 5000,
    * now 5600 is skipped and 6000 refreshes. The timestamp is updated only when a context exists,
    * so without one every call checks again.
    */
   public static void pendingSeqRefresh(long now) {
      if (now - lastProjectMs >= 1000L) {
         Context context = appContext;
         if (context != null) {
            lastProjectMs = now;
            StateBroadcaster.INSTANCE.refreshEnvironment(DeviceStateReader.INSTANCE.read(context), ActionButton.lineHoldMs());
         }
      }
   }

   /**
    * Cancels the track job and forgets the last track; the other jobs keep running.
    */
   public final synchronized void clearAll() {
      this.cancelTrackJob();
      lastTrack = null;
   }

   /**
    * Cancels any running track job and clears trackKey, so the next startTrackJob always launches
    * a new job.
    */
   public final synchronized void cancelTrackJob() {
      if (trackJob != null) {
         trackJob.cancel(null);
      }

      trackJob = null;
      trackKey = null;
   }

   /**
    * Bumping counter first means any generation captured by an earlier startRefresh no longer
    * equals counter.value, even before the cancel takes effect.
    */
   public final synchronized void cancelRefresh() {
      synchronized(counter) {
         counter.value++;
      }

      if (refreshJob != null) {
         refreshJob.cancel(null);
      }

      refreshJob = null;
   }

   /**
    * The key has the form "producer:generation:track". A still-active load for the same key is
    * left alone. Otherwise cancelLoad runs before lastKey is set, because cancelLoad blanks
    * lastKey.
    */
   public final synchronized void loadTrack(LyricsSnapshot snapshot) {
      String key = snapshot.producer + ":" + snapshot.generation + ":" + snapshot.trackId;
      Job job = loadJob;
      if (job != null && job.isActive() && StringUtils.areEqual(lastKey, key)) {
         return;
      }

      this.cancelLoad();
      TrackKey requested = new TrackKey();
      requested.producer = snapshot.producer;
      requested.generation = snapshot.generation;
      requested.track = snapshot.trackId;
      lastKey = key;
      loadJob = Coroutines.launch(scope, null, new TrackJobBlock(requested, null, 0), 3);
   }

   /**
    * Cancels refresh, state and load work, opens a new session on the publish gate, and sends a
    * blank state directly to StateBroadcaster without the gate checks that publish uses. The
    * keep-alive tracker is cleared only when the track is not ready.
    */
   public final synchronized void publishEmpty(boolean trackReady, boolean timedReady) {
      this.cancelRefresh();
      synchronized(session) {
         session.stamp += 1L;
         session.key = null;
      }

      this.cancelStateJob();
      this.cancelLoad();
      if (!trackReady) {
         synchronized(snapshotCache) {
            snapshotCache.trackKey = null;
            snapshotCache.sinceMs = 0L;
            snapshotCache.lastInput = null;
         }
      }

      // Keep-alive survives only when the track is ready and was already on; in every other case
      // it is forced off.
      boolean nextKeep = trackReady && keepAlive;
      if (!nextKeep) {
         keepAlive = false;
      }

      StateBroadcaster.INSTANCE
         .publish(
            new AodDisplayState(
               false,
               trackReady,
               timedReady,
               ActionButton.lineHoldMs(),
               0L,
               false,
               false,
               false,
               nextKeep,
               false,
               null,
               0L,
               false,
               false,
               null,
               0.0F,
               0L,
               0.0F,
               0.0F,
               0.0F,
               0.0F,
               0.0F,
               0.0F,
               null,
               0L,
               null,
               null,
               null,
               null,
               false,
               false,
               0L,
               0L,
               0L,
               0L,
               0L,
               0.0F,
               null,
               null,
               null,
               null,
               null,
               0,
               null,
               null,
               null,
               null,
               null,
               null,
               null,
               null,
               false,
               null,
               null,
               false,
               0,
               -272,
               33554431
            )
         );
   }

   /**
    * Needs a current document; without one, or while the previous lyrics job is still active,
    * nothing is launched.
    */
   public final synchronized void startLyricsJob() {
      Job job = lyricsJob;
      if (job != null && job.isActive()) {
         return;
      }

      SpicyBridgeDocument document = store.currentDocument();
      if (document == null) {
         return;
      }

      lyricsJob = Coroutines.launch(scope, null, new ProjectionJobBlock(document, null, 1), 3);
   }

   /**
    * Relaunches only for a new key or a dead job. Before launching, it sends an empty state marked
    * track-ready, which keeps any current keep-alive.
    */
   public final synchronized void startTrackJob(TrackKey requested) {
      Job job = trackJob;
      if (job == null || !job.isActive() || !StringUtils.areEqual(trackKey, requested)) {
         this.cancelTrackJob();
         trackKey = requested;
         this.publishEmpty(true, false);
         trackJob = Coroutines.launch(scope, null, new TrackJobBlock(requested, null, 1), 3);
      }
   }

   /**
    * Launches only when no refresh is active. The job receives the incremented counter; for
    * example, a counter of 4 gives generation 5.
    */
   public final synchronized void startRefresh() {
      Job job = refreshJob;
      if (job == null || !job.isActive()) {
         long generation;
         synchronized(counter) {
            generation = counter.value += 1L;
         }

         refreshJob = Coroutines.launch(scope, null, new RefreshJobBlock(generation, null), 3);
      }
   }

   /**
    * Runs only when the broadcaster's last event is a FullStateEvent, checked under the
    * broadcaster's lock. The job relaunches when the session key built from the snapshot changes.
    */
   public final synchronized void startStateJob(LyricsSnapshot snapshot) {
      synchronized(StateBroadcaster.INSTANCE) {
         if (!(StateBroadcaster.lastEvent instanceof FullStateEvent)) {
            return;
         }
      }

      FallbackRefreshSession key = buildStateKey(snapshot);
      Job job = stateJob;
      if (job == null || !job.isActive() || !StringUtils.areEqual(stateKey, key)) {
         this.cancelStateJob();
         stateKey = key;
         stateJob = Coroutines.launch(scope, null, new ProjectionJobBlock(key, null, 2), 3);
      }
   }

   /**
    * Blanking lastKey means the next loadTrack call always launches, whatever key it carries.
    */
   public final synchronized void cancelLoad() {
      if (loadJob != null) {
         loadJob.cancel(null);
      }

      loadJob = null;
      lastKey = "";
      pendingSeq = 0L;
   }

   /**
    * Clearing stateKey means the next startStateJob call always launches a new job.
    */
   public final synchronized void cancelStateJob() {
      if (stateJob != null) {
         stateJob.cancel(null);
      }

      stateJob = null;
      stateKey = null;
   }
}
