package com.albevel.android

/** The process-wide HTTP client (built once in App.onCreate) and the stored session id (prefs "scd"). */
object ClientHolder {
    @JvmField var client: H4.C_2? = null
    @JvmField var sessionId: String? = null
}

/** The shared HTTP client under the name LogoutRequest uses. */
object ApiClients {
    @JvmStatic fun httpClient(): H4.C_2 = ClientHolder.client!!
}
