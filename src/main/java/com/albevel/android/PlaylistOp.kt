package com.albevel.android

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** One queued edit of a local playlist: "add", "remove", "order", "rename", "sharing" or "delete". */
@Serializable
data class PlaylistOp(
    @JvmField val kind: String,
    @JvmField val trackUrn: String? = null,
    @JvmField val value: String? = null,
) {
    /** The Java callers' form with the defaults mask; the omitted values are already null. */
    constructor(kind: String, trackUrn: String?, value: String?, @Suppress("UNUSED_PARAMETER") defaults: Int) :
        this(kind, trackUrn, value)

    @Transient @JvmField val name: String = kind
    @Transient @JvmField val type: String = kind
    @Transient @JvmField val trackId: String? = trackUrn
    @Transient @JvmField val order: String? = value
}
