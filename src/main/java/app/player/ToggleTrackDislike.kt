package app.player

import com.albevel.android.ApiClient
import com.albevel.android.App
import com.albevel.android.SyncRepository
import com.albevel.android.Track
import kotlinx.coroutines.launch
import java.net.URLEncoder

// ─────────────────────────────────────────────────────────────────────────
// Toggle the dislike flag of a track.
//   • SoundCloud tracks: optimistic local update, then POST /dislikes/<urn>
//     (or the delete call); on a backend failure the local update is
//     rolled back and the previous state is returned.
//   • Newly disliked tracks are also reported and dropped from favorites.
// Other URNs only return their current dislike state.
// ─────────────────────────────────────────────────────────────────────────

class ToggleTrackDislike(private val track: Track) {
    /** The toggle, as TrackFavoriteUpdate runs it: true when the track is disliked now. */
    suspend fun run(): Boolean = invoke()

    suspend operator fun invoke(): Boolean {
        val urn = track.urn
        // Non-SoundCloud URNs are never changed; the caller only gets their stored state.
        if (!AlbumScreens.isSoundCloudUri(urn)) return SyncRepository.isDisliked(urn)

        val wasDisliked = SyncRepository.isDisliked(urn)
        // willBeDisabled is true when this call makes the track disliked.
        val willBeDisabled = !wasDisliked

        // Optimistic update; rolled back below if the backend call fails.
        val dislikedUrns = SyncRepository.dislikedUrns()
        // The local set changes before the backend call, so isDisliked already gives the new state
        // while the request runs.
        SyncRepository.saveDislikedUrns(
            if (willBeDisabled) dislikedUrns + urn
            else dislikedUrns - urn,
        )

        if (willBeDisabled) {
            SyncRepository.storeDislikedTrack(track)

            // The revision changes only when the newly disliked track is in RecommendationQueue.
            if (RecommendationQueue.contains(urn)) RecommendationQueue.revision.incrementAndGet()

            // Report the dislike event for the current user, if there is one.
            if (urn.isNotEmpty() && !Session.isAnonymous()) {
                val profileUrn = Session.userUrn()
                if (profileUrn != null) {
                    // The report runs in App.scope and is not awaited, so it affects neither the
                    // return value nor the rollback.
                    App.scope.launch {
                        reportTrackEvent(profileUrn, urn, "dislike", null)
                    }
                }
            }

            // A disliked track is removed from the favorites.
            if (Favorites.supports(urn)) {
                if (Favorites.urns().contains(urn)) {
                    // pendingChanges is raised before the save; syncRemoval is launched and not
                    // awaited.
                    Favorites.pendingChanges++
                    Favorites.save(Favorites.urns() - urn)
                    Favorites.notifyChanged()
                    App.scope.launch { Favorites.syncRemoval(urn) }
                }
            }
        }

        // disliked starts as the target state and flips on rollback, so the value returned is the
        // state actually kept.
        var disliked = willBeDisabled
        // On failure only the URN set is restored; the stored track, the favorites removal and the
        // report stay as they are.
        try {
            if (willBeDisabled) {
                // The URN goes into the path, so it is URL-encoded; "a:b" becomes "a%3Ab".
                val encoded = URLEncoder.encode(urn, "UTF-8")
                ApiClient.request("POST", "/dislikes/$encoded", ApiClient.jsonBody(ApiClient.json.encodeToString(Track.serializer(), track)))
            } else {
                ApiClient.deleteDislike(urn)
            }
        } catch (e: Exception) {
            // Roll back the optimistic update.
            SyncRepository.saveDislikedUrns(
                if (disliked) SyncRepository.dislikedUrns() - urn
                else SyncRepository.dislikedUrns() + urn,
            )
            disliked = !disliked
        }
        return disliked
    }
}
