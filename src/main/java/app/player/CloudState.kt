package app.player

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import com.albevel.android.ApiClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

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
    @JvmStatic fun setState(value: SyncState) { state.value = value as UploadState }

    /**
     * Sends the picked audio, its artwork and the form's fields to the backend as one multipart POST
     * to /me/tracks. Bytes sent go to [sentBytes] through the audio body's listener (MultiLambda 18);
     * the new track's urn lands in [result], a failure's message in [error].
     */
    @JvmStatic
    fun upload(context: Context, request: UploadRequest) {
        val audioUri = request.audio.uri ?: return
        val audio = LocalTrackLoader.load(context.contentResolver, request, false) ?: return
        result.value = null
        error.value = null
        sentBytes.h(0L)
        totalBytes.h(audio.size)
        state.value = UploadState.Sending
        job = com.albevel.android.App.scope.launch {
            try {
                val resolver = context.contentResolver
                val form = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("title", request.title).addFormDataPart("description", request.description)
                    .addFormDataPart("genre", request.genre).addFormDataPart("tags", request.tags)
                    .addFormDataPart("private", request.isPrivate.toString())
                    .addFormDataPart("audio", audio.displayName, UriAudioSource(resolver, audioUri, audio.size,
                        resolver.getType(audioUri)?.let { H4.y_2(it.toMediaType()) }, MultiLambda(18)).toReal())
                request.artwork?.uri?.let { art ->
                    resolver.openInputStream(art)?.use { form.addFormDataPart("artwork", "artwork", it.readBytes().toRequestBody()) }
                }
                val text = ApiClient.request("POST", "/me/tracks", form.build())
                val urn = ApiClient.json.parseToJsonElement(text).jsonObject["urn"]?.jsonPrimitive?.content
                // The picked file and artwork become the new track's download (TrackImporter), so it plays from here;
                // the upload stands even where no local copy can be kept.
                if (urn != null) runCatching {
                    val track = runCatching { ApiClient.getTrack(urn) }.getOrDefault(com.albevel.android.Track(urn, request.title))
                    @Suppress("UNCHECKED_CAST")
                    (TrackImporter(track, resolver.openInputStream(audioUri)!!, request.artwork?.uri?.let(resolver::openInputStream), null)
                        as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)(this)
                }
                result.value = urn ?: text
                state.value = UploadState.Idle
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                error.value = e.message ?: e.javaClass.simpleName
                state.value = UploadState.Idle
            }
        }
    }

    @JvmStatic fun startUpload(context: Context, request: UploadRequest) = upload(context, request)

    /** The name and size the content provider reports for a picked file (size -1 when unknown). */
    @JvmStatic fun resolveFile(context: Context, uri: Uri): PickedFile = LocalTrackLoader.file(context.contentResolver, uri)
}

class PickedFile(@JvmField val displayName: String, @JvmField val size: Long)
