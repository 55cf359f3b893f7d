package H4

/** Stands for okhttp3.Request under the name H4.Request; see http.Request. */
open class Request(real: okhttp3.Request) : http.Request(real)
