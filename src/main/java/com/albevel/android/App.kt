/*
 * Sets up the application process: before any resource is read it wraps the base context in the
 * locale from NetworkUtils, and in onCreate it loads saved state from SharedPreferences and JSON
 * files into process-wide singletons, builds one shared HTTP client, and registers network,
 * notification and crash hooks. onCreate runs its steps in order on one thread, and later steps
 * rely on earlier ones; for example, TrackCache.dir is set from the downloads folder before the
 * disliked-track map is loaded. Background work is launched on the companion scope.
 */
package com.albevel.android

import H4.B_2
import H4.C_2
import H4.g_2
import H4.p_2
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.AtomicFile
import android.util.Log
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import app.player.AccountStore
import app.imageloader.ImageLoaderProvider
import app.player.AlbumScreens
import app.player.AuraThemeStore
import app.player.ChartRepository
import app.player.DebugLog
import app.player.DelayedInit
import core.HttpNetworkInterceptor
import app.player.ImageCache
import core.LocalizedContext
import app.player.NetworkCacheInterceptor
import app.player.NetworkChangeCallback
import app.player.NetworkUtils
import core.OfflineCache
import app.player.PlayTimeCache
import app.player.PlaylistFetcher
import app.player.SafeRunner
import app.player.SessionManager
import app.player.TrackUrnStore
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class App : Application(), ImageLoaderFactory {
    /**
     * Holds the resources of the locale-wrapped context. It stays null when wrapping gave back the
     * same context, and then getResources falls back to the default.
     */
    private var baseResources: Resources? = null
    /**
     * Builds a Coil loader that caches in memory and under cacheDir, ignores HTTP cache headers so
     * stored images are reused whatever the server says, and fades images in over 100 ms.
     */
    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this)
        .memoryCache { MemoryCache.Builder(this).build() }
        .diskCache { DiskCache.Builder().directory(cacheDir).build() }
        .respectCacheHeaders(false)
        .crossfade(100)
        .build()
    /**
     * NetworkUtils.init runs here with the raw base context because currentLocale is read a few
     * lines below, before onCreate. onCreate calls init again with the application itself.
     */
    override fun attachBaseContext(base: Context) {
        NetworkUtils.init(base)
        super.attachBaseContext(base)
        // takeIf compares by identity, so when wrap returns base unchanged no override is kept.
        baseResources = LocalizedContext.wrap(base, NetworkUtils.currentLocale()).takeIf { it !== base }?.resources
    }
    /**
     * Once attachBaseContext has set the localized resources, every resource lookup on the
     * application uses them.
     */
    override fun getResources(): Resources = baseResources ?: super.getResources()
    override fun onCreate() {
        super.onCreate()
        NetworkUtils.init(this)
        // The old "relays" key is removed on every start, and the checked list is read from
        // "relays_checked" instead.
        ChartRepository.sp = getSharedPreferences("endpoints", Context.MODE_PRIVATE); ChartRepository.sp.edit().remove("relays").apply()
        // Entries are trimmed, and only "r" plus one or two digits survive; for example "r3, x,
        // r123" becomes [r3]. A missing key, or a list with no valid entry, falls back to
        // defaultRelays.
        ChartRepository.relays = ChartRepository.sp.getString("relays_checked", null)?.split(',')?.map { it.trim() }?.filter { it.matches("r\\d{1,2}".toRegex()) }?.ifEmpty { ChartRepository.defaultRelays } ?: ChartRepository.defaultRelays
        // Saved host indices are clamped to the current host lists. An index of 5 saved when the
        // list was longer becomes 2 when only three hosts remain.
        ChartRepository.apiIndex = ChartRepository.sp.getInt("api2", 0).coerceIn(0, ChartRepository.apiHosts().lastIndex)
        ChartRepository.streamIndex = ChartRepository.sp.getInt("stream2", 0).coerceIn(0, ChartRepository.streamHosts().lastIndex)
        ChartRepository.imageIndex = ChartRepository.sp.getInt("image2", 0).coerceIn(0, ChartRepository.imageHosts().lastIndex)
        ChartRepository.relayMode.value = ChartRepository.sp.getString("relay_mode", "auto") ?: "auto"
        // The client is built only when ClientHolder has none yet, so an existing one is kept.
        if (ClientHolder.client == null) {
            val offlineDir = File(cacheDir, "goplus").apply { mkdirs() }
            OfflineCache.dir = offlineDir
            // g_2 is given the "http" subfolder of cacheDir and is set on the builder as field k.
            val cache = g_2(File(cacheDir, "http"))
            val dispatcher = p_2()
            // Each limit is written under the dispatcher's lock, then queued calls are promoted
            synchronized(dispatcher) { dispatcher.a = 96 }
            dispatcher.d()
            synchronized(dispatcher) { dispatcher.b = 24 }
            dispatcher.d()
            // The builder gets the cache and the dispatcher and the values 15 and 60 seconds.
            // NetworkCacheInterceptor goes into list c, and HttpNetworkInterceptor 0 and then 1 go
            // into list d, in that order.
            val builder = B_2()
            builder.k = cache
            builder.a = dispatcher
            builder.b(15L)
            builder.c(60L, TimeUnit.SECONDS)
            builder.c.add(NetworkCacheInterceptor(this))
            builder.d.add(HttpNetworkInterceptor(0))
            builder.d.add(HttpNetworkInterceptor(1))
            ClientHolder.client = C_2(builder)
        }
        // If registering the network callback fails, the error is swallowed and startup goes on
        // without it.
        try {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.registerDefaultNetworkCallback(NetworkChangeCallback())
        } catch (_: Throwable) {}
        // Logged-in state depends only on whether a session id is stored in "scd".
        ClientHolder.sessionId = getSharedPreferences("scd", MODE_PRIVATE).getString("session_id", null)
        SessionManager.loggedIn.value = ClientHolder.sessionId != null
        val durationPrefs = getSharedPreferences("durations", Context.MODE_PRIVATE)
        PlayTimeCache.prefs = durationPrefs
        try {
            // Only positive Long entries are copied, so other types and zeros are skipped. A
            // failure stops the copy but does not abort startup.
            for ((k, v) in durationPrefs.all) if (v is Long && v > 0) PlayTimeCache.durations[k] = v
        } catch (_: Throwable) {}
        DownloadStore.context = applicationContext
        AlbumScreens.context = applicationContext
        // coil's own singleton (the Compose AsyncImage) hands on to the app's one loader.
        coil.Coil.setImageLoader(object : ImageLoaderFactory { override fun newImageLoader() = ImageLoaderProvider.getImageLoader(this@App) })
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(NotificationChannel("downloads", getString(R.string.notif_downloads), NotificationManager.IMPORTANCE_LOW))
        // DownloadStore and TrackCache share the same "tracks" folder.
        val dir = File(filesDir, "tracks").apply { mkdirs() }
        DownloadStore.dir = dir
        TrackCache.dir = dir
        DownloadStore.indexFile = File(DownloadStore.dir, "index.json")
        try {
            val df = AtomicFile(DownloadStore.indexFile)
            // AtomicFile can fall back to its .bak copy, so read when either one exists
            if (DownloadStore.indexFile.exists() || File(DownloadStore.indexFile.path + ".bak").exists()) {
                // The whole index is decoded into a list and then keyed by urn, so for a duplicate
                // urn the later entry wins.
                val list = DownloadStore.json.decodeFromString(ListSerializer(Track.Companion.serializer()), String(df.readFully(), Charsets.UTF_8))
                synchronized(DownloadStore.tracks) { for (t in list) DownloadStore.tracks[t.urn] = t }
            }
        } catch (e: Throwable) { DebugLog.log("download", "index unreadable: ${e.javaClass.simpleName}") }
        // The published set is a snapshot of the keys, taken under the same lock as the writes. If
        // the index was unreadable, the set is empty.
        DownloadStore.downloadedUrns.value = synchronized(DownloadStore.tracks) { DownloadStore.tracks.keys.toSet() }
        // yield lets the new coroutine give way once before the precompute runs.
        scope.launch { yield(); NaiveClockPrecompute.run() }
        val feedDir = File(filesDir, "feed").apply { mkdirs() }
        PlaybackState.dir = feedDir
        ArtistPrefs.sp = getSharedPreferences("liked_artists", MODE_PRIVATE)
        // A missing or undecodable value gives an empty artist list instead of an exception.
        ArtistPrefs.artists.value = ArtistPrefs.sp.getString("artists", null)?.let { runCatching { ArtistPrefs.json.decodeFromString(ListSerializer(Artist.Companion.serializer()), it) }.getOrNull() } ?: emptyList<Artist>()
        TrackUrnStore.prefs = getSharedPreferences("liked_tracks", MODE_PRIVATE)
        // A missing prefs object or key gives an empty set of liked urns.
        TrackUrnStore.setUrns(TrackUrnStore.prefs?.getStringSet("urns", emptySet())?.toSet() ?: emptySet<String>())
        val dislikedPrefs = getSharedPreferences("disliked_tracks", MODE_PRIVATE)
        TrackCache.prefs = dislikedPrefs
        try {
            // putAll merges the stored map into TrackCache.tracks. A decode failure leaves the map
            // unchanged.
            dislikedPrefs.getString("tracks", null)?.let { TrackCache.tracks.putAll(TrackCache.json.decodeFromString(MapSerializer(String.Companion.serializer(), Track.Companion.serializer()), it)) }
        } catch (_: Throwable) {}
        BlockListApi.sp = getSharedPreferences("blocked_artists", MODE_PRIVATE)
        BlockListApi.entries.value = BlockListApi.sp.getString("entries", null)?.let { runCatching { BlockListApi.json.decodeFromString(ListSerializer(BlockedArtist.serializer()), it) }.getOrNull() } ?: emptyList()
        AuraThemeStore.sp = getSharedPreferences("aura", Context.MODE_PRIVATE)
        val ai = AuraThemeStore.sp.getString("id", null)
        // A theme is restored only when an id is stored, and its hex may be null.
        if (ai != null) AuraThemeStore.aura.value = AuraInfo(ai, AuraThemeStore.sp.getString("hex", null))
        val lpDir = File(filesDir, "playlists").apply { mkdirs() }
        LocalPlaylistManager.file = File(lpDir, "own.json")
        // Read the same way as the download index, including the .bak copy. Any read or decode
        // failure is logged and gives no playlists.
        val playlists = runCatching {
            val df = AtomicFile(LocalPlaylistManager.file)
            if (LocalPlaylistManager.file.exists() || File(LocalPlaylistManager.file.path + ".bak").exists())
                LocalPlaylistManager.json.decodeFromString(ListSerializer(LocalPlaylist.Companion.serializer()), String(df.readFully(), Charsets.UTF_8))
            else emptyList()
        }.getOrElse { DebugLog.log("playlist", "local store unreadable: ${it.javaClass.simpleName}"); emptyList() }
        LocalPlaylistManager.playlistsState.value = playlists
        // mkdirs creates both playlists and snapshots if they are missing.
        val snapDir = File(File(filesDir, "playlists"), "snapshots").apply { mkdirs() }
        PlaylistSnapshots.dir = snapDir
        val accountPrefs = getSharedPreferences("ext_accounts", MODE_PRIVATE)
        AccountStore.prefs = accountPrefs
        AccountStore.spAccount.value = AccountStore.load("sp")
        AccountStore.ytAccount.value = AccountStore.load("yt")
        AccountStore.ymAccount.value = AccountStore.load("ym")
        AccountStore.scAccount.value = AccountStore.load("sc")
        // A null value is turned into an empty string.
        AccountStore.spRejected.value = accountPrefs.getString("sp_rejected", "") ?: ""
        // Covers load only while ImageCache.prefs is unset. Non-string values are skipped, and so
        // are paths whose file no longer exists.
        if (ImageCache.prefs == null) {
            val prefs = getSharedPreferences("playlist_covers", MODE_PRIVATE)
            ImageCache.prefs = prefs
            val dir = File(filesDir, "covers").apply { mkdirs() }
            ImageCache.dir = dir
            for ((k, v) in prefs.all) {
                val path = v as? String ?: continue
                if (File(path).exists()) ImageCache.paths[k] = path
            }
        }
        // Shelves share the "feed" folder with PlaybackState. When the file is missing, readText
        // throws and runCatching turns that into an empty list.
        val shelfDir = File(filesDir, "feed").apply { mkdirs() }
        ShelfStore.file = File(shelfDir, "shelves.json")
        ShelfStore.shelves.value = runCatching { ShelfStore.json.decodeFromString(ListSerializer(Shelf.Companion.serializer()), ShelfStore.file!!.readText()) }.getOrDefault(emptyList())
        AlbumScreens.failurePrefs = getSharedPreferences("download_failures", MODE_PRIVATE)
        AlbumScreens.failureContext = applicationContext
        PlaylistFetcher.context = applicationContext
        val anonPrefs = getSharedPreferences("sc_anon", MODE_PRIVATE)
        SoundCloudAuth.prefs = anonPrefs
        // client_id_at defaults to 0, so an id with no timestamp falls far outside the window and
        // is not restored. An id saved thirteen hours ago is skipped as well.
        val clientId = anonPrefs.getString("client_id", null)
        val clientIdAt = anonPrefs.getLong("client_id_at", 0)
        // A stored client id is reused for twelve hours
        if (!clientId.isNullOrEmpty() && System.currentTimeMillis() - clientIdAt < 12 * 3600_000L) {
            SoundCloudAuth.clientId = clientId
            SoundCloudAuth.clientIdAt = clientIdAt
        }
        // DelayedInit starts one second after onCreate launches it.
        scope.launch {
            delay(1000)
            DelayedInit.run()
        }
        // SafeRunner starts at once on the IO scope, alongside the other launched tasks.
        scope.launch { SafeRunner.run() }
        val crashPrefs = getSharedPreferences("crash", MODE_PRIVATE)
        // A stack trace saved by the handler below during an earlier crash is logged on the next
        // start, then removed so it is logged only once.
        crashPrefs.getString("last", null)?.let { trace ->
            DebugLog.log("crash", trace)
            crashPrefs.edit().remove("last").apply()
        }
        // The handler in place before this one is captured so the new handler can pass crashes on
        // to it.
        val androidHandler = Thread.getDefaultUncaughtExceptionHandler()
        // commit writes synchronously, so the trace is saved before the process dies. The earlier
        // handler still runs afterwards, so normal crash handling is kept.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            try { crashPrefs.edit().putString("last", Log.getStackTraceString(e)).commit() } catch (_: Throwable) {}
            androidHandler?.uncaughtException(t, e)
        }
        scope.launch { StartupTask.run(this@App) }
        scope.launch { SyncTask.run(this@App) }
    }
    companion object {
        /**
         * A SupervisorJob keeps one failed child from cancelling the others. Nothing shown cancels
         * the scope, so it lasts as long as the process.
         */
        @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        /** [scope] under the name the Java callers use. */
        @JvmField val appScope: CoroutineScope = scope
    }
}
