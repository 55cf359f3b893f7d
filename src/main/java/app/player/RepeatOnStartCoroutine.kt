package app.player

import android.content.Context
import androidx.lifecycle.N_2
import androidx.lifecycle.t_2

suspend fun t_2.repeatOnStart(context: Context) {
    N_2.i(this) {
        // headerState always runs before flows each time the block runs.
        headerState(); flows(context)
    }
}
