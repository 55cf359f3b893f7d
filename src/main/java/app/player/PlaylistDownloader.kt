package app.player

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadPlaylist(
    context: Context,
    offline: Boolean,
    source: DownloadSource,
    forceRefresh: Boolean,
    allowCache: Boolean,
) {
    // Offline loads are saved directly. The caller's cache flag and the result's server URL are
    // kept only for a forced remote refresh; otherwise the URL is null and caching is allowed.
    if (offline) {
        val result = withContext(Dispatchers.IO) { loadDownloads(source) }
        val serverUrl =
            if (source is DownloadSource.RemoteSource && forceRefresh) result.serverUrl else null
        val shouldAllowCache =
            if (source is DownloadSource.RemoteSource && forceRefresh) allowCache else true
        DownloadRepository.saveResult(context, result, serverUrl, shouldAllowCache)
        return
    }
    // Each online path runs a repository action, saves on the main thread, then runs a closing
    // action.
    when (source) {
        is DownloadSource.CachedSource -> {
            val item = withContext(Dispatchers.IO) { loadCached(source) }.i
            val track = TrackMapper.buildTrack(item)
            DownloadRepository.runAction(OrderedAction(item))
            withContext(Dispatchers.Main) {
                saveTrack(context, track)
            }
            DownloadRepository.runAction(JsonLambda())
        }
        is DownloadSource.RemoteSource -> {
            val response = withContext(Dispatchers.IO) { loadRemote(source) }
            val tracks = response.items.map { TrackMapper.buildTrack(it) }
            DownloadRepository.runAction(SaveTracksAction(response, tracks))
            withContext(Dispatchers.Main) {
                saveTracks(forceRefresh, response, tracks, context)
            }
            DownloadRepository.runAction(FinishStep())
        }
        else -> throw IllegalSourceException()
    }
}

/** The video's item, as the YouTube client reads it. */
internal fun loadCached(source: DownloadSource.CachedSource) = YoutubeTrackUtils.getService().l(source.id)

/** The playlist's items, as the YouTube client pages them (SourceLauncher). */
internal suspend fun loadRemote(source: DownloadSource.RemoteSource) = runHalf<Playlist>(SourceLauncher(source, null))

/** Adds the track to the import playlist (AddTrackToPlaylist's body). */
internal suspend fun saveTrack(context: Context, track: com.albevel.android.Track) =
    runHalf<Unit>(AddTrackToPlaylist(context, track, null))

/** Adds the tracks under the playlist's title, to a new playlist when createPlaylist is set (AddTracksToPlaylist's body). */
internal suspend fun saveTracks(createPlaylist: Boolean, playlist: Playlist, tracks: List<com.albevel.android.Track>, context: Context) =
    runHalf<Unit>(AddTracksToPlaylist(createPlaylist, DownloadBatch(playlist.title), tracks, context, null))

/** The video's or playlist's titles split into artist and title (TrackLoader's body). */
internal suspend fun loadDownloads(source: DownloadSource) = runHalf<DownloadResult>(
    TrackLoader(if (source is DownloadSource.RemoteSource) PlaylistKey(source.id) else Video((source as DownloadSource.CachedSource).id), null))
