/*
 * Models a playlist stored on the device as a serializable record whose snake_case keys come from
 * SerialName; every field after the title has a default, so entries lacking them still decode. The
 * @Transient fields are computed from the stored values at construction, so every copy recomputes
 * them, while the query methods read the fields on each call. The companion's copy entry points
 * share one mask-driven implementation, in which a stored field is replaced only when its bit is
 * clear and is otherwise taken from the source playlist. toPlaylist converts the record into the
 * shared Playlist type.
 */
package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A playlist kept on the device (playlists/own.json): created here or mirrored from the server,
 * with the edits still to be sent in [pendingOps].
 */
@Serializable
data class LocalPlaylist(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val sharing: String = "public",
    @JvmField val tracks: List<Track> = emptyList(),
    @JvmField @SerialName("remote_urn") val remoteUrn: String? = null,
    @JvmField @SerialName("pending_ops") val pendingOps: List<PlaylistOp> = emptyList(),
    @JvmField @SerialName("created_at") val createdAt: Long = 0L,
    @JvmField @SerialName("local_only") val localOnly: Boolean = false,
    @JvmField val source: String? = null,
    @JvmField @SerialName("creation_queued") val creationQueued: Boolean = false,
    @JvmField @SerialName("edited_at") val editedAt: Long = 0L,
    @JvmField val shared: Boolean = false,
    @JvmField @SerialName("tracks_loaded") val tracksLoaded: Boolean = false,
    @JvmField @SerialName("track_count") val trackCount: Int = 0,
    @JvmField val description: String? = null,
    @JvmField @SerialName("updated_at") val updatedAt: Long = 0L,
    @JvmField val deleted: Boolean = false,
    @JvmField @SerialName("keep_synced") val keepSynced: Boolean = false,
    @JvmField @SerialName("local_hash") val localHash: String? = null,
    @JvmField @SerialName("synced_at") val syncedAt: Long = 0L,
    @JvmField @SerialName("local_locked") val localLocked: Boolean = false,
) {
    /** The Java callers' form for a server playlist new to the device. */
    constructor(
        id: String, title: String, sharing: String, tracks: List<Track>?, remoteUrn: String?, createdAt: Long,
        trackCount: Int, description: String?, updatedAt: Long, localOnly: Boolean, source: String?, localHash: String?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(
        id, title, sharing, tracks ?: emptyList(), remoteUrn, createdAt = createdAt, localOnly = localOnly,
        source = source, trackCount = trackCount, description = description, updatedAt = updatedAt, localHash = localHash,
    )

    // Names Java callers read.
    @Transient @JvmField val name: String = title
    /**
     * Plain aliases of the stored values; none is serialized, so decoding and copying rebuild
     * them.
     */
    @Transient @JvmField val visibility: String = sharing
    @Transient @JvmField val remoteId: String? = remoteUrn
    @Transient @JvmField val ops: List<PlaylistOp> = pendingOps
    @Transient @JvmField val operations: List<PlaylistOp> = pendingOps
    @Transient @JvmField val fallbackDescription: String? = description
    /**
     * An id starting with "local:" gives true, e.g. "local:abc"; any other id gives false.
     */
    @Transient @JvmField val createdLocally: Boolean = id.startsWith("local:")
    /**
     * True once a remote urn is set, whatever the id.
     */
    @Transient @JvmField val isRemote: Boolean = remoteUrn != null
    /**
     * A syncedAt of 0, the default, means never synced.
     */
    @Transient @JvmField val synced: Boolean = syncedAt > 0L
    /** Edited since the last sync. */
    @Transient @JvmField val dirty: Boolean = editedAt > syncedAt
    /** Its loaded tracks are compared with the server's count on merges. */
    @Transient @JvmField val needsTrackSync: Boolean = tracksLoaded && !localOnly

    /** Made on this device, so the local copy is the reference. */
    fun list(): Boolean = createdLocally
    /**
     * True only when tracks are held in this record, regardless of trackCount.
     */
    fun hasLocalBackup(): Boolean = tracks.isNotEmpty()
    /**
     * Any non-null source marks the playlist as external.
     */
    fun isExternal(): Boolean = source != null
    /**
     * Answers from keepSynced alone; no files are checked here.
     */
    fun isDownloaded(): Boolean = keepSynced
    /**
     * Prefers the loaded tracks over the stored count: with 3 loaded tracks and trackCount 12 it
     * gives 3; with no tracks it gives 12.
     */
    fun trackCount(): Int = if (tracks.isNotEmpty()) tracks.size else trackCount

    /**
     * The urn falls back to the local id when no remote urn is set, and the count comes from
     * trackCount().
     */
    fun toPlaylist(): Playlist =
        Playlist(urn = remoteUrn ?: id, title = title, description = description, trackCount = trackCount(), sharing = sharing)

    /**
     * None of these entry points changes the id: each copy starts from p.
     */
    companion object {
        /**
         * The Java callers' copy: sixteen values and a defaults mask in which a clear bit marks
         * the value given (bit 0 is the id, which is never copied).
         */
        @JvmStatic
        fun `copy$default`(
            p: LocalPlaylist, title: String?, sharing: String?, tracks: List<Track>?, remoteUrn: String?,
            pendingOps: List<PlaylistOp>?, createdAt: Long, creationQueued: Boolean, unused: Int, shared: Boolean,
            tracksLoaded: Boolean, trackCount: Int, description: String?, updatedAt: Long, localHash: String?,
            syncedAt: Long, localLocked: Boolean, mask: Int,
        ): LocalPlaylist {
            // A set bit means keep the source value, so a mask of -3 (only bit 1 clear) replaces
            // just the title.
            fun given(bit: Int) = mask and (1 shl bit) == 0
            // Bits 7, 8, 10 and 16 to 18 are not read, localHash is taken when bit 19 or 20 is
            // clear, the unused argument is ignored, and localOnly, source, editedAt, deleted and
            // keepSynced always come from p. A given title, sharing, tracks or pendingOps that is
            // null throws, while a given null remoteUrn, description or localHash clears that
            // field.
            return p.copy(
                title = if (given(1)) title!! else p.title,
                sharing = if (given(2)) sharing!! else p.sharing,
                tracks = if (given(3)) tracks!! else p.tracks,
                remoteUrn = if (given(4)) remoteUrn else p.remoteUrn,
                pendingOps = if (given(5)) pendingOps!! else p.pendingOps,
                createdAt = if (given(6)) createdAt else p.createdAt,
                creationQueued = if (given(9)) creationQueued else p.creationQueued,
                shared = if (given(11)) shared else p.shared,
                tracksLoaded = if (given(12)) tracksLoaded else p.tracksLoaded,
                trackCount = if (given(13)) trackCount else p.trackCount,
                description = if (given(14)) description else p.description,
                updatedAt = if (given(15)) updatedAt else p.updatedAt,
                localHash = if (given(19) || given(20)) localHash else p.localHash,
                syncedAt = if (given(21)) syncedAt else p.syncedAt,
                localLocked = if (given(22)) localLocked else p.localLocked,
            )
        }

        // Forwards every argument unchanged, so it follows copy$default's mask rules.
        @JvmStatic
        fun copy(
            p: LocalPlaylist, title: String?, sharing: String?, tracks: List<Track>?, remoteUrn: String?,
            pendingOps: List<PlaylistOp>?, createdAt: Long, creationQueued: Boolean, unused: Int, shared: Boolean,
            tracksLoaded: Boolean, trackCount: Int, description: String?, updatedAt: Long, localHash: String?,
            syncedAt: Long, localLocked: Boolean, mask: Int,
        ): LocalPlaylist = `copy$default`(p, title, sharing, tracks, remoteUrn, pendingOps, createdAt, creationQueued, unused,
            shared, tracksLoaded, trackCount, description, updatedAt, localHash, syncedAt, localLocked, mask)

        // A second name for the same forwarding; it differs from copy only in name.
        @JvmStatic
        fun copyWith(
            p: LocalPlaylist, title: String?, sharing: String?, tracks: List<Track>?, remoteUrn: String?,
            pendingOps: List<PlaylistOp>?, createdAt: Long, creationQueued: Boolean, unused: Int, shared: Boolean,
            tracksLoaded: Boolean, trackCount: Int, description: String?, updatedAt: Long, localHash: String?,
            syncedAt: Long, localLocked: Boolean, mask: Int,
        ): LocalPlaylist = `copy$default`(p, title, sharing, tracks, remoteUrn, pendingOps, createdAt, creationQueued, unused,
            shared, tracksLoaded, trackCount, description, updatedAt, localHash, syncedAt, localLocked, mask)
    }
}
