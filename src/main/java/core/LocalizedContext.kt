package core

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Wraps a context in the app language; "system" (or none) keeps the device's and returns the context as is. */
object LocalizedContext {
    @JvmStatic
    fun wrap(base: Context, language: String?): Context {
        if (language.isNullOrBlank() || language == "system") return base
        val locale = Locale.forLanguageTag(language)
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }
}
