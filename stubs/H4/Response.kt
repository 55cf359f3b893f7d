package H4

/** Stands for okhttp3.Response under the name H4.Response; see http.Response. */
open class Response(real: okhttp3.Response) : http.Response(real)
