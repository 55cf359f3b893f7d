package app.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A composable in the composer-explicit form: [content] in a restart group under
 * [key]; when the group ends with a scope, the scope's restart block is [restart], the composable's
 * restart lambda (it calls the composable again with its own arguments). Of [changed] only the
 * force bit reaches [content]: the others describe the composable's arguments, not the lambda.
 */
internal fun Composer.restartable(key: Int, changed: Int, restart: () -> Function2<*, *, *>, content: @Composable () -> Unit) {
    val composer = O.o_2.of(this)
    composer.Y(key)
    composer.draw(changed and 1, content)
    composer.t()?.d = restart()
}

/** [f] as the e4 function type a restart lambda holds (itself when it already is one). */
internal fun e4Function0(f: () -> Any?): e4.Function0 = f as? e4.Function0 ?: e4.Function0 { f() }

internal fun e4Function1(f: (Any?) -> Any?): e4.Function1 = f as? e4.Function1 ?: e4.Function1 { f(it) }
