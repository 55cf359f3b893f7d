package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Stands for androidx.compose.ui.res.StringResources_androidKt: stringResource with or without format arguments. */
public final class Strings {
    public static String string(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String get(int id, Composer composer) {
        return string(id, composer);
    }

    public static String formattedString(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static String format(int id, Object[] args, Composer composer) {
        return formattedString(id, args, composer);
    }
}
