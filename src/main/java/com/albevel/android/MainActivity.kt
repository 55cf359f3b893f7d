package com.albevel.android

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import app.player.BackPressExitHandler
import app.player.CatalogSelection
import app.player.LinkResolver2
import app.player.MainScreens
import app.player.PlayerConnector
import app.player.SharedUiStates
import app.player.collectLiveData
import app.player.repeatOnStart
import app.player.TrackPlayback
import kotlinx.coroutines.launch

/** The app's one screen: connects to the playback service and shows the root screen in the app theme. */
class MainActivity : ComponentActivity() {
    /** The player controller once the playback service has accepted it (the app's one, TrackPlayback.controller). */
    val configHolder: MutableState<G2.z_2?> = TrackPlayback.controller

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, BackPressExitHandler(this))
        takeLink(intent)
        lifecycleScope.launch {
            configHolder.value = PlayerConnector().connect(this@MainActivity, null, false, null)
            collectLiveData(configHolder.value, this@MainActivity)
        }
        lifecycleScope.launch { repeatOnStart(this@MainActivity) }
        setContent { MainScreens.appTheme(configHolder.value, O.o_2.of(currentComposer), 0) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        takeLink(intent)
    }

    /** A link the app is opened with: a track or playlist link waits for the library; any other is a device link (a pull when it says so). */
    private fun takeLink(intent: Intent?) {
        val link = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString ?: return
        if (LinkResolver2.isSoundCloudUrl(link)) CatalogSelection.trackState.value = link
        else { SharedUiStates.primaryFlag.value = intent.data?.getQueryParameter("pull") != null; SharedUiStates.sharedValue.value = link }
    }

    override fun onDestroy() {
        configHolder.value?.release()
        configHolder.value = null
        super.onDestroy()
    }
}
