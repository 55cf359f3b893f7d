/*
 * Calls SyncWorker.sync only while the profile store holds Idle.
 */
package app.player

import androidx.compose.runtime.MutableState

internal suspend fun conditionalSync(thold: Boolean, store: MutableState<ProfileState>) {
    if (store.value == ProfileState.Idle) SyncWorker.sync(thold)
}
