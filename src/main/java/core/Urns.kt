package core

/** Whether [urn] names something on the relay backend ("soundcloud:tracks:…"), not a local or imported item. */
fun isRemoteUrn(urn: String): Boolean = urn.startsWith("soundcloud:")
