package com.albevel.android

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.player.AccountStore
import app.player.AppSettings
import app.player.ExtAccount
import imports.ImportServer
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import relay.RelayServer

/**
 * The import dialog from the settings: a Spotify account linked through its web sign-in, a Yandex Music one through
 * its OAuth page, then a list of each service (and of YouTube) imported into a local playlist of the catalogue's tracks;
 * a YouTube web sign-in's cookie has the account (YtAccount) looked up and stored.
 */
@RunWith(RobolectricTestRunner::class)
class ImportTest {
    private val app = RuntimeEnvironment.getApplication()
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private val services = ImportServer(0, Path.of("stubs/imports/catalogue.json"))
    private var started: Started? = null

    @Before fun start() {
        app.getSharedPreferences("endpoints", 0).edit().putString("spotify_api", services.baseUrl() + "/v1").putString("spotify_web", services.baseUrl())
            .putString("yandex_api", services.baseUrl() + "/yandex").putString("youtube_api", services.baseUrl()).commit()
        started = startMain(relay, true)
        click("Settings")
        click("Import a playlist")
    }

    @After fun stop() {
        started?.stop()
        relay.stop()
        services.stop()
    }

    @Test fun aSpotifyPlaylistImportsOnceTheAccountIsLinked() {
        click("Link a Spotify account")
        waitFor { "Spotify sign-in" in screenTexts() }
        // the web player, signed in, calls the API with its bearer token
        val page = views(WebView::class.java).single()
        shadowOf(page).webViewClient.shouldInterceptRequest(page, request("https://api.spotify.com/v1/me", "Bearer BQC4demo0access0token0ana"))
        waitFor { "Spotify sign-in" !in screenTexts() }
        importsAs("https://open.spotify.com/playlist/37i9dQZF1DX0evening0drv", "Evening Drive", 3)
    }

    @Test fun aYandexPlaylistImportsOnceSignedIn() {
        click("Yandex Music")
        click("Sign in")
        // the authorization page redirects with the token in its fragment
        val page = views(WebView::class.java).single()
        shadowOf(page).webViewClient.onPageStarted(page, "https://oauth.yandex.ru/verification_code#access_token=y0_demo0yandex0oauth0token0ana&token_type=bearer", null)
        waitFor { AppSettings.yandexToken() == "y0_demo0yandex0oauth0token0ana" && views(WebView::class.java).isEmpty() }
        importsAs("https://music.yandex.ru/users/ana.listens/playlists/1003", "Night Shift", 2)
    }

    @Test fun aYoutubePlaylistImports() {
        click("YouTube")
        importsAs("https://www.youtube.com/playlist?list=PLharbour0evenings0mix", "Harbour Evenings", 2)
    }

    @Test fun theYoutubeAccountIsStoredOnceItsWebSignInSetsTheCookie() {
        click("YouTube")
        click("Link a YouTube account")
        waitFor { "YouTube sign-in" in screenTexts() }
        // the sign-in page sets the session cookie; the panel's poller finds it
        val signIn = java.net.URL(services.baseUrl() + "/signin").openConnection() as java.net.HttpURLConnection
        signIn.instanceFollowRedirects = false
        CookieManager.getInstance().setCookie("https://www.youtube.com", signIn.getHeaderField("Set-Cookie"))
        waitFor { AccountStore.ytAccount.value != null && "YouTube sign-in" !in screenTexts() }
        assertEquals(ExtAccount("Ana Listens", "https://yt3.example/ana.jpg"), AccountStore.ytAccount.value)
    }

    private fun importsAs(link: String, title: String, tracks: Int) {
        type("Playlist link", link)
        click("Import")
        waitFor { LocalPlaylistManager.playlists.any { it.title == title } }
        assertEquals(tracks, LocalPlaylistManager.playlists.single { it.title == title }.tracks.size)
    }

    private fun request(url: String, authorization: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf("Authorization" to authorization)
    }
}
