package app.callbacks

/** What a row of the compiled track picker hands its track to. */
fun interface Callback {
    fun onTrack(track: com.albevel.android.Track)
}
