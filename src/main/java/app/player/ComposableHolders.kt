package app.player

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevel.android.R

// The compiled UI's composable singletons (lambdas that capture nothing, held in static fields).
// Where a caller shows a singleton, its body follows from the call site; the others are read by
// no code, their bodies are not in the tree, and they draw nothing (noContent).

private fun text(id: Int) = content { Text(stringResource(id)) }

private fun icon(id: Int) = content { DrawableIcon(id) }

/** Icon and label side by side: a button's content. */
private fun iconLabel(iconId: Int, textId: Int) = rowContent {
    DrawableIcon(iconId)
    Spacer(Modifier.width(8.dp))
    Text(stringResource(textId))
}

/** The items of the playlist dropdown menu (ScreenLambdas 2 to 5); the other bodies are shown nowhere. */
object ScreenBodies {
    @JvmField val body0: Any = noContent
    @JvmField val body1: Any = noContent
    @JvmField val body2: Any = text(R.string.menu_edit)
    @JvmField val body3: Any = text(R.string.menu_remove_cover)
    @JvmField val body4: Any = text(R.string.menu_reorder)
    @JvmField val body5: Any = text(R.string.menu_remove_downloads)
    @JvmField val body6: Any = noContent
    @JvmField val body7: Any = noContent
    @JvmField val body8: Any = noContent
    @JvmField val body1042583402: Any = noContent
    @JvmField val body1325716083: Any = noContent
    @JvmField val body1771444189: Any = noContent
    @JvmField val body694529537: Any = noContent
    @JvmField val bodyMinus132808087: Any = noContent
    @JvmField val bodyMinus2117323195: Any = noContent
    @JvmField val bodyMinus981628928: Any = noContent
}

object ScreenParams {
    @JvmField val params0: Any = noContent
    @JvmField val params1: Any = noContent
}

object ElementBodies {
    @JvmField val body1175563251: Any = noContent
    @JvmField val body1240711564: Any = noContent
    @JvmField val body1372508263: Any = noContent
    @JvmField val body1619749435: Any = noContent
    @JvmField val body1903482957: Any = noContent
    @JvmField val body1966054117: Any = noContent
    @JvmField val body2029945218: Any = noContent
    @JvmField val body228416141: Any = noContent
    @JvmField val body254319292: Any = noContent
    @JvmField val body289480268: Any = noContent
    @JvmField val bodyMinus1086776946: Any = noContent
    @JvmField val bodyMinus1157468970: Any = noContent
    @JvmField val bodyMinus1458876239: Any = noContent
    @JvmField val bodyMinus1590097839: Any = noContent
    @JvmField val bodyMinus1836460192: Any = noContent
    @JvmField val bodyMinus290732002: Any = noContent
    @JvmField val bodyMinus309652212: Any = noContent
    @JvmField val bodyMinus315344971: Any = noContent
    @JvmField val bodyMinus333231857: Any = noContent
    @JvmField val bodyMinus578400525: Any = noContent
    @JvmField val bodyMinus648832800: Any = noContent
    @JvmField val bodyMinus670678332: Any = noContent
    @JvmField val bodyMinus703632061: Any = noContent
}

object SectionBodies {
    @JvmField val body128721107: Any = noContent
    @JvmField val body268701249: Any = noContent
    @JvmField val bodyMinus1400952753: Any = noContent
    @JvmField val bodyMinus365597760: Any = noContent
    @JvmField val bodyMinus812199535: Any = noContent
    @JvmField val bodyMinus936995693: Any = noContent
}

/** List and panel slots; panelHeader is the now-playing screen's "downloaded" button icon. */
object LambdaBodies {
    @JvmField val header: Any = noContent
    @JvmField val item: Any = noContent
    @JvmField val footer: Any = itemContent { ListFooter() }
    @JvmField val empty: Any = noContent
    @JvmField val loading: Any = itemContent { ListLoading() }
    @JvmField val error: Any = noContent
    @JvmField val divider: Any = itemContent { HorizontalDivider() }
    @JvmField val panelHeader: Any = icon(R.drawable.ic_download)
    @JvmField val panelBody: Any = noContent
    @JvmField val panelFooter: Any = noContent
    @JvmField val panelAction: Any = noContent
    @JvmField val panelIcon: Any = noContent
    @JvmField val panelLabel: Any = noContent
}

object FontTokens {
    @JvmField val tokenA: Any = noContent
    @JvmField val tokenB: Any = noContent
    @JvmField val tokenC: Any = noContent
    @JvmField val tokenD: Any = noContent
    @JvmField val tokenE: Any = noContent
    @JvmField val tokenF: Any = noContent
    @JvmField val tokenG: Any = noContent
    @JvmField val tokenH: Any = noContent
    @JvmField val tokenI: Any = noContent
    @JvmField val tokenJ: Any = noContent
    @JvmField val tokenK: Any = noContent
    @JvmField val tokenL: Any = noContent
    @JvmField val tokenM: Any = noContent
    @JvmField val tokenW: Any = noContent
    @JvmField val tokenX: Any = noContent
    @JvmField val tokenY: Any = noContent
    @JvmField val tokenZ: Any = noContent
}

