/*
 * Downloads one track into the track cache and reports whether it ends up cached. Data goes first
 * to a ".part" file, from TrackMapper for YouTube tracks or from TrackCache's stream candidates
 * otherwise, and gets its final name only after passing checks. TrackCache's active and queued
 * download sets are shared state: once the urn is marked active, every return or throw removes it
 * again. A success then records the quality, clears failure history, fetches the cover, persists
 * the track entry and fires any pending callback.
 */
package app.player

import com.albevel.android.Track
import com.albevel.android.TrackCache
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns true when the track is already cached or already being downloaded, without waiting for
 * that download; returns false when no source works or the rename fails.
 */
suspend fun CoroutineScope.downloadTrack(track: Track): Boolean {
            // Already cached, or another caller is downloading it.
            if (TrackCache.isCached(track.urn) || TrackCache.activeDownloads().contains(track.urn)) {
                if (TrackCache.isCached(track.cacheUrn())) {
                    TrackCache.setQueuedDownloads(TrackCache.queuedDownloads() - track.cacheUrn())
                }
                return true
            }
            // Marking the urn active makes concurrent callers take the early return above instead
            // of starting a second download.
            TrackCache.setActiveDownloads(TrackCache.activeDownloads() + track.urn)

            val fileName = TrackCache.fileNameFor(track.urn)
            val partFile = File(TrackCache.dir, "$fileName.part")

            try {
                // Start from an empty part file.
                partFile.delete()
                // Holds the URLs already attempted, so a URL listed more than once is downloaded
                // only once.
                val tried = LinkedHashSet<String>()

                CdnBlacklist.register(track.urn, track.meta?.streamUrl, false)

                var quality = ""
                var src: String? = null
                // YouTube tracks try only TrackMapper, because the candidate loop is skipped for
                // them. A thrown error or an unplayable file leaves src null, which leads to the
                // failure branch.
                if (TrackMapper.isYoutubeTrack(track.urn)) {
                    val result = runCatching { TrackMapper.downloadTrack(track, partFile) }
                    result.exceptionOrNull()?.let {
                        Logger.log("download", "${track.title.take(24)} → YouTube: ${it.message?.take(80)}")
                    }
                    if (result.getOrDefault(false) && TrackCache.isPlayable(partFile)) {
                        quality = "YT"
                        src = "youtube"
                    } else {
                        partFile.delete()
                    }
                }

                // Set when a candidate downloaded but failed the completeness checks.
                var truncated = false
                val candidates: Sequence<Pair<String, String>> =
                    if (src == null && !TrackMapper.isYoutubeTrack(track.urn)) {
                        sequence { yieldAll(TrackCache.streamCandidates(track)) }
                    } else {
                        emptySequence()
                    }
                for ((url, label) in candidates) {
                    // add returns false for a URL already seen, so the repeat is skipped.
                    if (!tried.add(url)) continue
                    if (CdnBlacklist.contains(url) && CdnBlacklist.isBlocked(url)) continue
                    var finalUrl: String? = null
                    // The callback may report the URL the download finally reached, which the
                    // quality check uses. A thrown error counts as a failed candidate.
                    val ok = runCatching { TrackCache.download(url, partFile) { finalUrl = it } }
                        .getOrDefault(false)
                    // Accepted only if the download succeeded, the file is not truncated against
                    // the track's duration and media info, and the health probe finds it valid.
                    if (ok && !TrackCache.isTruncated(partFile, track.duration(), track.urn, track.mediaInfo())
                        && DownloadHealth.probe(partFile).isValid
                    ) {
                        // The label "SQ" always gives SQ. Any other label gives HQ only when
                        // CdnBlacklist accepts the URL or its final URL as high quality.
                        quality = if (label != "SQ" && CdnBlacklist.isHighQuality(url, track.urn, finalUrl)) "HQ" else "SQ"
                        src = url
                        break
                    }
                    // A finished download that was rejected changes the failure log from "download
                    // failed" to "truncated, not saved".
                    if (ok) truncated = true
                    partFile.delete()
                }

                if (src == null) {
                    DownloadHealth.recordFailure(track.urn)
                    // The attempt count falls back to 0 when no record exists.
                    val attempt = DownloadHealth.attemptsFor(track.urn)?.first ?: 0
                    Logger.log(
                        "download",
                        "${track.title.take(24)} → ${if (truncated) "truncated, not saved" else "download failed"} (attempt $attempt)"
                    )
                    TrackCache.setActiveDownloads(TrackCache.activeDownloads() - track.urn)
                    TrackCache.updateQueuedDownloads(TrackCache.queuedDownloads() - track.urn)
                    return false
                }

                // Name the file after the format now on disk.
                val ext = TrackCache.detectExtension(partFile)
                val liveFile = File(TrackCache.dir, "$fileName.$ext")

                // Clear every prior variant of this track saved under another extension.
                TrackCache.extensions.forEach { File(TrackCache.dir, "$fileName.$it").delete() }

                // Earlier variants are already deleted here, so a failed rename leaves only the
                // part file.
                if (!partFile.renameTo(liveFile)) {
                    TrackCache.setActiveDownloads(TrackCache.activeDownloads() - track.urn)
                    TrackCache.setQueuedDownloads(TrackCache.queuedDownloads() - track.cacheUrn())
                    return false
                }
                // Remember which source provided this file.
                runCatching {
                    // Saves "HQ", "SQ" or "YT" under cacheUrn. A storage error is swallowed so it
                    // cannot fail the download.
                    TrackCache.sourcePrefs().edit().putString(track.cacheUrn(), quality).apply()
                }

                Logger.log(
                    "download",
                    "${track.title.take(24)} → $quality $ext ${liveFile.length() / 1024} KB @${src.substringAfter("://").substringBefore('/')}"
                )

                // Forget earlier failed attempts for this track.
                val urn = track.cacheUrn()
                if (DownloadHealth.prefs?.contains(urn) == true) {
                    DownloadHealth.prefs?.edit()?.remove(urn)?.apply()
                }

                // A cover failure is ignored, so the cached track still counts as downloaded.
                runCatching { withContext(Dispatchers.IO) { TrackCoverDownloader.download(track) } }

                // The lock covers both the insert and persistTracks, so another writer cannot
                // change the map mid-persist.
                synchronized(TrackCache.memoryEntries) {
                    TrackCache.memoryEntries[track.cacheUrn()] = track
                    TrackCache.persistTracks()
                }
                TrackCache.downloadedState.value = TrackCache.downloadedUrns() + track.cacheUrn()
                // Removing the callback means it runs at most once. If it throws, the download
                // still returns true.
                val cb = TrackCache.pendingCallbacks.remove(track.cacheUrn())

                if (cb != null) {
                    runCatching { cb(liveFile) }
                }

                TrackCache.setActiveDownloads(TrackCache.activeDownloads() - track.urn)
                TrackCache.setQueuedDownloads(TrackCache.queuedDownloads() - track.cacheUrn())
                return true
            } catch (e: Exception) {
                // Any exception discards the partial file and returns false.
                partFile.delete()
                TrackCache.setActiveDownloads(TrackCache.activeDownloads() - track.urn)
                TrackCache.setQueuedDownloads(TrackCache.queuedDownloads() - track.cacheUrn())
                return false
            } catch (e: Throwable) {
                // Other throwables clear the bookkeeping but are rethrown.
                TrackCache.setActiveDownloads(TrackCache.activeDownloads() - track.urn)
                TrackCache.setQueuedDownloads(TrackCache.queuedDownloads() - track.cacheUrn())
                throw e
            }
        }
