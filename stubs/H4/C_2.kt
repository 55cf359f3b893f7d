package H4

/** Stands for okhttp3.OkHttpClient (a = newBuilder, b = newCall), built from H4.B_2; see http.HttpClient. */
class C_2(builder: B_2) : HttpClient(builder.build()) {
    fun a() = B_2(real.newBuilder(), real)

    fun b(request: E_2) = newCall(request)
}
