package com.albevel.android;

import java.io.File;
import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import app.player.DownloadRequest;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One JSON file per key under dir; while dir is null, reads return empty lists and writes are
 * skipped.
 */
public abstract class TrackCache {
    public static File dir;
    public static final E4.p_2 json = h4.a_2.a(new app.json.JsonLambda(26));
    /** The disliked tracks by urn, kept in prefs "disliked_tracks" under "tracks" (see SyncRepository). */
    public static android.content.SharedPreferences prefs;
    public static final java.util.Map<String, Track> tracks = new java.util.LinkedHashMap<>();

    /**
     * Deletes every file in dir. A failure stops the loop without throwing, and null dir does
     * nothing.
     */
    public static void deleteAll() {
        File file = dir;
        if (file != null) {
            try {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        file2.delete();
                    }
                }
            } catch (Throwable th) {
                R3.ResultKt.b(th);
            }
        }
    }

    /**
     * The key is used verbatim as the file name, so it must not contain path separators. Throws
     * while dir is null.
     */
    public static File fileFor(String key) {
        File file = dir;
        if (file != null) {
            return new File(file, key.concat(".json"));
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dir");
        throw null;
    }

    /**
     * Never throws: no dir, no file or an unparsable file all give an empty list.
     */
    public static List read(String key) {
        File file = dir;
        java.util.List empty = S3.EmptyList.i;
        Object b;
        try {
            if (file == null) {
                return empty;
            }
            File cached = fileFor(key);
            if (!cached.exists()) {
                return empty;
            }
            E4.c_2 jsonFormat = json;
            D4.c_2 d = a.a_2.c(Track.Companion.serializer());
            b = (List) jsonFormat.b(c4.j_2.b0(cached), d);
        } catch (Throwable th) {
            b = R3.ResultKt.b(th);
        }
        return (List) (!(b instanceof kotlin.Result.Failure) ? b : empty);
    }

    // Downloads: the audio files of downloaded tracks live in dir (files/tracks) as
    // <base name>.<format>, their Track entries in DownloadStore's index; a DownloadService works
    // through the queue of DownloadRequests.

    public static final TrackCache INSTANCE = new TrackCache() {};
    public static final TrackCache instance = INSTANCE;
    public static Context appContext;
    /** The downloads index by urn (DownloadStore's); tracks and prefs are the disliked tracks' store. */
    public static final Map<String, Track> memoryEntries = DownloadStore.tracks;
    public static final MutableState<Set<String>> downloadedState = DownloadStore.downloadedUrns;
    public static final MutableState<Set<String>> cachedIds = downloadedState;
    public static final MutableState<Set<String>> cachedKeysState = downloadedState;
    public static final Y.w_2 serviceReady = new Y.w_2();
    public static final Y.w_2 labels = new Y.w_2();
    public static final List<String> extensions = Arrays.asList("mp3", "m4a", "opus", "ogg", "webm", "aac", "flac", "wav");
    public static volatile Set<String> upgradingIds = Collections.emptySet();
    public static final Set<String> pendingHq = ConcurrentHashMap.newKeySet();
    public static final Map<String, e4.c_2> pendingCallbacks = new ConcurrentHashMap<>();
    public static final ConcurrentLinkedQueue<DownloadRequest> queue = new ConcurrentLinkedQueue<>();
    public static final Set<String> finishedJobs = ConcurrentHashMap.newKeySet();
    public static final kotlin.Lazy clientDelegate = kotlin.LazyKt.lazy(() -> ApiClient.getClient());
    private static final MutableState<Set<String>> activeState = SnapshotStateKt.mutableStateOf(Collections.emptySet(), SnapshotStateKt.structuralEqualityPolicy());
    private static final MutableState<Set<String>> queuedState = SnapshotStateKt.mutableStateOf(Collections.emptySet(), SnapshotStateKt.structuralEqualityPolicy());
    private static final MutableState<Set<String>> jobIdsState = SnapshotStateKt.mutableStateOf(Collections.emptySet(), SnapshotStateKt.structuralEqualityPolicy());
    private static final MutableState<Set<String>> importingState = SnapshotStateKt.mutableStateOf(Collections.emptySet(), SnapshotStateKt.structuralEqualityPolicy());

    /** The context and the downloads directory, from DownloadStore once the app has set it up. */
    static Context context(Context given) {
        if (given != null) appContext = given.getApplicationContext();
        try {
            if (appContext == null) appContext = DownloadStore.INSTANCE.getContext();
            if (dir == null) dir = DownloadStore.INSTANCE.getDir();
        } catch (RuntimeException notYet) {
            // Before App.onCreate has set DownloadStore up.
        }
        if (dir == null && appContext != null) {
            dir = new File(appContext.getFilesDir(), "tracks");
            dir.mkdirs();
        }
        return appContext;
    }

    public static Set<String> activeDownloads() { return activeState.getValue(); }
    public static void setActiveDownloads(Set<String> ids) { activeState.setValue(ids); }
    public static Set<String> queuedDownloads() { return queuedState.getValue(); }
    public static void setQueuedDownloads(Set<String> ids) { queuedState.setValue(ids); }
    public static void updateQueuedDownloads(Set<String> ids) { queuedState.setValue(ids); }
    public static Set<String> getJobIds() { return jobIdsState.getValue(); }
    public static void setJobIds(Set<String> ids) { jobIdsState.setValue(ids); }
    public static Set<String> getImporting() { return importingState.getValue(); }
    public static void setImporting(Set<String> ids) { importingState.setValue(ids); }
    public static Set<String> getCachedIds() { return downloadedState.getValue(); }
    public static Set<String> downloadedUrns() { return downloadedState.getValue(); }
    public static Set<String> cachedKeys() { return downloadedState.getValue(); }
    public static Set<String> ids() { return playlistPrefs().getAll().keySet(); }

    /** Ids being downloaded or waiting for it. */
    public static Set<String> loadingIds() {
        Set<String> ids = new HashSet<>(activeDownloads());
        ids.addAll(queuedDownloads());
        return ids;
    }

    public static boolean isDownloaded(String urn) { return urn != null && downloadedUrns().contains(urn); }
    public static boolean isCached(String urn) { return isDownloaded(urn); }
    public static boolean contains(String urn) { return isDownloaded(urn); }
    public static boolean isLocal(String urn) { return isDownloaded(urn); }

    public static List<Track> downloadedTracks() {
        synchronized (memoryEntries) {
            return new ArrayList<>(memoryEntries.values());
        }
    }
    public static List<Track> tracks() { return downloadedTracks(); }
    public static List<Track> allTracks() { return downloadedTracks(); }
    public static List<Track> getTracks() { return downloadedTracks(); }
    public static List<Track> downloads() { return downloadedTracks(); }

    /** The file name of a track without its format: the urn with anything but letters, digits, '-' and '_' made '_'. */
    public static String baseName(String urn) { return urn.replaceAll("[^A-Za-z0-9_-]", "_"); }
    public static String fileNameFor(String urn) { return baseName(urn); }
    public static String fileBaseName(String urn) { return baseName(urn); }
    public static String cacheKey(String urn) { return baseName(urn); }

    /** The downloaded audio of a track, in whichever format it has; without one, where an mp3 would be. */
    public static File cachedFile(String urn) {
        context(null);
        String base = baseName(urn);
        for (String ext : extensions) {
            File f = new File(dir, base + "." + ext);
            if (f.exists()) return f;
        }
        return new File(dir, base + ".mp3");
    }

    public static File coverFile(String urn) {
        context(null);
        return new File(dir, baseName(urn) + ".jpg");
    }
    public static File file(String urn) { return coverFile(urn); }
    /** What RemoveCachedKeys clears besides the audio: the track's cover. */
    public static File indexFile(String urn) { return coverFile(urn); }

    public static String getStreamUrl(String urn) { return Uri.fromFile(cachedFile(urn)).toString(); }

    /** The format of an audio file from its first bytes; null when it is not audio. */
    public static String detectExtension(File file) {
        byte[] h = new byte[12];
        int n;
        try (InputStream in = new FileInputStream(file)) {
            n = in.read(h);
        } catch (Exception e) {
            return null;
        }
        if (n < 4) return null;
        if (h[0] == 'I' && h[1] == 'D' && h[2] == '3') return "mp3";
        if ((h[0] & 0xFF) == 0xFF && (h[1] & 0xF6) == 0xF0) return "aac";
        if ((h[0] & 0xFF) == 0xFF && (h[1] & 0xE0) == 0xE0) return "mp3";
        if (n >= 8 && h[4] == 'f' && h[5] == 't' && h[6] == 'y' && h[7] == 'p') return "m4a";
        if (h[0] == 'O' && h[1] == 'g' && h[2] == 'g' && h[3] == 'S') return "ogg";
        if ((h[0] & 0xFF) == 0x1A && (h[1] & 0xFF) == 0x45 && (h[2] & 0xFF) == 0xDF && (h[3] & 0xFF) == 0xA3) return "webm";
        if (h[0] == 'f' && h[1] == 'L' && h[2] == 'a' && h[3] == 'C') return "flac";
        if (h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F') return "wav";
        return null;
    }
    public static String extensionOf(File file) {
        String ext = detectExtension(file);
        return ext != null ? ext : "mp3";
    }

    /** Audio of a known format and more than a few kilobytes. */
    public static boolean isValidAudio(File file) { return file.length() > 16 * 1024 && detectExtension(file) != null; }
    public static boolean isPlayable(File file) { return isValidAudio(file); }

    /** Whether the file carries a seek index: an mp4 moov box or an mp3 Xing, Info or VBRI header. */
    public static boolean hasIndex(File file) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            int len = (int) Math.min(raf.length(), 256 * 1024);
            byte[] head = new byte[len];
            raf.readFully(head);
            String text = new String(head, java.nio.charset.StandardCharsets.ISO_8859_1);
            if (text.contains("moov") || text.contains("Xing") || text.contains("Info") || text.contains("VBRI")) return true;
            if (raf.length() > len) {
                raf.seek(raf.length() - len);
                raf.readFully(head);
                return new String(head, java.nio.charset.StandardCharsets.ISO_8859_1).contains("moov");
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /** A copy that ends more than 5 s before the track's length (ms) is truncated; an unreadable length says nothing. */
    public static boolean isTruncated(File file, Long expectedMs, String urn, TrackMeta meta) {
        if (expectedMs == null || expectedMs <= 0) return false;
        Long ms = app.player.AppUtils.durationMs(file);
        return ms != null && ms < expectedMs - 5000;
    }

    /** Below 200 kbit/s a copy counts as SQ, so it is no upgrade. */
    public static boolean isLowQuality(File file, String qualityKey, String urn, String hint) {
        Long ms = app.player.AppUtils.durationMs(file);
        if (ms == null || ms <= 0) return !"hq".equalsIgnoreCase(hint);
        return file.length() * 8 / ms < 200;
    }

    /** Download sources in turn: the HQ stream, the normal stream, the stream the track itself names. */
    public static List<kotlin.Pair<String, String>> streamCandidates(Track track) {
        List<kotlin.Pair<String, String>> out = new ArrayList<>();
        out.add(new kotlin.Pair<>(ApiClient.INSTANCE.hqStreamUrl(track.urn, true, false), "HQ"));
        String sq = ApiClient.INSTANCE.streamUrl(track.urn, 6);
        if (sq != null) out.add(new kotlin.Pair<>(sq, "SQ"));
        if (track.meta != null && track.meta.streamUrl != null) out.add(new kotlin.Pair<>(track.meta.streamUrl, "SQ"));
        return out;
    }

    /** Fetches url into dest through the app's HTTP client; finalUrl hears where redirects ended. */
    public static boolean download(String url, File dest, kotlin.jvm.functions.Function1<String, kotlin.Unit> finalUrl) throws java.io.IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).build();
        try (okhttp3.Response response = ((H4.C_2) clientDelegate.getValue()).real.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) return false;
            finalUrl.invoke(response.request().url().toString());
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            }
        }
        return dest.length() > 0;
    }

    public static SharedPreferences sourcePrefs() { return context(null).getSharedPreferences("download_quality", Context.MODE_PRIVATE); }
    public static SharedPreferences formatPrefs() { return sourcePrefs(); }
    public static SharedPreferences preferences() { return sourcePrefs(); }
    public static SharedPreferences prefs() { return sourcePrefs(); }
    static SharedPreferences playlistPrefs() { return context(null).getSharedPreferences("download_playlists", Context.MODE_PRIVATE); }

    /** A track that gave only SQ within the last week is not tried again. */
    public static boolean hadNoHqLastWeek(String urn) {
        long at = context(null).getSharedPreferences("downloads_nohq", Context.MODE_PRIVATE).getLong(urn, 0L);
        return System.currentTimeMillis() - at < 7L * 24 * 3600_000L;
    }

    /** Before an HQ copy replaces the file: its format label is dropped; false while the track downloads anew. */
    public static boolean prepareSwap(String urn) {
        labels.remove(urn);
        return !activeDownloads().contains(urn);
    }

    /** Writes the downloads index. */
    public static void persistTracks() {
        context(null);
        android.util.AtomicFile file = null;
        FileOutputStream out = null;
        try {
            file = new android.util.AtomicFile(DownloadStore.INSTANCE.getIndexFile());
            out = file.startWrite();
            out.write(DownloadStore.json.encodeToString(kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(Track.Companion.serializer()), downloadedTracks()).getBytes("UTF-8"));
            file.finishWrite(out);
        } catch (Exception e) {
            if (out != null) file.failWrite(out);
            app.player.DebugLog.log("download", "index not saved: " + e.getClass().getSimpleName());
        }
    }
    public static void save() { persistTracks(); }
    public static void onEntriesChanged() {
        persistTracks();
    }

    /** Drops index entries whose file is gone and brings the downloaded set up to date. */
    public static void refresh() {
        synchronized (memoryEntries) {
            memoryEntries.keySet().removeIf(urn -> !cachedFile(urn).exists());
            downloadedState.setValue(new LinkedHashSet<>(memoryEntries.keySet()));
        }
        persistTracks();
    }

    /** Removes a downloaded playlist: its tracks that no other downloaded playlist holds go too. */
    public static void remove(Context context, String playlistId) {
        context(context);
        SharedPreferences p = playlistPrefs();
        Set<String> mine = p.getStringSet(playlistId, Collections.emptySet());
        p.edit().remove(playlistId).apply();
        Set<String> kept = new HashSet<>();
        for (Object other : p.getAll().values()) if (other instanceof Set) kept.addAll((Set<String>) other);
        Set<String> drop = new HashSet<>(mine);
        drop.removeAll(kept);
        app.player.LibraryActionsKt.dropCachedKeys(drop, null);
    }
    public static void clearPlaylist(Context context, String playlistId) { remove(context, playlistId); }

    /** Queues tracks for download, under a playlist when one is named, and starts the DownloadService. */
    public static void enqueue(Context context, List<Track> list, String playlistId, String title, String jobId) {
        Context ctx = context(context);
        if (list.isEmpty()) return;
        if (playlistId != null) {
            Set<String> urns = new HashSet<>(playlistPrefs().getStringSet(playlistId, Collections.emptySet()));
            for (Track t : list) urns.add(t.urn);
            playlistPrefs().edit().putStringSet(playlistId, urns).apply();
        }
        Set<String> queued = new LinkedHashSet<>(queuedDownloads());
        for (Track t : list) if (!isDownloaded(t.urn)) queued.add(t.urn);
        setQueuedDownloads(queued);
        if (jobId != null) {
            finishedJobs.remove(jobId);
            Set<String> jobs = new LinkedHashSet<>(getJobIds());
            jobs.add(jobId);
            setJobIds(jobs);
        }
        queue.add(new DownloadRequest(list, playlistId, title != null ? title : ctx.getString(R.string.notif_downloads), jobId, false));
        ctx.startForegroundService(new Intent().setClassName(ctx, "com.albevel.android.DownloadService"));
    }
    public static void enqueue(TrackCache self, Context context, List<Track> list, String playlistId, String title, String jobId, int defaults) { enqueue(context, list, playlistId, title, jobId); }
    public static void cacheTracks(TrackCache self, Context context, List<Track> list, String playlistId, String title, String jobId, int defaults) { enqueue(context, list, playlistId, title, jobId); }
    public static void cacheTracks$default(TrackCache self, Context context, List<Track> list, String playlistId, String title, String jobId, int defaults) { enqueue(context, list, playlistId, title, jobId); }
    public static void addTracks$default(TrackCache self, Context context, List<Track> list, String playlistId, String title, String jobId, int defaults) { enqueue(context, list, playlistId, title, jobId); }
    public static void cacheTracks(Context context, List<Track> list) { enqueue(context, list, null, null, null); }
    public static void download(Context context, List<Track> list, String playlistId) { enqueue(context, list, playlistId, null, null); }
    public static void download(Context context, List<Track> list, String playlistId, String title, String jobId) { enqueue(context, list, playlistId, title, jobId); }
    public static void downloadAll(List<Track> list) { enqueue(null, list, null, null, null); }
    public static void preload(List<Track> list) { enqueue(null, list, null, null, null); }

    /** Downloads by urn alone; the service looks the tracks up first. */
    public static void cacheUrns(List<String> urns) {
        List<Track> list = new ArrayList<>();
        for (String urn : urns) list.add(new Track(urn, "", null, null, null, null, null, null, null, 0));
        enqueue(null, list, null, null, null);
    }

    /** Downloads the tracks again, replacing their damaged files. */
    public static void repair(Context context, List<Track> list) {
        List<String> urns = new ArrayList<>();
        for (Track t : list) urns.add(t.urn);
        app.player.LibraryActionsKt.dropCachedKeys(urns, () -> enqueue(context, list, null, null, null));
    }

    /** Downloads the tracks anew, replacing the copies there are, and hands each file to callback once it is there. */
    public static void play(Context context, List<Track> list, e4.c_2 callback) {
        for (Track t : list) pendingCallbacks.put(t.urn, callback);
        repair(context, list);
    }

    private static final kotlinx.coroutines.CoroutineScope background =
            kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getIO()));

    /** A play of each of these tracks is reported (PlayTimeCache), in the background. */
    public static void reportPlay(List<String> urns) {
        for (String urn : urns) {
            q4.B_2.u(background, null, (scope, frame) -> app.player.PlayTimeCache.INSTANCE.reportPlay(urn, (kotlin.coroutines.Continuation) frame), 3);
        }
    }

    /** Writes a list of at most 60 tracks under key, to be read back with read(key). */
    public static void write(List<Track> list, String key) {
        new TrackCacheWriter(list, key, null).invoke(null, null);
    }

    /**
     * The downloaded tracks whose title or artist holds the query, read on the IO dispatcher; the call's
     * state is in the frame SuspendCallContinuation, which resumes here with its top bit set.
     */
    public static Object fetch(String query, kotlin.coroutines.Continuation frame) {
        if (frame instanceof app.player.SuspendCallContinuation && ((app.player.SuspendCallContinuation) frame).state < 0) {
            app.player.SuspendCallContinuation resumed = (app.player.SuspendCallContinuation) frame;
            resumed.state &= Integer.MAX_VALUE;
            kotlin.ResultKt.throwOnFailure(resumed.result);
            return resumed.result;
        }
        app.player.SuspendCallContinuation state = new app.player.SuspendCallContinuation(frame);
        state.query = query;
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, c) -> downloadsMatching(query), state);
    }

    private static List<Track> downloadsMatching(String query) {
        List<Track> found = new ArrayList<>();
        String q = query == null ? "" : query.toLowerCase(java.util.Locale.ROOT);
        for (Track t : downloadedTracks()) {
            String artist = t.user != null && t.user.username != null ? t.user.username : "";
            if (t.title.toLowerCase(java.util.Locale.ROOT).contains(q) || artist.toLowerCase(java.util.Locale.ROOT).contains(q)) found.add(t);
        }
        return found;
    }

    public Object fetchTracks(kotlin.coroutines.Continuation frame) { return downloadedTracks(); }

    public Object load(kotlin.coroutines.Continuation frame) {
        refresh();
        return downloadedTracks();
    }
}
