package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/** The library's banners and search screen. */
object ScreenComponents {
    /** The keyboard of the search field. */
    @JvmField val defaults = KeyboardOptions(imeAction = ImeAction.Search)

    /** A coloured banner with an icon and a message; tappable when [clickable]. */
    @JvmStatic @Composable fun StatusBanner(
        icon: Int,
        message: String,
        background: Long,
        foreground: Long,
        clickable: Boolean = false,
        onClick: (() -> Any?)? = null,
    ) {
        val fg = colorOf(foreground)
        Row(
            Modifier.fillMaxWidth().padding(vertical = 4.dp).background(colorOf(background), RoundedCornerShape(10.dp))
                .clickable(enabled = clickable && onClick != null) { onClick?.invoke() }.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(icon), contentDescription = null, tint = fg)
            Spacer(Modifier.width(10.dp))
            Text(message, color = fg)
        }
    }

    /**
     * The search mode before a query: a field whose submitted text becomes the query
     * ([setQuery]), which LibraryContent then shows with the results screen.
     */
    @JvmStatic @Composable fun SearchScreen(
        onPlay: Function2<Any?, Any?, Any?>,
        onTrack: Function2<Any?, Any?, Any?>,
        setQuery: (Any?) -> Any?,
        openPlaylist: (Any?) -> Any?,
    ) {
        var text by remember { mutableStateOf("") }
        Column(Modifier.fillMaxSize()) {
            OutlinedTextField(
                text, { text = it }, Modifier.fillMaxWidth().padding(8.dp), singleLine = true,
                keyboardOptions = defaults,
                keyboardActions = KeyboardActions(onSearch = { if (text.isNotBlank()) setQuery(text.trim()) }),
            )
        }
    }
}
