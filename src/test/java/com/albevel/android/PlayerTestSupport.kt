package com.albevel.android

import android.os.Looper
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/** A mono 8 kHz 16-bit WAV of silence. */
fun silentWav(seconds: Int): ByteArray {
    val data = seconds * 8000 * 2
    return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data).array()
}

/** Runs the main looper (the player's thread runs on its own) until the condition holds, for at most 60 s (a loaded machine is slow). */
fun waitOnMainLooper(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }
}
