package app.player

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Set on the first call of [checkForUpdate]; the check runs once per process. */
@Volatile
var checkStarted = false

/**
 * The newest release's tag and [ReleaseInfo.apkUrl], set by [checkForUpdate] when that release is
 * newer than the installed version.
 */
val latestRelease = mutableStateOf<Pair<String, String>?>(null)

/**
 * Looks up the latest release and, when it is newer than the installed version, publishes it
 * together with the asset for this build flavor: a `-full` asset for full builds, otherwise a
 * `-lite` asset, falling back to any asset that is not `-full`. Debug assets are never picked.
 * Skipped when [AppStorage.updatesDisabled] is set; the check runs once per process.
 */
suspend fun checkForUpdate(context: Context) {
    // The flag is set before the first suspension point, so a second call made during the fetch
    // returns without starting another check.
    if (checkStarted || AppStorage.updatesDisabled()) return
    checkStarted = true
    val current = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (_: Throwable) {
        null
    } ?: return
    val info = withContext(Dispatchers.IO) { fetchLatestRelease() } ?: return
    // Missing segments count as 0, so "2.15" and "2.15.0" compare equal.
    val latest = ReleaseVersions.segments(info.tag)
    val installed = ReleaseVersions.segments(current)
    // The first differing segment decides. For example, tag 2.16 against installed 2.15.3 differs
    // at index 1, and 16 > 15 publishes it. Equal versions publish nothing.
    for (i in 0 until maxOf(latest.size, installed.size)) {
        val latestPart = latest.getOrElse(i) { 0 }
        val installedPart = installed.getOrElse(i) { 0 }
        if (latestPart != installedPart) {
            if (latestPart > installedPart) {
                val isFull = context.packageName.endsWith(".full")
                val assets = info.assets.filter { !it.name.contains("debug", true) }
                // This is null when no asset matches the flavor, but the release is still
                // published below.
                installableRelease.value = if (isFull) {
                    assets.firstOrNull { it.name.contains("-full", true) }
                } else {
                    assets.firstOrNull { it.name.contains("-lite", true) }
                        ?: assets.firstOrNull { !it.name.contains("-full", true) }
                }
                latestRelease.value = Pair(info.tag, info.apkUrl)
            }
            // An older tag also ends the check here, without publishing anything.
            return
        }
    }
}

/** The asset of the published release for this build flavor, or null when none matches. */
val installableRelease = mutableStateOf<ReleaseAsset?>(null)

/** The latest release's description (UpdateCheckLambda's body), or null. */
internal suspend fun fetchLatestRelease(): ReleaseInfo? = runHalf(UpdateCheckLambda(2, null))
