package app.player

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** Draws [content] with this composer: the form Java callers use for composables whose composer is not last. */
@Suppress("UNCHECKED_CAST")
internal fun Composer.draw(changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, changed)
}

/** Draws content a Java caller handed over as a Function2 of (composer, changed). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun Show(content: Function2<*, *, *>?) {
    (content as? Function2<Any?, Any?, Any?>)?.invoke(O.o_2.of(currentComposer), 0)
}

/** The value [content] computes with this composer: for Java callers of composables that return one. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.read(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)

@OptIn(InternalComposeApi::class)
internal fun Composer.context(): Context = consume(LocalContext)

/** A packed Compose colour as Java passes it; 0 means none given. */
internal fun colorOf(value: Long): Color = if (value == 0L) Color.Unspecified else Color(value.toULong())

@Suppress("UNCHECKED_CAST")
internal fun call(f: Any?, vararg args: Any?): Any? = when (args.size) {
    0 -> (f as? Function0<Any?>)?.invoke()
    1 -> (f as? Function1<Any?, Any?>)?.invoke(args[0])
    else -> (f as? Function2<Any?, Any?, Any?>)?.invoke(args[0], args[1])
}
