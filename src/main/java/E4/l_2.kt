package E4

/** The default of EqDialogs.dialogProvider (kind 14): no dialog host is provided. */
class l_2(@Suppress("UNUSED_PARAMETER") kind: Int) : e4.a_2 {
    override fun b(): Any? = null
}
