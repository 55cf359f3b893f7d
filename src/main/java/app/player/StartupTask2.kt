package app.player

import android.content.Context

class StartupTask2(private val context: Context) {
    /**
     * Passes the context to IssueReport.reportIssue; any exception propagates to the caller.
     */
    suspend operator fun invoke() {
        val app = context
        val report = IssueReport
        report.reportIssue(app)
    }
}
