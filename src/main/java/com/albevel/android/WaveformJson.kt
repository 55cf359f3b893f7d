package com.albevel.android

import kotlinx.serialization.Serializable

/** A waveform file: one height per sample. */
@Serializable
data class WaveformJson(
    @JvmField val width: Int = 0,
    @JvmField val height: Int = 0,
    @JvmField val samples: List<Int> = emptyList(),
)
