package w

import androidx.compose.foundation.layout.Arrangement

/** Stands for androidx.compose.foundation.layout.Arrangement.Horizontal: hands on to the real [arrangement]. */
class b_2(@JvmField val arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement
