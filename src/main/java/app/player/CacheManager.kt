/*
 * Runs one cache integrity check at a time and publishes its running flag, progress, total and
 * last report as Compose state. refresh starts check, which resets that state and runs
 * CacheIntegrityCheck on the IO dispatcher. When online, check then passes the returned repair and
 * download IDs to TrackCache and stores the report. Gauge lets callers read progress and its total
 * through g().
 */
package app.player

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.albevel.android.TrackCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object CacheManager {
    val isRunning = mutableStateOf(false)
    val progress = mutableIntStateOf(0)
    val progressMax = mutableIntStateOf(0)
    val lastReport = mutableStateOf<IntegrityReport?>(null)
    fun currentReport(): IntegrityReport? = lastReport.value

    /** [check] in the frame ResumableContinuation, which resumes here. */
    suspend fun refresh(context: Context?): IntegrityReport? = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is ResumableContinuation && c.flags < 0) { c.flags = c.flags and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); c.result }
        else (suspend { check(context!!) }).startCoroutineUninterceptedOrReturn(ResumableContinuation(this, c))
    }

    // Runs one check at a time; returns null while another check is still running.
    private suspend fun check(context: Context): IntegrityReport? {
        // The guard returns before any state is reset, so a running check keeps its progress
        // intact.
        if (isRunning.value) return null
        isRunning.value = true
        // Cleared so currentReport gives null until this check finishes.
        lastReport.value = null
        progress.intValue = 0
        progressMax.intValue = 0
        return try {
            val radio = RadioFlags.current()
            // CacheIntegrityCheck yields the report plus the track IDs to repair and the IDs to
            // download.
            val (report, repairIds, downloadIds) = withContext(Dispatchers.IO) {
                CacheIntegrityCheck(
                    context = context,
                    radio = radio,
                )
            }
            // When offline the report is still stored, but no repair or download starts.
            if (!NetworkUtils.isOffline()) {
                if (repairIds.isNotEmpty()) TrackCache.repair(context.applicationContext, repairIds)
                if (downloadIds.isNotEmpty()) TrackCache.download(context, downloadIds, null)
            }
            lastReport.value = report
            report
        } finally {
            // Runs on success, exception or cancellation, so a failed check does not block later
            // ones; after a failure lastReport stays null.
            isRunning.value = false
        }
    }

    /** An int state as Java reads it: g is its value. */
    class Gauge(private val state: MutableIntState) {
        fun g() = state.intValue
    }

    // The check's progress and its total, as StartupTask divides them.
    @JvmField
    val fetchGate = Gauge(progress)
    @JvmField
    val updateGate = Gauge(progressMax)
}
