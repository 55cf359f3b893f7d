/*
 * Runs one Function1 body for many small callbacks: the constructor's kind picks the branch, and
 * each invoke casts its argument to the type that branch expects and returns that branch's result.
 * The branches persist preference toggles, configure JSON parsing, look up JSON children, pull
 * text from regex matches, format strings and launch coroutines. Any kind outside 0..27 returns
 * whether the argument is null.
 */
package app.player

import kotlinx.coroutines.CoroutineScope
import android.webkit.WebView
import coil.compose.AsyncImagePainter
import com.albevel.android.App
import com.albevel.android.BlockedArtist
import com.albevel.android.LocalPlaylist
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/** Shared body of several one-argument lambdas; [kind] picks which one runs. */
internal class MultiLambda(private val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Sets the in-memory value first, then stores it under "stream_debug"; apply() writes
            // asynchronously, so the stored copy can briefly lag.
            Prefs.streamDebug.value = p1 as Boolean
            Prefs.sp.edit().putBoolean("stream_debug", p1).apply()
        }
        1 -> {
            Prefs.immersiveArtwork.value = p1 as Boolean
            Prefs.sp.edit().putBoolean("immersive_artwork", p1).apply()
        }
        2 -> (p1 as JsonBuilder).let { it.ignoreUnknownKeys = true; Unit }
        3 -> (p1 as BlockedArtist).let { "${it.id}:${it.name}" }
        4 -> (p1 as JsonBuilder).let { it.ignoreUnknownKeys = true; Unit }
        5 -> (p1 as WebView).let { it.stopLoading(); it.destroy(); Unit }
        6 -> (p1 as JsonBuilder).let { it.ignoreUnknownKeys = true; Unit }
        7 -> JsonPathKt.child(p1 as JsonElement, "track")
        // Uses the "item" child when present and falls back to "track" only when "item" is absent.
        8 -> p1.let { it as JsonElement }.let { JsonPathKt.child(it, "item") ?: JsonPathKt.child(it, "track") }
        9 -> p1 as JsonElement
        10 -> (p1 as MatchResult).groupValues[1]
        // Parses capture group 1 as a JSON string literal, so an escaped group such as "a\nb"
        // yields a, a newline, then b; malformed JSON or a non-primitive result gives null.
        11 -> (p1 as MatchResult).let { match ->
            runCatching {
                (JsonPathKt.json.parseToJsonElement(match.groupValues[1]) as JsonPrimitive).content
            }.getOrNull()
        }
        12 -> (p1 as EndpointProbe).let { probe ->
            val name = listOf(if (probe.star) "star" else "main", probe.label()).joinToString(" ")
            // Status ordinals 0, 1 and 2 end the text with the latency in ms, the HTTP code or
            // "down"; the text begins with "star" for star probes and "main" otherwise.
            when (probe.status.ordinal) {
                0 -> "$name ${probe.latencyMs}ms"
                1 -> "$name HTTP ${probe.httpCode}"
                2 -> "$name down"
                else -> throw NoWhenBranchMatchedException()
            }
        }
        13 -> (p1 as Map.Entry<String, JsonElement>).let { (k, v) -> "  \"$k\": $v" }
        14 -> (p1 as JsonBuilder).let { it.ignoreUnknownKeys = true; it.isLenient = true; it.encodeDefaults = true; Unit }
        15 -> {
            Prefs.applySettings(Prefs.primarySetting(), Prefs.secondarySetting(), p1 as Boolean)
            Unit
        }
        16 -> (p1 as LocalPlaylist).id
        17 -> (p1 as JsonBuilder).let { it.ignoreUnknownKeys = true; Unit }
        18 -> {
            App.scope.launch(Dispatchers.Main, block = UploadProgressUpdater(p1 as Long, null) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        19 -> (p1 as String).let { raw ->
            if (raw.any { it.isWhitespace() }) {
                "\"$raw\""
            } else {
                raw
            }
        }
        // Bytes print as two lowercase hex digits, with negatives shown unsigned: -1 gives "ff"
        // and 10 gives "0a".
        20 -> "%02x".format(p1 as Byte)
        21 -> (p1 as WebView).let { it.stopLoading(); it.destroy(); Unit }
        22 -> (p1 as JsonBuilder).let { it.ignoreUnknownKeys = true; Unit }
        23 -> "%02x".format(p1 as Byte)
        24 -> (p1 as String).let { Log2.log("youtube", it.take(160)); Unit }
        25 -> {
            p1 as x0.T_2
            Unit
        }
        26 -> p1 as AsyncImagePainter.State
        // The bound passed to nextInt is exclusive, so the result runs from 65536 up to
        // Int.MAX_VALUE.
        27 -> Random.nextInt(2147418112) + 65536
        else -> p1 == null
    }
}
