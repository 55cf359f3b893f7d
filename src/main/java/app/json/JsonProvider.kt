package app.json

import java.util.concurrent.TimeUnit

/** Lambda group (kind picks the body); its one use, 20, builds the HTTP client of AccountStore.fetchJson. */
class JsonProvider(kind: Int) : () -> Any? {
    override fun invoke(): Any? = H4.C_2(H4.B_2().apply { b(15L); c(20L, TimeUnit.SECONDS) })
}
