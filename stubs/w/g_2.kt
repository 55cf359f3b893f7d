package w

import androidx.compose.foundation.layout.Arrangement

/** Stands for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical: hands on to the real [arrangement]. */
class g_2(@JvmField val arrangement: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by arrangement {
    override fun equals(other: Any?) = other is g_2 && other.arrangement == arrangement
    override fun hashCode() = arrangement.hashCode()
}
