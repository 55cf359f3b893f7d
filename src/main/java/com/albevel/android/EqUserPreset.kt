package com.albevel.android

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** An equalizer preset the user saved: its name and band levels joined with ",". */
@Serializable
data class EqUserPreset(@JvmField val name: String, @JvmField val bands: String) {
    /** Presets are keyed "user:" + name. */
    @Transient @JvmField val id: String = name
}
