/*
 * Holds shared radio and playback state and starts queues on a Media3 Player. Playback starts
 * filter the list through dedupePlayable and isPlayable, replace the player's media items, and can
 * launch a follow-up RadioLaunchTask. Seeded radio runs RadioSeedSetup in App.scope, or
 * startRadio, which fills the RadioSessionHolder session and then the queue on the main thread.
 * startPlaybackAt and startFromSeed both bump generation and cancel pendingJob before new work
 * begins. The @JvmStatic forwarders at the end route Java callers to the Kotlin methods.
 */
package app.player

import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import com.albevel.android.ApiClient
import com.albevel.android.App
import com.albevel.android.EnrichmentArtist
import com.albevel.android.Track
import com.albevel.android.TrackCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

object RadioManager {

    /**
     * Counter bumped by startPlaybackAt and startFromSeed; startPlaybackAt passes the new value to
     * RadioLaunchTask as runId.
     */
    var generation = 0L
    /**
     * The RadioLaunchTask from the latest startPlaybackAt that got an onDone; each new start
     * cancels it, so at most one from here stays queued.
     */
    var pendingJob: Job? = null
    @Volatile var seedJob: Job? = null

    /**
     * Key of the collection the current queue was started for; isRadioKey compares against it.
     */
    val radioSeedUrn = mutableStateOf<String?>(null)
    val radioActive = mutableStateOf(false)

    /**
     * Resets the shared session, records the seed as seen, fetches candidates and hands them to
     * RadioQueueFill, returning how many there were, or 0 when none came back.
     */
    suspend fun startRadio(player: Player, seed: Track): Int {
        val session = RadioSessionHolder.session
        val seedUrns = listOf(seed.urn)
        session.reset()
        session.seedUrn = seed.urn
        session.seedTrack = seed
        session.seen.addAll(seedUrns)
        session.seen.add(seed.urn)
        session.seeds.add(seed.urn)
        Log2.log(session.tag, "radio from ${seed.title.take(30)}")

        val startedAt = System.currentTimeMillis()
        // RadioSeedFetch returns the tracks with a run id that is used only in the log below.
        val (fetched, runId) = coroutineScope { RadioSeedFetch(startedAt, seed) }

        // With no results the session seed is cleared and the player is left untouched.
        if (fetched.isEmpty()) {
            Log2.log("radio", "nothing found for ${seed.title.take(30)}")
            session.seedUrn = null
            return 0
        }

        // Player calls are made on the main thread.
        withContext(Dispatchers.Main) { RadioQueueFill(player, seed, fetched) }
        Log2.log("radio", "+${fetched.size} from $runId")
        return fetched.size
    }

    /**
     * Dedupes by urn first, then drops the seed and anything unplayable or blocked; for example
     * [S, A, A, B] with seed S gives [A, B] when both are playable.
     */
    fun filterCandidates(seed: Track, tracks: List<Track>): List<Track> =
        tracks
            .distinctBy { it.urn }
            .filter { it.urn != seed.urn && this.isPlayable(it) && !FlowOps.isBlockedTrack(it) }

    /**
     * Filters before deduping, so the first playable copy of a urn is kept even when an earlier
     * copy of that urn is not, unlike filterCandidates.
     */
    fun playableUnique(tracks: List<Track>): List<Track> =
        tracks
            .filter { this.isPlayable(it) && !FlowOps.isBlockedTrack(it) }
            .distinctBy { it.urn }

    fun isRadioActive(): Boolean = radioActive.value

