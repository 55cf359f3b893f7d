package http

/** Stands for okhttp3.Request; wraps the real one. H4.Request and H4.E_2 extend it. */
open class Request(@JvmField val real: okhttp3.Request)
