package com.albevel.android

import kotlinx.serialization.Serializable

/** A user's aura theme: its id and accent colour ("#rrggbb"). */
@Serializable
data class AuraInfo(val id: String? = null, val hex: String? = null)
