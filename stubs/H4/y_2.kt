package H4

/** Stands for okhttp3.MediaType; wraps the real one. H4.MediaType extends it. */
open class y_2(@JvmField val real: okhttp3.MediaType)
