package H4

import okhttp3.OkHttpClient

/** Stands for okhttp3.OkHttpClient under the name H4.HttpClient; see http.HttpClient. */
open class HttpClient(real: OkHttpClient) : http.HttpClient(real)
