/*
 * Drains TrackCache.queue on one IO coroutine while running as a foreground service. Each
 * request's tracks are downloaded, or HQ-upgraded when the request asks, with a notification
 * counting progress; a request with a job id then moves that id from TrackCache's stored job ids
 * into finishedJobs. Once poll returns null, the worker removes the notification and stops the
 * service on the main thread.
 */
package com.albevel.android

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import app.player.downloadTrack
import app.player.upgradeToHq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Works through TrackCache's queue of download requests in the foreground, one track at a time,
 * with a progress notification; HQ requests upgrade the tracks' files instead. Stops when the
 * queue is empty.
 */
class DownloadService : Service() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var worker: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ServiceCompat.startForeground(this, ID, notification(getString(R.string.notif_downloads), 0, 0), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        // A start while the worker is active only re-posts the notification, so later starts do
        // not launch a second worker while one runs.
        if (worker?.isActive != true) worker = scope.launch { work() }
        return START_NOT_STICKY
    }

    private suspend fun work() {
        while (true) {
            val request = TrackCache.queue.poll() ?: break
            request.tracks.forEachIndexed { i, queued ->
                show(request.title, i, request.tracks.size)
                // An entry with an empty title is treated as urn-only and fetched; if that fails,
                // the bare entry is used.
                val track = if (queued.title.isEmpty()) runCatching { ApiClient.getTrack(queued.urn) }.getOrDefault(queued) else queued
                // runCatching keeps one failed track from ending the request or the loop.
                runCatching { if (request.hqUpgrade) upgradeToHq(track) else coroutineScope { downloadTrack(track) } }
            }
            request.jobId?.let {
                TrackCache.finishedJobs.add(it)
                TrackCache.setJobIds(TrackCache.getJobIds() - it)
            }
        }
        withContext(Dispatchers.Main) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    private fun show(title: String, done: Int, total: Int) {
        runCatching { NotificationManagerCompat.from(this).notify(ID, notification(title, done, total)) }
    }

    /**
     * A total of 0 makes the bar indeterminate, as in the first notification.
     */
    private fun notification(title: String, done: Int, total: Int) = NotificationCompat.Builder(this, "downloads")
        .setSmallIcon(R.drawable.ic_download)
        .setContentTitle(title)
        .setProgress(total, done, total == 0)
        .setOngoing(true)
        .build()

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        const val ID = 2
    }
}
