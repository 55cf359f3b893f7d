package V4

import okio.BufferedSink

/** Stands for okio.BufferedSink (r = write of the first count bytes); wraps the real one. */
class i_2(@JvmField val real: BufferedSink) {
    fun r(count: Int, buffer: ByteArray) {
        real.write(buffer, 0, count)
    }
}