    /**
     * Checks three places in order and returns on the first hit: the local track cache, the player
     * cache under the plain and |hq keys, then the sq and hq files in the offline directory. Any
     * exception while probing counts as a miss.
     */
    fun isDownloaded(t: Track): Boolean {
        val urn = t.urn
        if (TrackCache.isLocal(urn)) return true
        val cache = CacheCleaner.cache
        if (cache != null) {
            for (cacheKey in listOf(urn, "$urn|hq")) {
                val hit = runCatching {
                    val length = G1.q_2.a(cache.i(cacheKey))
                    length > 0 && cache.k(length, cacheKey)
                }.getOrDefault(false)
                if (hit) return true
            }
        }
        // Without an offline directory the file check is skipped and the track counts as not
        // downloaded.
        val dir = OfflineCache.cacheDir ?: return false
        for (quality in listOf("sq", "hq")) {
            val exists = runCatching { File(dir, OfflineCache.fileName(urn, quality)).length() > 0 }.getOrDefault(false)
            if (exists) return true
        }
        return false
    }

    /**
     * Replaces the player's queue with the playable, deduped list and starts at the tapped track.
     * It returns without changing anything if the track is unplayable, is not downloaded in
     * offline-only mode, or there is no player.
     */
    fun startPlaybackAt(
        player: Player?, list: List<Track>, track: Track, isSeedButton: Boolean = false,
        seedUrn: String? = null, onDone: ((List<Track>) -> Unit)? = null
    ) {
        if (!isPlayable(track)) return
        if (AppStorage.offlineOnly() && !isDownloaded(track)) return
        val p = player ?: return
        val tracks = dedupePlayable(list)

        radioSeedUrn.value = seedUrn
        // Bumping generation and cancelling the previous launch task keeps an older onDone from
        // running after this newer start.
        val runId = ++generation
        pendingJob?.cancel()

        var index = tracks.indexOfFirst { it.urn == track.urn }
        // Falls back to the first item when the tapped track is not in the filtered list.
        if (index < 0) index = 0
        RadioFlags.setSeeding(isSeedButton)
        RadioSessionHolder.session.seedUrn = null
        if (p.isPlaying) p.playWhenReady = false

        var playList = tracks
        var startIndex = index
        // With shuffle on, [A, B, C, D] tapped at C becomes [C] plus a shuffle of [A, B, D],
        // starting at index 0, and the unshuffled list goes into QueueShuffle.originalOrder. A
        // single track or a WaveFeedback seed track is not shuffled, and the saved order is
        // cleared.
        if (AppStorage.shuffleEnabled()) {
            val seed = tracks.getOrNull(index)
            if (seed != null && tracks.size > 1 && !WaveFeedback.isSeedTrack(seed.urn)) {
                // Keep the tapped track first and shuffle the rest after it.
                QueueShuffle.originalOrder = tracks
                val rest = tracks.withIndex()
                    .filter { it.index != index && it.value.urn != seed.urn }
                    .map { it.value }
                playList = listOf(seed) + rest.shuffled()
                startIndex = 0
            } else {
                QueueShuffle.originalOrder = emptyList()
            }
        } else {
            QueueShuffle.originalOrder = emptyList()
        }

        // Starts at position 0 ms in the chosen item; prepare and play then begin playback right
        // away.
        p.setMediaItems(playList.map { TrackMapper.toMediaItem(it) }, startIndex, 0)
        p.prepare()
        p.play()
        // The follow-up task starts only when a callback is given, and it is held in pendingJob so
        // the next start can cancel it.
        if (onDone != null) pendingJob = App.scope.launch(Dispatchers.Main) { RadioLaunchTask(onDone, runId, p) }
    }

    @JvmStatic
    fun isPlayable(t: Track): Boolean {
        if (t.isRestricted()) return false
        if (t.isPreview() && !AppStorage.allowPreview()) return false
        val urn = t.urn
        return FlowOps.isSoundCloudUri(urn) || TrackCache.isLocal(urn)
    }

    /**
     * Keeps playable tracks, and in offline-only mode only downloaded ones, then keeps the first
     * track for each urn.
     */
    fun dedupePlayable(list: List<Track>): List<Track> {
        val offline = AppStorage.offlineOnly()
        return list.filter { this.isPlayable(it) && (!offline || this.isDownloaded(it)) }
            .distinctBy { it.urn }
    }

