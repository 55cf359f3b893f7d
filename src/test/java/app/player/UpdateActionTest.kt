package app.player

import androidx.compose.runtime.mutableStateOf
import com.albevel.android.CarScenario
import org.junit.Assert.assertEquals
import org.junit.Test

/** UpdateAction's scenario kind: the caller's source and title go into the scenario; the rest stays. */
class UpdateActionTest {
    @Test fun rewritesSourceAndTitleOnly() {
        val state = mutableStateOf<Any?>(CarScenario("home", "Home", mapOf("AA:00:00:00:00:01" to "Golf"), "liked", "", true, false, "sys:2"))
        UpdateAction(state, 1).invoke("wave", "Evening")
        assertEquals(CarScenario("home", "Home", mapOf("AA:00:00:00:00:01" to "Golf"), "wave", "Evening", true, false, "sys:2"), state.value)
    }
}