object ShapeTokens {
    @JvmField val tokenJ: Any = noContent
    @JvmField val tokenK: Any = noContent
    @JvmField val tokenL: Any = noContent
    @JvmField val tokenM: Any = noContent
    @JvmField val tokenN: Any = noContent
    @JvmField val tokenO: Any = noContent
    @JvmField val tokenP: Any = noContent
    @JvmField val tokenQ: Any = noContent
}

/** Singletons the compiled holders declare by this type; shown nowhere. */
class ColorTokens private constructor() : W.d_2(0, noContent, false) {
    companion object {
        @JvmField val firstContent = ColorTokens()
        @JvmField val secondContent = ColorTokens()
        @JvmField val tokenA = ColorTokens()
        @JvmField val tokenB = ColorTokens()
        @JvmField val tokenC = ColorTokens()
        @JvmField val tokenD = ColorTokens()
        @JvmField val tokenE = ColorTokens()
        @JvmField val tokenF = ColorTokens()
        @JvmField val tokenG = ColorTokens()
        @JvmField val tokenH = ColorTokens()
        @JvmField val tokenI = ColorTokens()
        @JvmField val tokenJ = ColorTokens()
        @JvmField val tokenK = ColorTokens()
    }
}

class TextStyles private constructor() : W.d_2(0, noContent, false) {
    companion object {
        @JvmField val thirdContent = TextStyles()
    }
}

class ContentLambdas private constructor() : W.d_2(0, noContent, false) {
    companion object {
        @JvmField val holderContent = ContentLambdas()
        @JvmField val lambda1 = ContentLambdas()
        @JvmField val lambda2 = ContentLambdas()
        @JvmField val lambda3 = ContentLambdas()
        @JvmField val lambda4 = ContentLambdas()
    }
}

class ComposableBodies private constructor() : W.d_2(0, noContent, false) {
    companion object {
        @JvmField val LIST_ITEM = ComposableBodies()
        @JvmField val primary = ComposableBodies()
        @JvmField val secondary = ComposableBodies()
        @JvmField val tertiary = ComposableBodies()
        @JvmField val quaternary = ComposableBodies()
    }
}

class SingletonContent private constructor() : W.d_2(0, noContent, false) {
    companion object {
        @JvmField val first = SingletonContent()
        @JvmField val second = SingletonContent()
    }
}

class ComposableLambda private constructor() : W.d_2(0, noContent, false) {
    companion object {
        @JvmField val ONE = ComposableLambda()
        @JvmField val TWO = ComposableLambda()
    }
}

class f2_2 private constructor() : W.d_2(0, noContent, false) {
    companion object {
        @JvmField val n = f2_2()
        @JvmField val o = f2_2()
        @JvmField val p = f2_2()
        @JvmField val q = f2_2()
        @JvmField val r = f2_2()
        @JvmField val s = f2_2()
    }
}

class c2_2 private constructor() : W.d_2(0, noContent, false) {
    companion object {
        @JvmField val A = c2_2()
        @JvmField val B = c2_2()
        @JvmField val C = c2_2()
        @JvmField val r = c2_2()
        @JvmField val s = c2_2()
        @JvmField val t = c2_2()
        @JvmField val u = c2_2()
        @JvmField val v = c2_2()
        @JvmField val w_3 = c2_2()
        @JvmField val x = c2_2()
        @JvmField val y = c2_2()
        @JvmField val z = c2_2()
    }
}

class h2_2 private constructor() : W.d_2(0, noContent, false) {
    companion object {
        @JvmField val i = h2_2()
    }
}

object RowContentLambdas {
    @JvmField val rowBody: Any = noContent
}

object SectionLambdas {
    @JvmField val artist: Any = noContent
    @JvmField val profile: Any = noContent
    @JvmField val footer: Any = itemContent { ListFooter() }
    @JvmField val placeholder: Any = noContent
    @JvmField val empty: Any = noContent
}

object AlbumRowLambdas {
    @JvmField val header: Any = noContent
    @JvmField val trackRow: Any = noContent
}

/** The track menu's items: label and icon of each. */
object TrackMenuSingletons {
    @JvmField val dismissItemText = W.d_2(1, text(R.string.menu_edit), false)
    @JvmField val dismissItemIcon = W.d_2(2, icon(R.drawable.ic_edit), false)
    @JvmField val cachedItemText = W.d_2(3, text(R.string.menu_remove_cover), false)
    @JvmField val cachedItemIcon = W.d_2(4, icon(R.drawable.ic_delete), false)
    @JvmField val playAllItemText = W.d_2(5, text(R.string.menu_play_all), false)
    @JvmField val playAllItemIcon = W.d_2(6, icon(R.drawable.ic_play), false)
    @JvmField val queueItemText = W.d_2(7, text(R.string.menu_add_to_queue), false)
    @JvmField val queueItemIcon = W.d_2(8, icon(R.drawable.ic_queue_next), false)
    @JvmField val toggleItemIcon = W.d_2(9, icon(R.drawable.ic_check), false)
    @JvmField val titleItemText = W.d_2(10, text(R.string.menu_remove_downloads), false)
    @JvmField val titleItemIcon = W.d_2(11, icon(R.drawable.ic_download), false)
    @JvmField val removeItemText = W.d_2(12, text(R.string.menu_delete), false)
    @JvmField val removeItemIcon = W.d_2(13, icon(R.drawable.ic_delete), false)
}

