/*
 * Supplies Compose content for several screens from one class: kind chooses a small composable,
 * and payload carries what it draws, such as a profile link, a display option, an avatar, a
 * playlist, a preset or a track row. The h override hands the same content lambda to callers that
 * invoke it as a two-argument function, so both entry points draw identical UI.
 */
package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.albevel.android.ApiClient
import com.albevel.android.Artist
import com.albevel.android.EqUserPreset
import com.albevel.android.LocalPlaylist
import com.albevel.android.MainActivity
import com.albevel.android.Playlist
import com.albevel.android.Track
import com.albevel.android.WebProfile

internal class ScreenContentLambda(private val kind: Int, private val payload: Any?) : e4.e_2 {
    /** Drawn as the composable lambda (composer, changed) the Java callers hand it on as. */
    @Suppress("UNCHECKED_CAST")
    override fun h(p1: Any?, p2: Any?): Any? = (content as Function2<Any?, Any?, Any?>).invoke(p1, p2)

    /** Composable content selected by [kind], drawn from [payload]. */
    @Suppress("UNCHECKED_CAST")
    val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                val profile = payload as WebProfile
                // Lowercased once so the matching below ignores stored case; other networks are
                // shown capitalised, as "BLOG" becomes "Blog".
                val network = profile.network.lowercase()
                val label = when (network) {
                    // Generic links show their title, or the bare address when untitled
                    "", "personal", "website" -> profile.title.ifBlank {
                        // Strips one http or https scheme and every trailing slash, leaving host
                        // and path.
                        profile.url.removePrefix("https://").removePrefix("http://").trimEnd('/')
                    }
                    else -> network.replaceFirstChar { it.uppercase() }
                }
                // A blank username, or any username on a personal link, is dropped so only the
                // label shows; otherwise it follows the label after a middle dot.
                val username = profile.username?.takeIf { it.isNotBlank() && network != "personal" }
                Text(if (username != null) "$label \u00b7 $username" else label, maxLines = 1)
            }
            1 -> {
                // Each DisplayOption constant maps by declaration order to a string resource, so a
                // new constant needs its own branch here.
                val label = when ((payload as DisplayOption).ordinal) {
                    0 -> 2131362467
                    1 -> 2131361898
                    2 -> 2131361907
                    3 -> 2131361896
                    else -> throw NoWhenBranchMatchedException()
                }
                Text(stringResource(label), maxLines = 1)
            }
            // Reads the activity's config holder during composition and passes its current value
            // to PlayerSection.
            2 -> PlayerSection((payload as MainActivity).configHolder.value)
            // Requests the "t120x120" artwork variant of the avatar and crops it into a 28dp
            // circle.
            3 -> AsyncImage(
                model = ApiClient.artworkUrl((payload as Artist).avatarUrl, "t120x120"),
                contentDescription = null,
                modifier = Modifier.size(28.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            4 -> PlaylistCover(payload as Playlist, 28.dp, 4.dp)
            5 -> Text((payload as LocalPlaylist).name)
            // The payload is the click handler itself; the button's label comes from the shared
            // ScreenSingletons content.
            6 -> TextButton(onClick = payload as () -> Unit, content = ScreenSingletons.buttonContent)
            7 -> Text((payload as EqUserPreset).name)
            else -> Column {
                val track = payload as Track
                Text(track.title, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleMedium)
                Text(
                    track.user?.username ?: "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
