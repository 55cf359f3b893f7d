package app.player

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import com.albevel.android.Track

/**
 * The library's bottom sheet: while a track is picked for its actions, the track sheet
 * (TrackSheetContent kind 1) shows; closing it clears the pick.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetLambda(
    store: G2.z_2?,
    showSheet: MutableState<*>,
    onClose: MutableState<*>,
    visible: MutableState<*>,
    picked: MutableState<*>,
    onMore: MutableState<*>,
) : W.d_2(
    452838685,
    content {
        val track = picked.value as Track?
        if (track != null) {
            @Suppress("UNCHECKED_CAST")
            val clear = { (picked as MutableState<Any?>).value = null }
            val context = LocalContext.current
            ModalBottomSheet(onDismissRequest = clear) {
                @Suppress("UNCHECKED_CAST")
                TrackSheetContent(
                    { clear() },
                    (onClose.value as Function0<Any?>?) ?: {},
                    store,
                    track,
                    context,
                    onMore.value as Function0<Any?>?,
                    showSheet,
                    visible,
                ).invoke(O.o_2.of(currentComposer), 0)
            }
            @Suppress("UNCHECKED_CAST")
            if (showSheet.value == true) AddToPlaylistDialog(track, showSheet as MutableState<Any?>)
            @Suppress("UNCHECKED_CAST")
            if (visible.value == true) BlockedArtistsDialog(visible as MutableState<Any?>)
        }
    },
    false,
)
