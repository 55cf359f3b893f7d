package x0

import androidx.compose.ui.layout.MeasurePolicy

/** Stands for androidx.compose.ui.layout.MeasurePolicy: hands every call on to the real [policy]. */
open class J_2(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is J_2 && other.policy == policy
    override fun hashCode() = policy.hashCode()
}
