package app.imageloader

import coil.request.ImageRequest

/** The app's copy of coil's ImageRequest; wraps the real one. */
class Request(@JvmField val real: ImageRequest)
