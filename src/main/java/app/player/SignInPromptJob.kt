package app.player

import android.content.Context
import android.widget.Toast
import com.albevel.android.R

/** The session is gone: playback stops and the app asks to sign in again. */
class SignInPromptJob(private val context: Context, private val controller: G2.z_2) {
    operator fun invoke() {
        controller.T()
        SessionManager.sessionActive.value = false
        Toast.makeText(context, R.string.login_subtitle, Toast.LENGTH_LONG).show()
    }
}
