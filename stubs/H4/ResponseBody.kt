package H4

/** Stands for okhttp3.ResponseBody under the name H4.ResponseBody; see http.ResponseBody. */
open class ResponseBody(real: okhttp3.ResponseBody) : http.ResponseBody(real)
