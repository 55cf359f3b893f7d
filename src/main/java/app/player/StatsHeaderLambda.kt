package app.player

import com.albevel.android.ListeningStats

/** The recently played rows of the stats screen. */
class StatsHeaderLambda(stats: ListeningStats) : W.d_2(
    -2127808020,
    itemsContent { index ->
        val played = stats.recent[index]
        ItemRow(played.title, played.artist, played.artworkUrl, null)
    },
    false,
)
