/*
 * Decides whether a newer app version is known. When the last check in the update_check
 * preferences is under a day old it answers from that cache; otherwise it fetches on
 * Dispatchers.IO. checkForUpdate is a hand-written suspend function: label 0 reads the cache and
 * either answers or starts the fetch, and label 1 resumes with the fetched VersionInfo, stores it
 * and classifies it. The class also serves as a TextMatcher that flags text equal to versionUrl.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation

class UpdateChecker : TextMatcher {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
        // Only kind 2 derives a URL; any other kind passed here leaves versionUrl null.
        when (kind) {
            2 -> {
                val stableHost = "https://service.example/v1/reports".trim()
                // The version endpoint sits next to the reports endpoint; only plain HTTPS URLs qualify.
                versionUrl = if (
                    stableHost.startsWith("https://") && stableHost.endsWith("/v1/reports") &&
                    !stableHost.contains('?') && !stableHost.contains('#') && !stableHost.contains('@')
                ) {
                    // Replaces the trailing /v1/reports with /v1/version, keeping scheme and host.
                    stableHost.removeSuffix("/v1/reports") + "/v1/version"
                } else {
                    null
                }
            }
        }
    }

    constructor(versionUrl: String?) {
        kind = 1
        this.versionUrl = versionUrl
    }

    override fun result(): Any {
        return this
    }

    override fun toString(): String {
        return when (kind) {
            1 -> "<$versionUrl>"
            else -> super.toString()
        }
    }

    var versionUrl: String? = null

    fun checkForUpdate(context: Context, now: Long, continuation: Continuation<Any?>?): Any? {
        var appContext = context
        var checkedAt = now
        val frame: UpdateCheckContinuation
        // A frame whose label has the sign bit set is this function's own frame being resumed, and
        // the bit is cleared to get the label back.
        if (continuation is UpdateCheckContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = UpdateCheckContinuation(this, continuation)
        }
        var result = frame.result
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = frame.label
        val upToDate = UpToDate.INSTANCE
        val noUpdateInfo = NoUpdateInfo.INSTANCE
        var cachedUpdate: VersionInfo?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            checkedAt = frame.now
            cachedUpdate = frame.cachedUpdate
            appContext = frame.context
            CoreUtils.throwOnFailure(result)
        } else {
            CoreUtils.throwOnFailure(result)
            val prefs = context.getSharedPreferences("update_check", 0)
            val cachedCode = prefs.getLong("version_code", 0L)
            val cachedName = prefs.getString("version_name", null)
            // A cached version counts only with a positive code and a non-blank name.
            cachedUpdate = if (cachedCode > 0L && cachedName != null && !cachedName.isBlank()) {
                VersionInfo(cachedCode, cachedName)
            } else {
                null
            }
            val lastChecked = context.getSharedPreferences("update_check", 0).getLong("checked_at", 0L)
            // A check younger than one day is answered from the cache.
            if (lastChecked > 0L && checkedAt >= lastChecked && checkedAt - lastChecked < 86400000L) {
                if (cachedUpdate == null) {
                    return noUpdateInfo
                }
                // 224 is the installed version code
                if (224L >= cachedUpdate.versionCode) {
                    return upToDate
                }
                val available = UpdateAvailable()
                available.version = cachedUpdate
                return available
            }
            // The values needed after the fetch are saved in the frame before withContext, since a
            // suspended fetch resumes with only the frame.
            frame.context = context
            frame.cachedUpdate = cachedUpdate
            frame.now = checkedAt
            frame.label = 1
            result = CoroutineBuilders.withContext(Dispatchers.IO, BackgroundTask(this, null, 7), frame)
            if (result === suspended) {
                return suspended
            }
        }
        val latest = result as VersionInfo?
        if (latest != null) {
            // A fetched version replaces the cached one. A null fetch only updates checked_at, so
            // for the next day any older cached version decides the answer.
            appContext.getSharedPreferences("update_check", 0).edit()
                .putLong("version_code", latest.versionCode)
                .putString("version_name", latest.versionName)
                .putLong("checked_at", checkedAt)
                .apply()
        } else {
            appContext.getSharedPreferences("update_check", 0).edit().putLong("checked_at", checkedAt).apply()
        }
        if (latest != null) {
            cachedUpdate = latest
        }
        if (cachedUpdate == null) {
            return noUpdateInfo
        }
        // An equal version code counts as up to date.
        if (224L >= cachedUpdate.versionCode) {
            return upToDate
        }
        val available = UpdateAvailable()
        available.version = cachedUpdate
        return available
    }

    override fun handle(text: CharSequence, startPos: Int, endPos: Int, match: MatchResult): Boolean {
        // TextUtils.equals is false against a null versionUrl. On a match the low two flag bits
        // are kept, bit value 4 is set and false is returned; otherwise the flags are untouched
        // and the result is true.
        if (TextUtils.equals(text.subSequence(startPos, endPos), versionUrl)) {
            match.flags = (match.flags and 3) or 4
            return false
        }
        return true
    }
}
