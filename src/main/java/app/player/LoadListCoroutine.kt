package app.player

import androidx.compose.runtime.MutableState as Y_2
import android.content.Context
import com.albevel.android.R
import ui.ToastHelper

suspend fun loadList(
                    token: String,
                    loadFirstRadio: (List<Any?>, Any?) -> Unit,
                    context: Context,
                    categories: Y_2<List<String>>,
                    isLoading: Y_2<Boolean>,
                ) {
                    // Loading is cleared before either branch, so both a filled and an empty
                    // result end it.
                    val tracks = RadioManager.fetchRadioTracks(token, categories.value)
                    isLoading.value = false
                    if (tracks.isNotEmpty()) {
                        loadFirstRadio(tracks, S3.m_2.v0(tracks))
                    } else {
                        // An empty result only shows a toast; loadFirstRadio is not called.
                        ToastHelper.showToast(context, R.string.error_no_tracks_in_stations, context, 0)
                    }
                }
