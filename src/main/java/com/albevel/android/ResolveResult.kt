package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a pasted link resolves to (/resolve). */
@Serializable
data class ResolveResult(
    val urn: String,
    @SerialName("kind") val subtype: String? = null,
    val title: String? = null,
) {
    val id: String get() = urn

    /** "track", "playlist" or "user", from the urn ("soundcloud:tracks:1" gives "track"). */
    fun kind(): String? = urn.split(':').getOrNull(1)?.removeSuffix("s")
}
