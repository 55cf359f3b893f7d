/*
 * Runs IssueReport.reportIssue with the given context as a launchable suspend block; the scope
 * argument and the secondary constructor's continuation are ignored.
 */
package app.player

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class StartupTask2(private val context: Context) : suspend (CoroutineScope) -> Unit {
    constructor(context: Context, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(context)

    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        val app = context
        val report = IssueReport
        report.reportIssue(app)
    }
}
