package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * What to play when a car (Bluetooth device) connects: [apps] maps device addresses to names,
 * [source] is "liked", "wave" or "downloads", [key] the equalizer preset ("off", "sys:<n>",
 * "user:<name>", or "" to leave it).
 */
@Serializable
data class CarScenario(
    @JvmField val id: String,
    @JvmField val name: String = "",
    @JvmField val apps: Map<String, String> = emptyMap(),
    @JvmField val source: String = "liked",
    @JvmField val mode: String = "",
    @JvmField @SerialName("auto_play") val autoPlay: Boolean = false,
    @JvmField val shuffle: Boolean = false,
    @JvmField val key: String = "",
) {
    /** The Java callers' form: every value but the name, then the defaults mask; omitted values come as null. */
    constructor(
        id: String, apps: Map<String, String>?, source: String?, mode: String?, autoPlay: Boolean, shuffle: Boolean,
        key: String?, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(id, "", apps ?: emptyMap(), source ?: "liked", mode ?: "", autoPlay, shuffle, key ?: "")

    @Transient @JvmField val devices: Map<String, String> = apps
    @Transient @JvmField val mappingsByMac: Map<String, String> = apps
    @Transient @JvmField val equalizerKey: String = key

    companion object {
        /** The Java callers' copy: seven values and a mask whose clear bit i + 1 marks value i as given. */
        @JvmStatic
        fun `copy$default`(
            s: CarScenario, name: String?, apps: Map<String, String>?, source: String?, mode: String?,
            autoPlay: Boolean, shuffle: Boolean, key: String?, mask: Int,
        ): CarScenario {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            return s.copy(
                name = if (given(1)) name!! else s.name,
                apps = if (given(2)) apps!! else s.apps,
                source = if (given(3)) source!! else s.source,
                mode = if (given(4)) mode!! else s.mode,
                autoPlay = if (given(5)) autoPlay else s.autoPlay,
                shuffle = if (given(6)) shuffle else s.shuffle,
                key = if (given(7)) key!! else s.key,
            )
        }

        /** As `copy$default`; [apps] is untyped, as UpdateAction passes it as a String null when its bit is set. */
        @JvmStatic @Suppress("UNCHECKED_CAST")
        fun copy(s: CarScenario, name: String?, apps: Any?, source: String?, mode: String?,
                 autoPlay: Boolean, shuffle: Boolean, key: String?, mask: Int): CarScenario =
            `copy$default`(s, name, apps as Map<String, String>?, source, mode, autoPlay, shuffle, key, mask)

        @JvmStatic
        fun a(s: CarScenario, name: String?, apps: Map<String, String>?, source: String?, mode: String?,
              autoPlay: Boolean, shuffle: Boolean, key: String?, mask: Int): CarScenario =
            `copy$default`(s, name, apps, source, mode, autoPlay, shuffle, key, mask)
    }
}