    /**
     * True only when the key is the one the queue was started with, the radio flags are active and
     * a current seed exists.
     */
    fun isRadioKey(key: String): Boolean =
        radioSeedUrn.value == key && RadioFlags.active.value && RadioFlags.currentSeed() != null

    @JvmStatic
    fun startFromSeed(player: Player, seed: Track, onDone: ((List<Track>) -> Unit)?) {
        // Cancels earlier seed setup and the pending launch task before launching RadioSeedSetup
        // in App.scope.
        seedJob?.cancel()
        radioActive.value = true
        radioSeedUrn.value = null
        generation++
        pendingJob?.cancel()
        seedJob = App.scope.launch { RadioSeedSetup(player, seed, onDone) }
    }

    /**
     * Tapping the collection already playing as radio only turns shuffle off. Otherwise the radio
     * flags are set and playback starts at a random playable track, with the key as seed, which
     * lets isRadioKey match later.
     */
    fun playOrStartRadio(player: Player?, key: String, list: List<Track>, onDone: ((List<Track>) -> Unit)? = null) {
        if (player != null && this.isRadioKey(key)) {
            QueueShuffle.setShuffle(player, false)
            return
        }
        val seeds = dedupePlayable(list)
        // An empty filtered list or a missing player leaves all flags untouched.
        if (seeds.isEmpty() || player == null) return
        AppStorage.setRadioActive(true)
        RadioFlags.active.value = true
        QueueShuffle.shuffleListener.invoke()
        this.startPlaybackAt(player, seeds, seeds.random(), false, key, onDone)
    }

    /**
     * Prefers the artist's API tracks when an EnrichmentArtist in the queue matches the digits of
     * userUrn. Failing that, it returns the first playable queue track followed by its related
     * tracks, or the queue shuffled when nothing related is found.
     */
    suspend fun fetchRadioTracks(userUrn: String, queue: List<Track>): List<Track> {
        val seeds = this.playableUnique(queue)
        val artistId = FlowOps.parseDigits(userUrn)
        val artistProfile = artistId?.let { id ->
            queue.filterIsInstance<EnrichmentArtist>().firstOrNull { FlowOps.parseDigits(it.userUrn) == id }
        }
        val apiArtistId = artistProfile?.apiId
        if (apiArtistId != null) {
            val artistTracks = this.playableUnique(ApiClient.fetchArtistTracks(30, apiArtistId))
            if (artistTracks.isNotEmpty()) return artistTracks
        }
        // An empty playable queue returns an empty list here.
        val seed = seeds.firstOrNull() ?: return seeds.shuffled()
        // The seed is filtered out of the related tracks so it appears only once in the result.
        val related = this.playableUnique(ApiClient.fetchRelatedTracks(2, seed.urn)).filter { it.urn != seed.urn }
        if (related.isEmpty()) return seeds.shuffled()
        Log2.log("wave", "artist radio from ${seed.title.take(24)}: ${related.size}")
        return listOf(seed) + related
    }

    // The names and static forms the Java callers use; the last argument is the defaults mask.
    @JvmStatic
    fun canPlay(t: Track) = isPlayable(t)

    @JvmStatic
    fun startPlaybackAt(
        player: Player?, list: List<Track>, track: Track, isSeedButton: Boolean, seedUrn: String?,
        onDone: ((List<Track>) -> Unit)?, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = startPlaybackAt(player, list, track, isSeedButton, seedUrn, onDone)

    @JvmStatic
    fun playTracks(
        player: Player?, list: List<Track>, track: Track, isSeedButton: Boolean, seedUrn: String?,
        onDone: ((List<Track>) -> Unit)?, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = startPlaybackAt(player, list, track, isSeedButton, seedUrn, onDone)

    @JvmStatic
    fun playCollection(
        player: Player?, key: String, list: List<Track>, onDone: ((List<Track>) -> Unit)?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = playOrStartRadio(player, key, list, onDone)
}
