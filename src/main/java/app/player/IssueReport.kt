package app.player

import android.content.Context

/** The issue report: a pre-filled GitHub issue with the app's metrics. */
object IssueReport {
    suspend fun reportIssue(context: Context) = PlaylistFetcher.reportIssue(context)
}
