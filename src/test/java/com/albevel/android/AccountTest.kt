/*
 * Drives the app's account flows in Robolectric against a RelayServer held by the test. Each test
 * starts the main screen through startMain, signed in or not and optionally with an intent, then
 * clicks on screen texts and polls with waitFor until the screen and the relay's HTTP answers
 * agree. The started app and the relay live in fields and are stopped after every test. The stats
 * test runs the whole web sign-in test as its first step, so it only passes if that flow does.
 */
package com.albevel.android

import android.content.Intent
import android.net.Uri
import app.player.NetworkUtils
import app.player.Prefs
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import relay.RelayServer

/** Sign-out, the web sign-in by a device link's QR code (and the own tracks' stats after it), and claiming another device's link, against the relay stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so every test gets its own relay, and the
     * app reads its address rather than a fixed port.
     */
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)

    /**
     * Stays null until startApp runs, which is why stop uses a safe call.
     */
    private var started: Started? = null

    /**
     * Stops the app before the relay it talks to.
     */
    @After fun stop() {
        started?.stop()
        relay.stop()
    }

    private fun startApp(signedIn: Boolean, intent: Intent? = null) { started = startMain(relay, signedIn, intent) }

    /**
     * Returns a pair: first is the HTTP status and second is the response body, as the tests read
     * them.
     */
    private fun call(method: String, path: String, session: String?) = call(relay, method, path, session)

    @Test fun signOutEndsTheSessionOnTheRelay() {
        val token = startSignedIn()
        // Setting a token here lets the later check prove that sign-out clears it.
        NetworkUtils.setToken("SAPISID=web0session") // a web sign-in's cookie
        click("Sign out")
        // All three must hold in the same poll: the sign-in button is back, the relay answers 401
        // for the old session, and the stored token is empty.
        waitFor { "Sign in with a code" in screenTexts() && call("GET", "/auth/session", token).first == 401 && NetworkUtils.getToken().isEmpty() }
    }

    @Test fun theWebSignInShowsALinkThatSignsInOnceApproved() {
        startApp(signedIn = false)
        click("Sign in")
        waitFor { "Scan the QR code" in screenTexts() }
        // Takes the pending device code from the relay's JSON, and approving it stands in for the
        // user on the web; the !! fails the test if nothing is pending.
        val code = Regex("\"user_code\":\"([^\"]+)\"").find(call("GET", "/auth/pending", null).second)!!.groupValues[1]
        assertEquals(200, call("POST", "/auth/approve?code=$code", null).first)
        waitFor { "Sign out" in screenTexts() }
    }

    @Test fun theStatsOfTheUsersOwnTracksShowOnceSignedIn() {
        theWebSignInShowsALinkThatSignsInOnceApproved()
        // Waits until Prefs holds the user id before posting a track as that user.
        waitFor { Prefs.userId() != null }
        runBlocking {
            // Uploads 64 zero bytes as the audio, titled to match the later screen check.
            ApiClient.request("POST", "/me/tracks", MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("title", "Kitchen Demo")
                .addFormDataPart("audio", "demo.wav", ByteArray(64).toRequestBody()).build())
        }
        click("Settings")
        click("Listening stats")
        click("My tracks")
        waitFor { "Statistics" in screenTexts() && "Kitchen Demo" in screenTexts() }
    }

    @Test fun aPullLinkSignsTheOtherDeviceInAsThisUser() {
        // Creates the link as the other device would; the JSON answer carries both the url the app
        // opens and the id checked at the end.
        val other = call("POST", "/links?dialog=false", null).second
        val url = Regex("\"url\":\"([^\"]+)\"").find(other)!!.groupValues[1]
        val id = Regex("\"id\":\"([^\"]+)\"").find(other)!!.groupValues[1]
        startSignedIn(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        waitFor { "Sign in on the other device?" in screenTexts() }
        click("Sign in")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.qr_claim_ok) }
        // Checks the relay's own record of the link, not just the toast.
        assertTrue(call("GET", "/links/$id", null).second.contains("\"state\":\"claimed\""))
    }

    /**
     * The !! fails the test if starting signed in left no session id.
     */
    private fun startSignedIn(intent: Intent? = null): String {
        startApp(true, intent)
        return ApiClient.sessionId!!
    }
}
