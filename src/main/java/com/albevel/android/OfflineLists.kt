package com.albevel.android

// A freshly loaded list stays readable offline: TrackCache keeps it under its key.

fun OfflineSyncCoroutine(tracks: List<Track>, key: String) = TrackCache.write(tracks, key)

class PlaybackQueueUpdate(private val tracks: List<Track>, private val key: String) {
    fun run() = TrackCache.write(tracks, key)
}
