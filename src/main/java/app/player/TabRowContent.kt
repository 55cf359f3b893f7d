/*
 * Draws one Compose tab per list element and marks a tab selected when it equals the state's
 * current value. A tap writes that tab back through a cast to MutableState, so the caller must
 * pass a mutable state. Each label comes from a string resource chosen by the tab's value.
 */
package app.player

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.albevel.android.R

/** The artist page's tabs (kind 0): one per tab shown; a tap selects it. */
class TabRowContent(@Suppress("UNUSED_PARAMETER") kind: Int, tabs: List<*>, selected: State<*>) : W.d_2(
    -1014865799,
    content {
        /**
         * Tabs keep the list's order; an empty list draws no tabs.
         */
        for (tab in tabs) {
            // Every element must be an ArtistTab, or this cast throws while composing.
            tab as ArtistTab
            Tab(
                selected = selected.value == tab,
                onClick = {
                    @Suppress("UNCHECKED_CAST")
                    (selected as MutableState<Any?>).value = tab
                },
                text = {
                    Text(
                        stringResource(
                            when (tab) {
                                ArtistTab.Tracks -> R.string.artist_tracks
                                ArtistTab.Albums -> R.string.artist_albums
                                ArtistTab.Related -> R.string.artist_related
                                ArtistTab.About -> R.string.artist_about
                            },
                        ),
                    )
                },
            )
        }
    },
    false,
)
