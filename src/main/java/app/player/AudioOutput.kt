package app.player

/** An audio output device; [kind] is "speaker", "wired", "bt", "usb" or "hdmi". */
open class AudioOutput(id: String, kind: String, name: String) : OutputOption(id, kind, name)
