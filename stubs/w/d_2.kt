package w

import androidx.compose.foundation.layout.Arrangement

/** Stands for androidx.compose.foundation.layout.Arrangement.Vertical: hands on to the real [arrangement]. */
class d_2(@JvmField val arrangement: Arrangement.Vertical) : Arrangement.Vertical by arrangement
