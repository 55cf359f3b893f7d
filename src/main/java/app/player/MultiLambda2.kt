package app.player

/** The same lambda group as [FinishStep]: kind picks the same body. */
class MultiLambda2(kind: Int) : e4.c_2 {
    private val body = FinishStep(kind)

    override fun a(p1: Any?): Any? = body.invoke(p1)
}
