package app.json

/** A Json (JsonFormat) as some stores hold it (JsonPathKt.jsonFormat, the equalizer presets). */
interface PlaybackState