/** The library's section headers. */
object LibrarySectionLambdas {
    @JvmField val playlistsHeader = W.d_2(14, itemContent { SectionHeader(R.string.library_playlists) }, false)
    @JvmField val tracksHeader = W.d_2(15, itemContent { SectionHeader(R.string.library_tracks) }, false)
}

/** The sign-in panels' buttons. */
object PrimaryPanelSingletons {
    @JvmField val buttonContent = W.d_2(16, rowContent { Text(stringResource(R.string.sign_in)) }, false)
}

object SecondaryPanelSingletons {
    @JvmField val buttonContent = W.d_2(17, rowContent { Text(stringResource(R.string.sign_in)) }, false)
}

/** The text button of ScreenContentLambda kind 6, which no code shows: its label is not in the tree. */
object ScreenSingletons {
    @JvmField val buttonContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {}
}

/** The artist link chip of the album header. */
object LinkMenuContent {
    @JvmField val artistText = W.d_2(18, text(R.string.artist), false)
    @JvmField val artistIcon = W.d_2(19, icon(R.drawable.ic_artist), false)
}

/** The album header's play button. */
object AlbumHeaderContent {
    @JvmField val actionButtonContent = W.d_2(20, iconLabel(R.drawable.ic_play, R.string.track_play), false)
}

/** The back button of a screen with a title row. */
object RowIconHolder {
    @JvmField val icon = W.d_2(21, content { androidx.compose.material3.Icon(androidx.compose.ui.res.painterResource(R.drawable.ic_arrow_back), stringResource(R.string.back)) }, false)
}

/** The library screen's top bar: the app's name and the way into the settings. */
@OptIn(ExperimentalMaterial3Api::class)
object LibraryLambdas {
    @JvmField val topBar = W.d_2(22, content {
        val settings = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        TopAppBar(title = { Text(stringResource(R.string.app_name)) }, actions = {
            androidx.compose.material3.TextButton(onClick = { settings.value = true }) { Text(stringResource(R.string.settings)) }
        })
        if (settings.value) AdvancedSettingsScreen.SettingsDialog { settings.value = false }
    }, false)
}

/**
 * The bodies of the compiled holders' fields that the tree reads but does not define
 * (ComposableLambdas2, ComposableLambdas4, ComposableSingletons, 3 and 4, ComposableContent,
 * ItemContent), each from where it is shown.
 */
object HolderBodies {
    /** For the fields no code shows (ComposableContent's and ItemContent's CONTENT_*). */
    @JvmField val unused: Any = noContent

    /** ComposableSingletons.primary and .secondary, read only by ComposableConstants, which no code reads. */
    @JvmField val unusedSingleton: ComposableSingletons = object : ComposableSingletons(), Function2<Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?): Any? = Unit
    }

    // Album screen: no tracks, the other artists' header, the footer.
    @JvmField val emptyTracksItem = W.d_2(23, itemContent { EmptyNote(R.string.no_tracks) }, false)
    @JvmField val otherArtistsHeader = W.d_2(24, itemContent { SectionHeader(R.string.other_artists) }, false)
    @JvmField val footer = W.d_2(25, itemContent { ListFooter() }, false)

    // Stats screen: the recently played header and the no-data note.
    @JvmField val recentHeader = W.d_2(26, itemContent { SectionHeader(R.string.recent_plays) }, false)
    @JvmField val noStatsItem = W.d_2(27, itemContent { EmptyNote(R.string.no_listening_data) }, false)

    // Artist header: the play button, the link chip's label and icon.
    @JvmField val playButton = W.d_2(28, iconLabel(R.drawable.ic_play, R.string.track_play), false)
    @JvmField val chipLabel = W.d_2(29, text(R.string.track_open_link), false)
    @JvmField val chipIcon = W.d_2(30, icon(R.drawable.ic_link), false)

    // Library: shown only while signed in.
    @JvmField val sessionItem = W.d_2(31, itemContent { SectionHeader(R.string.signed_in) }, false)

    // Source picker: the header over the playlists.
    @JvmField val playlistsHeader = W.d_2(32, itemContent { SectionHeader(R.string.library_playlists) }, false)

    // Artist tracks: loading with nothing yet, nothing found.
    @JvmField val loadingItem = W.d_2(33, itemContent { ListLoading() }, false)
    @JvmField val noTracksItem = W.d_2(34, itemContent { EmptyNote(R.string.no_tracks) }, false)
}
