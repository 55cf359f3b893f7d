package lazyinit;

import kotlin.jvm.functions.Function1;

/** Stand-in for the build-merged Json { ... } factory under the name lazyinit.LazyValues (as factory.Lazies): create = Json(builderAction). */
public final class LazyValues {
    private LazyValues() {}

    public static app.json.JsonFormat create(Function1 builderAction) {
        return factory.Lazies.create(builderAction);
    }
}
