package H4

import okhttp3.Headers

/** Stands for okhttp3.Headers (a = get, d = name); wraps the real one. */
class u_2(@JvmField val real: Headers) {
    fun a(name: String) = real[name]

    fun d(index: Int) = real.name(index)

    fun size() = real.size
}
