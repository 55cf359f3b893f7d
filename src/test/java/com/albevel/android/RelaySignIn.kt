package com.albevel.android

import android.content.Context
import app.player.ApiHosts
import app.player.ChartRepository
import java.net.HttpURLConnection
import java.net.URI
import org.junit.Assert.assertEquals
import relay.RelayServer

/**
 * Points the API hosts (the "endpoints" settings) at [relay] and signs in as the device sign-in does:
 * the shown code is approved on the web (here a POST), the device polls for the session.
 */
suspend fun signInTo(relay: RelayServer, context: Context) {
    val endpoints = context.getSharedPreferences("endpoints", Context.MODE_PRIVATE)
    endpoints.edit().putString("api_hosts", relay.baseUrl()).putString("relay_host", relay.baseUrl()).commit()
    ChartRepository.sp = endpoints
    ApiHosts.currentIndex = 0
    val login = ApiClient.login()
    val web = URI(relay.baseUrl() + "/auth/approve?code=" + login.userCode).toURL().openConnection() as HttpURLConnection
    web.requestMethod = "POST"
    assertEquals(200, web.responseCode)
    val status = ApiClient.getJson(ApiClient.baseUrl() + "/auth/login/status?id=" + login.id, LoginStatus.serializer(), true)
    ApiClient.saveSession(context, status.token)
}
