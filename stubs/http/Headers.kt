package http

/** Stands for the okhttp3.FormBody that SpotifyTokenFetcher posts (a request body, named Headers in the code). */
class Headers(real: okhttp3.RequestBody) : H4.StringRequestBody(real)
