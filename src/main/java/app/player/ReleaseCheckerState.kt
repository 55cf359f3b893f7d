package app.player

/** The newer release found by checkForUpdate (tag and APK URL), under the name the library screen reads. */
object ReleaseChecker {
    @JvmField val releaseInfo = androidx.compose.runtime.derivedStateOf { latestRelease.value?.let { R3.i_2(it.first, it.second) } }

    /** The releases' API host: "github_api" in the "endpoints" prefs (as the other services' hosts), else GitHub's. */
    @JvmStatic fun apiHost(): String = ServiceHosts.url("github_api", "https://api.github.com")
}
