package core

/** Whether the server knows the track: a SoundCloud URN, not a YouTube or local one. */
fun isRemoteUrn(urn: String): Boolean = urn.startsWith("soundcloud:")
