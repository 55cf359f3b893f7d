package app.player

/** Looks up a stored setting: [run] answers whether [key] holds no usable value (absent or blank). */
class PreferenceLookup(private val key: String) {
    fun run(): Boolean = AppStorage.sp.all[key]?.toString().isNullOrBlank()
}
