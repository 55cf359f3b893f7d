package media;

import androidx.media3.common.MediaLibraryInfo;

/** Stand-in for androidx.media3.common.MediaLibraryInfo: modules = registeredModules(). */
public final class BuildInfo {
    /**
     * A snapshot taken once at class load, whereas registeredModules() reports the modules
     * registered up to each call.
     */
    public static String modules = MediaLibraryInfo.registeredModules();

    private BuildInfo() {}
}
