package app.player

/** What the profile page shows: nothing selected ([Idle]), an artist's tracks, or one of its sections. */
interface ProfileState {
    companion object {
        val Idle: ProfileState get() = ProfileStateIdle
    }
}
