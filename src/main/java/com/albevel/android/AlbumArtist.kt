package com.albevel.android

import kotlinx.serialization.Serializable

/** An artist credited on a catalog album. */
@Serializable
data class AlbumArtist(@JvmField val id: String? = null, @JvmField val name: String = "")
