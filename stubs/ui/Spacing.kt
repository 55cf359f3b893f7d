package ui

import androidx.compose.foundation.layout.PaddingValues

/** Stands for androidx.compose.foundation.layout.PaddingValues under another name. */
interface Spacing : PaddingValues
