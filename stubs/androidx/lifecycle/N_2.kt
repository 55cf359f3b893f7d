package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** Stand-in for androidx.lifecycle RepeatOnLifecycleKt under the renamed name N_2: i = repeatOnLifecycle(STARTED). */
object N_2 {
    @JvmStatic
    suspend fun i(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
