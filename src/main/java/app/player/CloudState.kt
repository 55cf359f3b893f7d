package app.player

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job

/** A track upload: its stage, bytes sent of the total, the result or error, and the running job. */
object CloudState {
    @JvmField val state = mutableStateOf(UploadState.Idle)
    @JvmField val progress = mutableStateOf<Float?>(null)
    @JvmField val result = mutableStateOf<String?>(null)
    @JvmField val error = mutableStateOf<String?>(null)
    @JvmField val sentBytes = O.e0_2(0L)
    @JvmField val totalBytes = O.e0_2(0L)
    @JvmField var job: Job? = null

    @JvmStatic fun state(): UploadState = state.value
    @JvmStatic fun getState(): UploadState = state.value
    @JvmStatic fun setState(value: UploadState) { state.value = value }
}
