package com.albevel.android

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.SerialName

/** The uploader of a track or owner of a playlist. */
@Serializable
data class TrackUser(
    @JvmField val permalink: String? = null,
    @JvmField val username: String? = null,
    @JvmField @SerialName("avatar_url") val avatarUrl: String? = null,
) {
    /** The Java callers' form: the defaults mask, the avatar and the name. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int, avatarUrl: String?, username: String?) :
        this(null, username, avatarUrl)

    @Transient @JvmField val b: String? = username
    @Transient @JvmField val profileLink: String? = permalink?.let { "https://soundcloud.com/$it" }
    val displayName: String get() = username ?: permalink ?: ""
}
