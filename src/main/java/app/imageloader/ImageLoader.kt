package app.imageloader

/** The app's copy of coil's RealImageLoader: wraps the real loader; execute is its executeMain. */
class ImageLoader(@JvmField val real: coil.ImageLoader) {
    companion object {
        @JvmStatic
        suspend fun execute(loader: ImageLoader, request: Request?, type: Int): Any? = loader.real.execute(request!!.real)
    }
}
