package app.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A composable in the first commit's composer-explicit form: [content] in a restart group under
 * [key]; when the group ends with a scope, the scope's restart block is [restart], the composable's
 * restart lambda (it calls the composable again with its own arguments).
 */
internal fun Composer.restartable(key: Int, changed: Int, restart: () -> e4.e_2, content: @Composable () -> Unit) {
    val composer = O.o_2.of(this)
    composer.Y(key)
    composer.draw(changed, content)
    composer.t()?.d = restart()
}
