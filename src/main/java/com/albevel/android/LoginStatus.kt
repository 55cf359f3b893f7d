package com.albevel.android

import kotlinx.serialization.Serializable

/** A device-code sign-in poll: state "pending", "completed", "expired" or "failed". */
@Serializable
data class LoginStatus(val state: String = "", val token: String? = null, val error: String? = null)
