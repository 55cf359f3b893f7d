package app.player

/** An output device found on this phone: its description (the id), kind and product name. */
class AudioOutputOption(id: String, kind: String, name: String) : AudioOutput(id, kind, name)
