package app.player

import androidx.compose.runtime.mutableStateOf

/** Radio ("wave") flags: whether a radio runs, the urn it plays, whether it may refill the queue. */
object RadioFlags {
    @JvmField val active = mutableStateOf(false)
    @JvmField val enabled = active
    @JvmField val flags = active
    @JvmField val activeUrn = mutableStateOf<String?>(null)
    @JvmField val queueEnabled = mutableStateOf(false)
    @JvmField val seeding = mutableStateOf(false)

    @JvmStatic fun setActive(value: Boolean) { active.value = value }
    @JvmStatic fun setSeeding(value: Boolean) { seeding.value = value }
    @JvmStatic fun current(): String? = activeUrn.value
    @JvmStatic fun currentSeed(): String? = RadioSessionHolder.session.seedUrn
}

/** The running radio session. */
object RadioSessionHolder {
    @JvmField var session = RadioSession("radio")
}
