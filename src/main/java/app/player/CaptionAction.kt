package app.player

/** Tapping a track's description hands its caption on (kind 2). */
class CaptionAction(private val onCaptionClick: e4.c_2, private val caption: String, @Suppress("UNUSED_PARAMETER") kind: Int) : e4.a_2 {
    override fun b(): Any? {
        onCaptionClick.a(caption)
        return Unit
    }
}
