package x0

/** Stands for androidx.compose.ui.layout.LayoutCoordinates. */
typealias T_2 = androidx.compose.ui.layout.LayoutCoordinates
