package factory;

import kotlin.jvm.functions.Function1;

/** Stand-in for the build-merged Json { ... } factory under the name factory.Lazies: its callers hand it a Json builder lambda and keep the Json, so create = Json(builderAction), the app's copy app.json.Json. */
public final class Lazies {
    private Lazies() {}

    public static app.json.JsonFormat create(Function1 builderAction) {
        return app.json.JsonKt.Json(builderAction);
    }
}
