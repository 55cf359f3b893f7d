package app.player

import androidx.compose.runtime.Composer

/** The compiled names of MainScreens' theme and main content, which their restart lambda calls. */
object ControllerScreens {
    @JvmStatic fun ControllerContent(controller: G2.z_2?, composer: Composer, changed: Int) =
        MainScreens.appTheme(controller, O.o_2.of(composer), changed)

    @JvmStatic fun ControllerOverlay(controller: G2.z_2?, composer: Composer, changed: Int) =
        MainScreens.mainContent(controller, O.o_2.of(composer), changed)
}
