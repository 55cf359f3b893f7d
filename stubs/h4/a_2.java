package h4;

import androidx.compose.ui.text.font.FontWeight;

/** Stand-in for statics the build merged under the name h4.a_2: a = Json { } (the app's copy, app.json.Json), y = FontWeight.SemiBold. */
public final class a_2 {
    private a_2() {}

    public static E4.p_2 a(kotlin.jvm.functions.Function1 builderAction) {
        return app.json.JsonKt.Json(builderAction);
    }

    public static FontWeight y() {
        return FontWeight.Companion.getSemiBold();
    }
}
