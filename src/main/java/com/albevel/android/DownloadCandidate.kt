package com.albevel.android

import kotlinx.serialization.Serializable

/** One stream of a track offered for download: quality "sq"/"hq", type "progressive"/"hls". */
@Serializable
data class DownloadCandidate(
    @JvmField val url: String,
    @JvmField val quality: String? = null,
    @JvmField val type: String? = null,
)
