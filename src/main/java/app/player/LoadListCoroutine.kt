/*
 * Fetches radio tracks for a token and the current categories, clears the loading flag, then
 * either starts the first radio with the list or shows a no-tracks toast. LoadListCoroutine stores
 * these arguments and runs loadList with them when invoked as a suspend function of
 * CoroutineScope.
 */
package app.player

import androidx.compose.runtime.MutableState as Y_2
import android.content.Context
import com.albevel.android.R
import com.albevel.android.Track
import ui.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun loadList(
                    token: String,
                    loadFirstRadio: (List<Any?>, Any?) -> Unit,
                    context: Context,
                    categories: Y_2<List<Track>>,
                    isLoading: Y_2<Boolean>,
                ) {
                    val tracks = RadioManager.fetchRadioTracks(token, categories.value)
                    // This is reached only if fetchRadioTracks returns; if it throws, isLoading
                    // keeps its value.
                    isLoading.value = false
                    if (tracks.isNotEmpty()) {
                        loadFirstRadio(tracks, S3.m_2.v0(tracks))
                    } else {
                        ToastHelper.showToast(context, R.string.error_no_tracks_in_stations, context, 0)
                    }
                }

/** The coroutine ScenarioSaveAction launches: [loadList] with its states. */
@Suppress("UNCHECKED_CAST")
class LoadListCoroutine(
    private val token: String,
    private val loadFirstRadio: Function2<*, *, *>,
    private val context: Context,
    private val categories: Y_2<List<Track>>,
    private val isLoading: Y_2<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast is unchecked, so a function of another shape fails only when loadList calls it. The
     * scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        loadList(token, loadFirstRadio as (List<Any?>, Any?) -> Unit, context, categories, isLoading)
}
