package com.albevel.android

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** The blocked artists and users (prefs "blocked_artists", key "entries" as JSON). */
object BlockListApi {
    lateinit var sp: SharedPreferences
    @JvmField val instance: BlockListApi = this
    @JvmField val json = Json { ignoreUnknownKeys = true }
    @JvmField val entries = mutableStateOf<List<BlockedArtist>>(emptyList())

    @JvmStatic fun loadBlockedArtists(): List<BlockedArtist> = entries.value
    @JvmStatic fun fetchAll(): List<BlockedArtist> = entries.value

    /** The state changes first; the list is then written when the prefs are set up. */
    @JvmStatic
    fun save(list: List<BlockedArtist>) {
        entries.value = list
        if (::sp.isInitialized) sp.edit().putString("entries", json.encodeToString(ListSerializer(BlockedArtist.serializer()), list)).apply()
    }

    @JvmStatic fun saveBlockedArtists(list: List<BlockedArtist>) = save(list)

    /** Removes the entries of this kind and id. */
    @JvmStatic
    fun unblock(kind: String, id: String) {
        val kept = entries.value.filterNot { it.kind == kind && it.id == id }
        if (kept.size != entries.value.size) save(kept)
    }

    /** The entries that block this track's uploader or artist. */
    @JvmStatic
    fun getBlockedArtists(track: Track): List<BlockedArtist> {
        val userUrn = track.key()?.userUrn
        val artistId = track.key()?.apiId
        val permalink = track.user?.permalink
        return entries.value.filter { b ->
            (b.kind == "artist" && b.id == artistId) || (b.kind == "user" && (b.id == userUrn || b.id == permalink)) ||
                (userUrn != null && b.scUserIds.contains(userUrn))
        }
    }

    /** Replaces the local list with the server's (GET /blocked-artists). */
    suspend fun sync() {
        save(ApiClient.fetchBlockedArtists())
    }
}
