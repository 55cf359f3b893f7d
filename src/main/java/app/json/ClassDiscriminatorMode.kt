package app.json

/** The app's copy of kotlinx.serialization.json.ClassDiscriminatorMode. */
enum class ClassDiscriminatorMode { NONE, ALL_JSON_OBJECTS, POLYMORPHIC }
