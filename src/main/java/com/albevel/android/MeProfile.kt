package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The signed-in user's profile (/me). */
@Serializable
data class MeProfile(
    @SerialName("profile_id") val profileId: String? = null,
    @SerialName("followers_count") val followerCount: Long? = null,
)
