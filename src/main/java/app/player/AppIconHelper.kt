/*
 * Works out which launcher icon alias is active by asking the package manager for each alias
 * component's enabled state. An alias enabled explicitly wins, checked in list order. Otherwise
 * the package's default icon applies unless that alias was explicitly disabled.
 */
package app.player

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

object AppIconHelper {

    val iconNames = listOf("violet", "blue", "orange")

    /**
     * Maps an icon name to its alias class; for example, "orange" becomes
     * "com.albevel.android.IconOrange".
     */
    fun toIconComponent(name: String): String {
        val capitalized = name.replaceFirstChar { it.uppercase() }
        return "com.albevel.android.Icon$capitalized"
    }

    fun currentIcon(context: Context): String {
        val pm = context.packageManager
        for (name in iconNames) {
            // A lookup that throws counts as the default state, so that alias is not treated as
            // enabled.
            val state = runCatching {
                pm.getComponentEnabledSetting(
                    ComponentName(context.packageName, toIconComponent(name))
                )
            }.getOrDefault(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT)
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) return name
        }
        val pkg = context.packageName
        // Packages ending in ".full" default to violet; all others default to blue.
        val defaultIcon = if (pkg.endsWith(".full")) "violet" else "blue"
        val disabled = runCatching {
            pm.getComponentEnabledSetting(
                ComponentName(context.packageName, toIconComponent(defaultIcon))
            )
        }.getOrDefault(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT)
        // The default alias was switched off explicitly, so another icon must be the active one
        if (disabled == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            // With default blue this returns violet, the first other name in the list; with
            // default violet it returns blue.
            return iconNames.first { it != defaultIcon }
        }
        return defaultIcon
    }
}
