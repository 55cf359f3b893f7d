package app.player

import androidx.compose.runtime.DisposableEffectResult

/** The DisposableEffect result when there is no controller: nothing to undo. */
class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
