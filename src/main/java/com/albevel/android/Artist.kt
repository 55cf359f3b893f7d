package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** A followed or shown artist; the liked-artists preference stores a list of these. */
@Serializable
data class Artist @JvmOverloads constructor(
    @JvmField val urn: String,
    @JvmField val name: String,
    @JvmField @SerialName("avatar_url") val avatarUrl: String? = null,
    @JvmField @SerialName("followers_count") val followerCount: Int? = null,
    @JvmField @SerialName("track_count") val trackCount: Int? = null,
    /** The user name a block of the user names (tracks carry it). */
    @JvmField val permalink: String? = null,
) {
    @Transient @JvmField val id: String = urn
    @Transient @JvmField val imageUrl: String? = avatarUrl
    @Transient @JvmField val b: String = name
    @Transient @JvmField val c: String? = avatarUrl
    @Transient @JvmField val d: Int? = followerCount
}
