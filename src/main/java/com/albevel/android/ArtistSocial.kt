package com.albevel.android

import kotlinx.serialization.Serializable

/** A social or shop link of a catalog artist. */
@Serializable
data class ArtistSocial(@JvmField val url: String, @JvmField val network: String = "")
