package app.player

/** The stats timeline's next day (kind 1): a day plus the step, one day or one week. */
class StepLambdas(@Suppress("UNUSED_PARAMETER") kind: Int, private val step: Long) : e4.c_2 {
    override fun a(p1: Any?): Any? = (p1 as Number).toLong() + step
}
