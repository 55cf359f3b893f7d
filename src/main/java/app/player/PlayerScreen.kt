package app.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.albevel.android.Playlist
import com.albevel.android.Track

/** The signed-in screen. */
object PlayerScreen {
    /** The library's route stack, for what opens a route from outside the library's content (the settings open "stats"). */
    @JvmField val LocalRoutes = compositionLocalOf<MutableState<List<String>>?> { null }

    /**
     * The library scaffold of [TrackSheetContent] with its states: the player panel shown (at
     * once when the activity was opened from the playback notification), the search query, the
     * browse mode (none: the library home), the open playlist and the stack of routes ("stats",
     * "catalog:...", "album:...").
     */
    @JvmStatic @Composable fun show(controller: G2.z_2?, onRequest: () -> Any?) {
        val context = LocalContext.current
        val panelShown = remember { mutableStateOf((context as? android.app.Activity)?.intent?.getBooleanExtra("open_player", false) == true) }
        val query = remember { mutableStateOf<String?>(null) }
        val mode = remember { mutableStateOf<BrowseMode?>(null) }
        val playlist = remember { mutableStateOf<Playlist?>(null) }
        val routes = remember { mutableStateOf<List<String>>(emptyList()) }
        // A link the app was opened with: a track plays, a playlist opens (ImportStartContinuation, PlayResolvedLink).
        val scope = rememberCoroutineScope()
        val opened = remember { Triple(mutableStateOf<String?>(null), mutableStateOf<Track?>(null), mutableStateOf(false)) }
        LaunchedEffect(CatalogSelection.trackState.value) {
            ImportStartContinuation(scope, context, opened.first, playlist, opened.second, opened.third, null).invoke(scope, null)
        }
        // A catalog artist or album picked anywhere (CatalogSelection) opens over the open playlist and query.
        val picked = CatalogSelection.catalogIdState.value as String?
        LaunchedEffect(picked) {
            if (picked == null) return@LaunchedEffect
            routes.value += picked
            playlist.value = null
            query.value = null
            CatalogSelection.catalogIdState.value = null
        }
        // A user's profile picked in the track sheet (CatalogSelection.relatedState, its link) opens as that link's search.
        val profile = CatalogSelection.relatedState.value as String?
        LaunchedEffect(profile) {
            if (profile == null) return@LaunchedEffect
            playlist.value = null
            query.value = profile
            CatalogSelection.relatedState.value = null
        }
        CompositionLocalProvider(QueueActionsKt.LocalQueueActions provides controller, LocalRoutes provides routes) {
            Show(TrackSheetContent(controller, panelShown, query, mode, playlist, routes, onRequest, context))
        }
    }
}
