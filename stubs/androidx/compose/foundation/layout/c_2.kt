@file:JvmName("c_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Stands for androidx.compose.foundation.layout.SizeKt: c = FillWholeMaxSize, d = FillWholeMaxWidth. */
@JvmField val c: Modifier = Modifier.fillMaxSize()

fun d(): Modifier = Modifier.fillMaxWidth()
fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
fun f(modifier: Modifier): Modifier = modifier.fillMaxSize()
fun g(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
fun q(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
