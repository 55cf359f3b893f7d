package app.player

import androidx.compose.runtime.Composer

/** The compiled names of MainScreens' sign-in screen and link dialog, which their restart lambdas call. */
object PlayerSectionKt {
    @JvmStatic fun showSettingsPanel(changed: Int, composer: Composer) = MainScreens.signInScreen(changed, O.o_2.of(composer))

    @JvmStatic fun showStatusBanner(link: String, pending: Boolean, signedIn: Boolean, controller: G2.z_2?, composer: Composer, changed: Int) =
        MainScreens.linkDialog(link, pending, signedIn, controller, O.o_2.of(composer), changed)
}
