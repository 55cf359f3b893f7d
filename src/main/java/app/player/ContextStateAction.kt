package app.player

import android.content.Context
import androidx.compose.runtime.MutableState

/** The update banner's click (kind 1): offers the release's asset for this build (the download the dialog starts) and opens the release dialog. */
class ContextStateAction(@Suppress("UNUSED_PARAMETER") context: Context, private val dialogVisible: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : e4.a_2 {
    override fun b(): Any? {
        val asset = installableRelease.value
        ReleaseStore.releaseState.value = asset?.let { ReleaseVariant(latestRelease.value?.first ?: "", it.downloadUrl, it.size) }
        dialogVisible.value = true
        return Unit
    }
}
