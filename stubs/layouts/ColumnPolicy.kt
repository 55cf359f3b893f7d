package layouts

import androidx.compose.ui.layout.MeasurePolicy

/** Stands for androidx.compose.foundation.layout.ColumnMeasurePolicy; the logic is in x0.J_2. */
class ColumnPolicy(policy: MeasurePolicy) : x0.J_2(policy)
