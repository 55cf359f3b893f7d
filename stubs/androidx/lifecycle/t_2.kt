package androidx.lifecycle

/** The renamed name androidx.lifecycle.t_2 is the real LifecycleOwner. */
typealias t_2 = LifecycleOwner
