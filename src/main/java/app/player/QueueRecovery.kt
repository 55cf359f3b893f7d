package app.player

/** The deepest cause of a playback error (at most 6 down), as "Name: message" cut to 80 characters. */
fun errorDetail(error: z1.P_2): String {
    val root = generateSequence<Throwable>(error) { it.cause }.take(6).last()
    return root.javaClass.simpleName + (root.message?.let { ": " + it.take(80) } ?: "")
}
