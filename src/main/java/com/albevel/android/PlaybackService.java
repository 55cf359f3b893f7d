/*
 * Runs the media playback service: it builds a player that can read through a disk cache, wraps it
 * in one media session, and hands that session to Media3 session clients and to legacy browser
 * clients through onBind. onCreate wires the data source chain, buffer limits, player listeners,
 * the notification provider, the audio device callback and several coroutines on serviceScope.
 * onDestroy takes these apart, releases the player by hand and then calls releaseService.
 * Registered sessions live in sessionMap, guarded by lock, and foreground and notification work
 * goes through a SessionManager that is created on first use. The static helpers prefetch the next
 * track, load data for the current item and route audio output, and each one cancels the job it
 * started earlier before it launches a new one.
 */
package com.albevel.android;

import tasks.BufferingConfig;
import tasks.ServiceRunnable;

import base.NotificationProviderBuilder;
import base.PairRunnable;
import base.Preconditions;
import base.TaggedSupplier;

import callbacks.ShuffleCallback;

import common.AppLog;
import common.BridgeListener;
import common.ConditionGate;
import common.HandlerWrapper;
import common.PlayerBridge;
import common.StateHandler;
import androidx.media3.common.util.Util;

import cues.CueSet;

import device.DeviceIdTracker;

import updates.ArtworkUpdate;

import datasource.DefaultSourceFactory;
import datasource.FileSourceFactory;
import datasource.NotificationHelper;
import datasource.UpstreamFactory;

import decoding.ActionRunner;

import cache.MediaCache;
import cache.MediaCacheBuilder;
import cache.StateListener;

import session.BrowserServiceStub;
import session.ButtonBuilder;
import androidx.media3.session.IMediaController;
import session.ControllerState;
import session.CustomActionTask;
import session.CustomCommand;
import session.DispatchTask;
import session.ListenerEvent;
import session.ListenerUtil;
import session.MediaSessionEntry;
import session.MediaSessionStub;
import session.NotificationCallback;
import androidx.media3.session.CommandButton;
import session.SessionCallback;
import session.SessionCore;
import session.SessionManager;
import session.SessionTask;

import legacy.BinderHolder;
import legacy.InnerConnector;
import legacy.TaskHolder;

import http.HttpClient;

import player.BufferConfig;
import player.DeviceIdListener;
import player.MessageLoop;
import player.PlaybackInfo;
import player.PlayerBuilder;
import player.PlayerImpl;
import player.TimeLimit;

import analytics.AnalyticsCollector;
import analytics.BufferKeys;

import audio.DeviceCallback;

import keys.CacheKeys;

import source.ProgressiveFactory;

import extractor.ExtractorSet;

import upstream.BandwidthEstimator;
import upstream.BandwidthTracker;
import upstream.ListenerEntry;
import upstream.MemoryAllocator;

import outcome.Completed;
import outcome.Failures;
import outcome.Outcomes;

import app.player.AlbumScreens;
import app.player.AppDataHelper;
import app.AudioEffectHolder;
import app.player.AudioRouteUtil;
import app.player.CacheCleaner;
import app.player.CacheNextTrack;
import app.player.ClientHolder;
import app.player.DebugLog;
import app.player.DeferredSetup;
import app.LoadTrackCoroutine;
import app.MetadataProvider;
import app.player.NetworkUtils;
import app.player.PlaybackListener;
import app.PlayerSync;
import app.player.QueuePlaybackListener;
import app.player.QueueShuffle;
import app.player.ServiceWarmup2;
import app.player.StartupTask3;
import app.player.SyncCoroutine2;
import app.player.TrackUrnStore;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Surface;

import collect.CommandLayout;
import collect.CommandList;

import collection.SessionRegistry;

import text.TextUtil;

import ranges.RangeUtil;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.CoroutineScope;
import dispatch.MainDispatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Job;
import coroutines.DispatcherHolder;
import kotlinx.coroutines.Job;

import media.MediaItem;
import media.MediaItemInfo;
import media.BuildInfo;
import media.Player;
import media.PlayerBase;
import media.RenderConfig;

/**
 * Extends the platform Service directly, so this class wires up binding, foreground updates and
 * session registration itself.
 */
public final class PlaybackService extends Service {

    /**
     * Set to 0 in the static initializer below.
     */
    public static final int NO_FLAGS;

    /**
     * Guards sessionMap and the assignment of serviceReady at the end of onCreate.
     */
    public final Object lock = new Object();
    /**
     * Main-looper handler that receives session add and remove tasks, the foreground retry
     * runnable and the notification provider setup.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Sessions keyed by session.core.id; every read and write here happens under lock.
     */
    public final SessionRegistry sessionMap = new SessionRegistry(0);

    /**
     * Built on first use by getSessionHolder, which ignores the params it is passed on later
     * calls.
     */
    public SessionManager sessionHolder;
    /**
     * Created on first need by getSessionHolder or onStartCommand, whichever runs first.
     */
    public NotificationHelper notificationProvider;
    /**
     * Created in initService and set to null in releaseService; onBind returns it for the
     * session-service action.
     */
    public MediaSessionStub binder;
    /**
     * The single session built in onCreate and set to null at the end of onDestroy, which is why
     * readers check it for null.
     */
    public MediaSessionEntry mainSession;
    /**
     * Assigned only when cache setup in onCreate succeeds; while it stays null, loadMediaItem
     * returns at once and no prefetch happens.
     */
    public MediaCacheBuilder mediaSourceFactory;
    /**
     * syncCurrentItem compares the current item's id with this value so it does not reload the
     * same item.
     */
    public String lastMediaId;
    /**
     * Job for the current-item load; cancelled before syncCurrentItem starts a new one.
     */
    public Job audioJob;
    /**
     * Id of the track being prefetched, so a repeated request for the same id starts no second
     * job.
     */
    public String pendingMediaId;
    /**
     * Prefetch job from loadMediaItem; cancelled before a replacement starts.
     */
    public Job mediaJob;
    /**
     * Its canceled flag is raised when a new prefetch starts and in onDestroy; volatile makes that
     * write visible to other threads.
     */
    public volatile StateListener stateListener;
    public String lastRouteKey;
    /**
     * Queue listener attached in onCreate; onDestroy removes it from the player and cancels its
     * jobs.
     */
    public QueuePlaybackListener playerListener;

    /**
     * Built from a kotlinx supervisor job and DispatcherHolder.io, so one failed child coroutine
     * does not cancel the others; onDestroy cancels the whole scope.
     */
    public final CoroutineScope serviceScope = CoroutineBuilders.scopeOf(android.support.v4.media.session.b_2.N(CoroutineBuilders.supervisorJob(), DispatcherHolder.io));
    public long lastPosition;
    public long lastTimestamp;

    /**
     * Assigned under lock as the last step of onCreate.
     */
    public AppDataHelper serviceReady;
    public Job metadataJob;

    public static int serviceState;
    /**
     * The same object as serviceScope.
     */
    public final CoroutineScope scope = serviceScope;
    public String currentMediaId;
    public long lastPositionMs;
    public long lastDurationMs;
    public Job playingJob;
    public Job progressJob;
    public Long pendingSeek;

    /** Audio devices changed or the chosen output changed: route the audio again. */
    public static void connect(I1.w_2 player, PlaybackService svc) { applyOutputRoute((PlayerImpl) player, svc); }

    /**
     * Casts to PlayerImpl, so a player of any other class throws ClassCastException here; the work
     * happens in syncCurrentItem.
     */
    public static void updateNowPlaying(I1.w_2 player, PlaybackService svc) { syncCurrentItem((PlayerImpl) player, svc); }

    /**
     * Starts the next-track cache prefetch through loadMediaItem, despite the method name.
     */
    public static void updatePlaybackState(I1.w_2 player, PlaybackService svc) { loadMediaItem((PlayerImpl) player, svc); }

    /**
     * Rebuilds the shuffle and like buttons from the current player state.
     */
    public final void refresh() { updateCustomLayout(); }

    public final StateListener getActivePrefetch() { return stateListener; }

    public final void setActivePrefetch(StateListener prefetch) { stateListener = prefetch; }

    /**
     * loadMediaItem also writes this value, so setting it from outside makes a prefetch for that
     * id be skipped.
     */
    public final String getPrefetchTarget() { return pendingMediaId; }

    public final void setPrefetchTarget(String mediaId) { pendingMediaId = mediaId; }

    /** Pauses playback and lets the service stop. */
    public final void stopPlayback() {
        // Copied to a local because onDestroy may set the field to null.
        MediaSessionEntry s = mainSession;
        if (s != null) s.player.W();
        // Only asks the system to stop the service; the actual teardown runs in onDestroy.
        stopSelf();
    }

    static {
        NO_FLAGS = 0;
    }

    /**
     * Prefetches the next queue item into the media cache. The method returns early when the cache
     * factory is missing, when caching is disabled, or when wifi-only caching is on and the
     * network is metered. It also returns when there is no next item, when the id is empty,
     * already pending or already cached, or when the URI is missing or not http or https.
     * Otherwise it replaces any running prefetch.
     */
    public static final void loadMediaItem(PlayerImpl pp, PlaybackService svc) {
        MediaCacheBuilder msf = svc.mediaSourceFactory;
        // mediaSourceFactory is null whenever cache setup failed in onCreate.
        if (msf == null || NetworkUtils.isCachingDisabled()) return;
        if ((Boolean) NetworkUtils.wifiOnlyCaching.getValue()) {
            ConnectivityManager cm = null;
            // If the service is missing or of another type, cm stays null and meter is false, so
            // the prefetch goes ahead even in wifi-only mode.
            Object sys = svc.getSystemService("connectivity");
            if (sys instanceof ConnectivityManager) cm = (ConnectivityManager) sys;
            boolean meter = cm != null && cm.isActiveNetworkMetered();
            if (meter) return;
        }
        int idx = pp.getNextMediaItemIndex();
        // An index of -1 means the player reports no next item, so there is nothing to prefetch.
        if (idx == -1) return;
        MediaItem item = pp.getMediaItemAt(idx);
        String mid = item.mediaId;
        // If the next id is "a" and pendingMediaId is already "a", a job for that track is running
        // and this call does nothing.
        if (mid.length() == 0 || mid.equals(svc.pendingMediaId) || TrackCache.isCached(mid)) return;
        MediaItemInfo cfg = item.localConfig;
        if (cfg == null) return;
        Uri uri = cfg.uri;
        if (uri == null) return;
        // Objects.equals tolerates a null scheme, and only remote URIs pass; file or content URIs
        // are never cached here.
        if (!Objects.equals(uri.getScheme(), "http") && !Objects.equals(uri.getScheme(), "https")) return;

        // The old job is cancelled and its listener flagged before the new one starts, so at most
        // one prefetch is tracked at a time.
        Job prev = svc.mediaJob;
        if (prev != null) prev.cancel(null);
        StateListener listener = svc.stateListener;
        if (listener != null) listener.canceled = true;
        // Recorded before the launch, so a second call made while the job runs stops at the
        // pendingMediaId check.
        svc.pendingMediaId = mid;
        svc.mediaJob = CoroutineBuilders.launch(svc.serviceScope, null, new CacheNextTrack(msf, uri, svc, null), 3);
    }

    /**
     * Starts LoadTrackCoroutine for the current item when its id is non-empty, differs from
     * lastMediaId and passes AlbumScreens.isSoundCloudUri. Any earlier load job is cancelled
     * first.
     */
    public static final void syncCurrentItem(PlayerImpl pp, PlaybackService svc) {
        MediaItem item = pp.getCurrentMediaItem();
        if (item == null) return;
        String mid = item.mediaId;
        if (mid == null) return;
        // An empty id becomes null so that the next check returns.
        if (mid.length() <= 0) mid = null;
        if (mid == null || mid.equals(svc.lastMediaId)) return;
        if (!AlbumScreens.isSoundCloudUri(mid)) return;
        Job prev = svc.audioJob;
        if (prev != null) prev.cancel(null);
        // This job runs on MainDispatcher.dispatcher rather than on the scope's IO dispatcher.
        MainCoroutineDispatcher main = MainDispatcher.dispatcher;
        LoadTrackCoroutine task = new LoadTrackCoroutine(pp, mid, svc, null);
        svc.audioJob = CoroutineBuilders.launch(svc.serviceScope, main, task, 2);
    }

    /**
     * Picks an output device from the saved route key and passes it to the player's renderers. The
     * value "auto" leaves the target null. Otherwise the method looks for an exact route-key
     * match, then falls back to the first device whose type name equals the part of the key before
     * ':'.
     */
    public static final void applyOutputRoute(PlayerImpl p, PlaybackService svc) {
        String key = (String) NetworkUtils.outputRouteKey.getValue();
        AudioDeviceInfo target = null;
        boolean autoMode = key.equals("auto");
        if (!autoMode) {
            // The result is iterated twice, once for the exact match and once for the fallback, so
            // it must allow repeated iteration.
            Iterable devices = AudioRouteUtil.getOutputDevices(svc);
            AudioDeviceInfo match = null;
            Iterator it = devices.iterator();
            while (it.hasNext()) {
                AudioDeviceInfo d = (AudioDeviceInfo) it.next();
                String typeName = AudioRouteUtil.deviceTypeName(d.getType());
                // Devices whose type has no name get a null routeKey, and a null routeKey cannot
                // equal the non-null key.
                String routeKey = typeName != null ? AudioRouteUtil.routeKey(d, typeName) : null;
                if (Objects.equals(routeKey, key)) {
                    match = d;
                    break;
                }
            }
            target = match;
            if (match == null) {
                // No exact route: fall back to the first device of the same type
                for (Object candidate : devices) {
                    AudioDeviceInfo d2 = (AudioDeviceInfo) candidate;
                    String typeName2 = AudioRouteUtil.deviceTypeName(d2.getType());
                    // For a key of the form X:Y with no exact match, the first device whose type
                    // name is X becomes the target; if none matches, target stays null.
                    if (Objects.equals(typeName2, TextUtil.substringBefore(key, ':'))) {
                        target = d2;
                        break;
                    }
                }
            }
        }
        Object outcome;
        try {
            // Thread check before messaging the renderers; a failure here is caught along with
            // send errors.
            p.verifyThread();
            // In auto mode, or when no device matched, null is sent as the target.
            p.sendRendererMessage(1, 12, target);
            outcome = Completed.INSTANCE;
        } catch (Throwable error) {
            outcome = Failures.create(error);
        }
        // Errors are logged by class name and never rethrown, so a routing failure does not
        // propagate to the caller.
        Throwable err = Outcomes.exceptionOrNull(outcome);
        if (err != null) {
            DebugLog.log("player", "output route failed: ".concat(err.getClass().getSimpleName()));
        }
    }

    /**
     * Adds a session to sessionMap. It fails for a null or released session and for a different
     * session that reuses a registered id. Registering the same session again changes nothing, and
     * only the first registration posts SessionTask with 0.
     */
    public final void registerSession(MediaSessionEntry session) {
        Preconditions.checkNotNull(session, "session must not be null");
        boolean released = session.core.isReleased();
        Preconditions.checkStateWithMessage("session is already released", !released);
        MediaSessionEntry oldSession;
        synchronized (lock) {
            oldSession = (MediaSessionEntry) sessionMap.get(session.core.id);
            // Passing the same instance again is allowed, which lets onBind and media-button
            // handling call this on every request.
            Preconditions.checkStateWithMessage("Session ID should be unique", oldSession == null || oldSession == session);
            sessionMap.put(session.core.id, session);
        }
        if (oldSession == null) {
            // Util.postOrRun runs the task at once when already on the main looper and posts it
            // otherwise.
            Util.postOrRun(mainHandler, new SessionTask(this, session, 0));
        }
    }

    /**
     * Builds the SessionManager on first call and returns the same one afterwards. With null
     * params it builds a default StateHandler, which needs the base context and so must run after
     * onCreate. It also creates notificationProvider if needed.
     */
    public final SessionManager getSessionHolder(StateHandler params) {
        if (sessionHolder == null) {
            if (params == null) {
                Preconditions.checkNotNull(getBaseContext(), "Accessing service context before onCreate()");
                NotificationProviderBuilder providerBuilder = new NotificationProviderBuilder(getApplicationContext());
                // The builder may be consumed once: the state check comes before building, and
                // built is set right after.
                Preconditions.checkState(!providerBuilder.built);
                StateHandler built = new StateHandler(providerBuilder);
                providerBuilder.built = true;
                params = built;
            }
            if (notificationProvider == null) {
                notificationProvider = new NotificationHelper(3, this);
            }
            NotificationHelper np = notificationProvider;
            sessionHolder = new SessionManager(this, params, np);
        }
        return sessionHolder;
    }

    /**
     * Returns a snapshot taken under lock, so callers can loop over it while sessions are added or
     * removed.
     */
    public final ArrayList getSessions() {
        synchronized (lock) {
            return new ArrayList<>(sessionMap.values());
        }
    }

    /**
     * Membership is tested by session id, not by instance identity.
     */
    public final boolean containsSession(MediaSessionEntry session) {
        synchronized (lock) {
            return sessionMap.containsKey(session.core.id);
        }
    }

    /**
     * Called first in onCreate, so binder exists before any onBind.
     */
    public final void initService() {
        super.onCreate();
        binder = new MediaSessionStub(this);
    }

    /**
     * Calls super.onDestroy first. If the holder has message 1 queued, it removes that message and
     * runs the foreground update for each session right away with false. It then clears the
     * binder's pending controllers and handler queue, notifies every connected controller of the
     * disconnect, and drops the binder.
     */
    public final void releaseService() {
        super.onDestroy();
        SessionManager holder = sessionHolder;
        if (holder != null) {
            holder.isForeground = false;
            if (holder.handler.hasMessages(1)) {
                holder.handler.removeMessages(1);
                PlaybackService svc = holder.service;
                ArrayList sessions = svc.getSessions();
                for (int i = 0; i < sessions.size(); i++) {
                    // getSessions returns a copy, so updates that change registration do not
                    // disturb this loop.
                    svc.tryUpdateForeground((MediaSessionEntry) sessions.get(i), false);
                }
            }
        }
        MediaSessionStub stub = binder;
        if (stub != null) {
            stub.pendingControllers.clear();
            stub.handler.removeCallbacksAndMessages(null);
            Set pending = stub.connectedControllers;
            for (IMediaController controller : (Set<IMediaController>) pending) {
                ListenerUtil.notifyDisconnected(controller);
            }
            pending.clear();
            binder = null;
        }
    }

    /**
     * Updates or drops the foreground notification for a session. If the session is not registered
     * or the holder cannot control it, the method stops foreground, cancels any shown notification
     * and advances updateCounter. Otherwise it takes a new generation number, reads the
     * controller's buttons, and posts DispatchTask to the player's application looper.
     */
    public final void updateForeground(MediaSessionEntry session, boolean requiresUnpin) {
        SessionManager holder = getSessionHolder(null);
        if (!holder.service.containsSession(session) || !holder.canControl(session)) {
            holder.service.stopForeground(1);
            holder.foregroundActive = false;
            NotificationHelper n = holder.notification;
            if (n != null) {
                holder.notificationHelper.manager.cancel(null, n.notificationId);
                holder.updateCounter = holder.updateCounter + 1;
                holder.notification = null;
            }
            return;
        }
        // The generation number goes to NotificationCallback, so each update carries its own
        // count.
        int updateGeneration = holder.updateCounter + 1;
        holder.updateCounter = updateGeneration;
        ControllerState state = holder.controllerFor(session);
        state.verifyThread();
        CommandList actions;
        // A controller that is not connected yields the empty layout rather than stale buttons.
        if (state.impl.isConnected()) actions = state.impl.getButtons();
        else {
            actions = CommandLayout.EMPTY;
        }
        NotificationCallback callback = new NotificationCallback(holder, updateGeneration, session, 2);
        // The task runs on the player's application looper rather than on the main handler.
        Handler handler = new Handler(((PlayerImpl) session.getPlayer()).applicationLooper);
        Util.postOrRun(handler, new DispatchTask(holder, session, actions, callback, requiresUnpin, 0));
    }

    /**
     * Returns true when the update ran. On SDK 31 and later a
     * ForegroundServiceStartNotAllowedException is logged, ServiceRunnable 7 is posted on the main
     * handler, and false is returned; any other IllegalStateException is rethrown.
     */
    public final boolean tryUpdateForeground(MediaSessionEntry session, boolean requiresUnpin) {
        try {
            boolean shouldBePlaying = getSessionHolder(null).startFlag(requiresUnpin);
            updateForeground(session, shouldBePlaying);
            return true;
        } catch (IllegalStateException error) {
            // The SDK check comes first because that exception class exists only from SDK 31.
            if (Build.VERSION.SDK_INT < 31 || !(error instanceof ForegroundServiceStartNotAllowedException)) throw error;
            AppLog.error("MSessionService", "Failed to start foreground", error);
            mainHandler.post(new ServiceRunnable(7, this));
            return false;
        }
    }

    /**
     * Removes a registered session. It fails when the id is not in sessionMap, and it posts
     * SessionTask with 1 after the lock is released.
     */
    public final void removeSession(MediaSessionEntry session) {
        Preconditions.checkNotNull(session, "session must not be null");
        synchronized (lock) {
            boolean exists = sessionMap.containsKey(session.core.id);
            Preconditions.checkStateWithMessage("session not found", exists);
            sessionMap.remove(session.core.id);
        }
        Util.postOrRun(mainHandler, new SessionTask(this, session, 1));
    }

    /**
     * Builds the shuffle and like buttons and installs them on the main session. Labels and icons
     * come from the shuffle state and from TrackUrnStore. The same list is set as the session's
     * command buttons and the legacy stub's media buttons, then sent to controllers. Without a
     * main session it does nothing.
     */
    public final void updateCustomLayout() {
        MediaSessionEntry main = mainSession;
        if (main == null) return;
        boolean shuffleOn = QueueShuffle.isShuffleOn(main.getPlayer());

        ButtonBuilder shuffleBuilder = new ButtonBuilder(0);
        shuffleBuilder.displayName = getString(shuffleOn ? 2131362251 : 2131362250);
        shuffleBuilder.iconResId = shuffleOn ? 2130968634 : 2130968633;
        Bundle bundle = Bundle.EMPTY;
        shuffleBuilder.setSessionCommand(new CustomCommand("com.albevel.android.SHUFFLE", bundle));
        shuffleBuilder.enabled = true;
        CommandButton shuffleBtn = shuffleBuilder.build();

        MediaSessionEntry s2 = mainSession;
        String mediaId = null;
        if (s2 != null) {
            Player mp = s2.getPlayer();
            if (mp != null) {
                MediaItem mi = ((PlayerBase) mp).getCurrentMediaItem();
                if (mi != null) {
                    mediaId = mi.mediaId;
                }
            }
        }
        // With no current item, mediaId stays null and the button shows the not-liked state.
        boolean isLiked = mediaId != null && TrackUrnStore.isLiked(mediaId);

        ButtonBuilder likeBuilder = new ButtonBuilder(isLiked ? 1042557 : 59517);
        likeBuilder.displayName = getString(isLiked ? 2131362252 : 2131362249);
        likeBuilder.iconResId = isLiked ? 2130968605 : 2130968604;
        likeBuilder.setSessionCommand(new CustomCommand("com.albevel.android.LIKE", bundle));
        likeBuilder.enabled = true;

        CommandLayout buttons = CommandList.of(shuffleBtn, likeBuilder.build());
        Preconditions.checkNotNull(buttons, "layout must not be null");
        CommandList safeButtons = CommandList.copyOf(buttons);

        SessionCore sCore = main.core;
        // Both the Media3 and the legacy surfaces receive the same list, so old and new
        // controllers show matching buttons.
        sCore.commandButtons = safeButtons;
        sCore.legacyStub.mediaButtons = safeButtons;
        // Connected controllers learn of the new layout only through this dispatch.
        sCore.dispatchToControllers(new ArtworkUpdate(6, safeButtons));
    }

    /**
     * Serves two actions. The Media3 session-service action returns binder. The legacy browser
     * action registers mainSession, creates the browser stub once under core.lock, and binds it
     * with a fresh intent. Any other action, a null intent or no main session returns null.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        if (intent == null) return null;
        String action = intent.getAction();
        if (action == null) return null;
        if (action.equals("androidx.media3.session.MediaSessionService")) {
            MediaSessionStub sessionStub = binder;
            // getClass throws NullPointerException when binder is null, as it is after
            // releaseService.
            sessionStub.getClass();
            return sessionStub;
        }
        if (!action.equals("android.media.browse.MediaBrowserService")) return null;

        String packageName = "android.media.session.MediaController";
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("packageName should be nonempty");
        }
        Bundle params = Bundle.EMPTY;
        MediaSessionEntry session = mainSession;
        if (session == null) return null;

        // A repeated bind re-registers the same session, which registerSession accepts without
        // posting again.
        registerSession(session);
        SessionCore core = session.core;
        BrowserServiceStub stub;
        // Holding core.lock means concurrent binds share one browser stub.
        synchronized (core.lock) {
            if (core.browserStub == null) {
                InnerConnector conn = ((BinderHolder) core.legacyStub.sessionCompat.impl).connector;
                BrowserServiceStub newStub = new BrowserServiceStub(core);
                newStub.attach(conn);
                core.browserStub = newStub;
            }
            stub = core.browserStub;
        }
        Intent svcIntent = new Intent("android.media.browse.MediaBrowserService");
        return stub.onBind(svcIntent);
    }

    @Override
    public final void onCreate() {
        // Must run first so the binder exists and the base Service is created.
        initService();
        DefaultSourceFactory msf = new DefaultSourceFactory(this);
        H4.C_2 client = ApiClient.getClient();
        ClientHolder clientHolder = new ClientHolder(client);
        // Network data source built around the shared API client; it is the fallback when the
        // cache is off.
        DefaultSourceFactory net = new DefaultSourceFactory(this, clientHolder);
        Object cached;
        // Cache setup runs inside try: on any error the failure is logged, mediaSourceFactory
        // stays null, and playback reads straight from the network.
        try {
            MediaCache cache = CacheCleaner.INSTANCE.getCache(this);
            CoroutineBuilders.launch(this.serviceScope, null, new SyncCoroutine2(2, null), 3);
            MediaCacheBuilder f = new MediaCacheBuilder();
            f.cacheReadFactory = new FileSourceFactory();
            f.cache = cache;
            f.upstreamFactory = net;
            f.cacheKeyFactory = new CacheKeys(10);
            f.flags = 2;
            mediaSourceFactory = f;
            DebugLog.log("player", "media cache on");
            cached = new DefaultSourceFactory(msf, f);
        } catch (Throwable error) {
            cached = Failures.create(error);
        }
        Throwable err = Outcomes.exceptionOrNull(cached);
        if (err != null) {
            DebugLog.log("player", "media cache off: " + err.getClass().getSimpleName() + ": " + err.getMessage());
            // The fallback chain omits the cache, so the cast below still gets a
            // DefaultSourceFactory.
            cached = new DefaultSourceFactory(msf, net);
        }

        UpstreamFactory factory = (UpstreamFactory) cached;
        HashMap userOpts = new HashMap<>();
        userOpts.put(BufferKeys.DEFAULT.name, 144179200);
        // Each check holds value at or above its lower bound. Playback starts after 1500 ms, or
        // 3000 ms after a rebuffer. Min buffer 60000 is at least both, max 180000 is at least min,
        // and back buffer 30000 is at least 0. BufferConfig receives the same numbers.
        BufferConfig.checkRange(1500, 0, "bufferForPlaybackMs", "0");
        BufferConfig.checkRange(3000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        BufferConfig.checkRange(60000, 1500, "minBufferMs", "bufferForPlaybackMs");
        BufferConfig.checkRange(60000, 3000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        BufferConfig.checkRange(180000, 60000, "maxBufferMs", "minBufferMs");
        BufferConfig.checkRange(30000, 0, "backBufferDurationMs", "0");
        MemoryAllocator bandwidthMetr = new MemoryAllocator();
        BufferConfig buffer = new BufferConfig(bandwidthMetr, 60000, 60000, 180000, 180000, 1500, 1500, 3000, 3000, true, 30000, true, userOpts);

        PlayerBuilder builder = new PlayerBuilder(this);
        ExtractorSet selector = new ExtractorSet();
        ProgressiveFactory trackSelector = new ProgressiveFactory(factory, selector);

        // Every setter is guarded by buildCalled, and buildCalled is set before PlayerImpl is
        // made, so this builder cannot be reused.
        Preconditions.checkState(!builder.buildCalled);
        builder.mediaSourceFactorySupplier = new TaggedSupplier(2, trackSelector);
        Preconditions.checkState(!builder.buildCalled);
        builder.loadControlSupplier = new TaggedSupplier(1, buffer);

        RenderConfig renderCfg = new RenderConfig(2, 0, 1, 1, 0, false, true);
        Preconditions.checkState(!builder.buildCalled);
        builder.audioAttributes = renderCfg;
        builder.handleAudioFocus = true;
        Preconditions.checkState(!builder.buildCalled);
        builder.handleAudioBecomingNoisy = true;
        Preconditions.checkState(!builder.buildCalled);
        builder.wakeMode = 2;
        builder.keepAwake = true;
        Preconditions.checkState(!builder.buildCalled);
        builder.buildCalled = true;

        PlayerImpl player = new PlayerImpl(builder);
        try {
            TimeLimit limit = new TimeLimit(8000000L);
            player.verifyThread();
            // The time-limit message is sent only when the value differs; any error is swallowed
            // and the player keeps its previous limit.
            if (!player.timeLimit.equals(limit)) {
                player.timeLimit = limit;
                player.internalPlayer.handler.obtainMessage(28, limit).sendToTarget();
            }
        } catch (Throwable error) {
            Failures.create(error);
        }

        // The stored repeat mode is clamped to 0..2, so a stored 5 becomes 2 and -1 becomes 0.
        player.setRepeatMode(RangeUtil.coerceIn(((Number) NetworkUtils.repeatModeSetting.getValue()).intValue(), 0, 2));

        // A static field, so QueueShuffle reaches this service instance through it.
        QueueShuffle.shuffleListener = new ShuffleCallback(11, this);
        PlaybackListener statePlistener = new PlaybackListener(player, this);
        player.listeners.add(statePlistener);

        QueuePlaybackListener queuePlistener = new QueuePlaybackListener(this, player, this.serviceScope);
        player.listeners.add(queuePlistener);
        MediaItem curItem = player.getCurrentMediaItem();
        // Seeded with the current id so the listener can tell a real item change from the starting
        // item.
        queuePlistener.lastMediaId = curItem != null ? curItem.mediaId : null;
        // Further listener setup is deferred to a coroutine on the main dispatcher.
        CoroutineBuilders.launch(this.serviceScope, MainDispatcher.dispatcher, new DeferredSetup(queuePlistener, null), 2);
        this.playerListener = queuePlistener;

        Intent launchIntent = new Intent(this, MainActivity.class);
        launchIntent.putExtra("open_player", true);
        launchIntent.setFlags(603979776);
        PendingIntent sessionOpenPI = PendingIntent.getActivity(this, 0, launchIntent, 201326592);
        Bundle opts = new Bundle();
        Bundle extras = new Bundle();
        CommandLayout sessionActions = CommandLayout.EMPTY;

        int sdk = Build.VERSION.SDK_INT;
        // On SDK 31 and later the session intent must target an activity.
        if (sdk >= 31) Preconditions.checkArgument(sessionOpenPI.isActivity());
        sessionOpenPI.getClass();

        SessionCallback notif = new SessionCallback(this);
        HttpClient legacyClient = ApiClient.getClient();
        MetadataProvider metadata = new MetadataProvider(legacyClient);
        TaskHolder loader = new TaskHolder(7, metadata);

        int factorySize = (Integer) SessionCore.maxBitmapSize.get();
        boolean needsMinSize = sdk < 27;
        // Below SDK 27, the bitmap size is at least 320 dp in pixels: on a display with density
        // 2.0 that is 640 px, so a factory size of 512 becomes 640.
        int provideSize = needsMinSize ? Math.max(factorySize, (int) TypedValue.applyDimension(1, 320.0f, getResources().getDisplayMetrics())) : factorySize;

        NotificationHelper helper = new NotificationHelper(provideSize, 5, loader);
        // The same empty layout fills all three layout arguments; updateCustomLayout installs the
        // real buttons a few lines later.
        this.mainSession = new MediaSessionEntry(this, player, sessionOpenPI, sessionActions, sessionActions,
                sessionActions, notif, opts, extras, helper);

        // The notification provider is built here and applied on the main handler; any failure is
        // swallowed and the service keeps running.
        try {
            NotificationProviderBuilder bldr = new NotificationProviderBuilder(this);
            bldr.idProvider = new BufferingConfig(10);
            bldr.channelId = "playback";
            Preconditions.checkState(!bldr.built);
            StateHandler exec = new StateHandler(bldr);
            bldr.built = true;
            exec.smallIconId = 2130968620;
            Util.postOrRun(mainHandler, new PairRunnable(12, this, exec));
        } catch (Throwable error) {
            Failures.create(error);
        }

        // Runs after mainSession is set, because updateCustomLayout does nothing without a
        // session.
        updateCustomLayout();
        MainCoroutineDispatcher main = MainDispatcher.dispatcher;
        CoroutineBuilders.launch(serviceScope, main, new ServiceWarmup2(this, null), 2);

        player.verifyThread();
        StateHandler working = player.audioSessionState;
        working.getClass();
        Object looperMic;
        // Picks the audio session state that belongs to the current looper, whether foreground or
        // background; any other looper fails the state check.
        Looper currentLooper = Looper.myLooper();
        boolean sameLoop = currentLooper == ((HandlerWrapper) working.foregroundHandler).handler.getLooper();
        if (!sameLoop) {
            boolean matchDefault = currentLooper == ((HandlerWrapper) working.backgroundHandler).handler.getLooper();
            Preconditions.checkState(matchDefault);
            looperMic = working.backgroundState;
        } else {
            looperMic = working.foregroundState;
        }
        // AudioEffectHolder is attached to that audio session id, and onDestroy releases it.
        AudioEffectHolder.attach((Integer) looperMic);

        CoroutineBuilders.launch(serviceScope, main, new StartupTask3(2, null), 2);

        ActionRunner watcher = new ActionRunner(9, this, player);
        AudioManager manager = getSystemService(AudioManager.class);

        if (manager != null) {
            // Any earlier callback is unregistered first so only one device callback stays active.
            AudioRouteUtil.unregisterCallback(this);
            DeviceCallback cb = new DeviceCallback(1, watcher);
            AudioRouteUtil.deviceCallback = cb;
            try {
                Looper mainLooper = Looper.getMainLooper();
                // Device callbacks arrive on the main looper; a registration failure is swallowed,
                // leaving routing unchanged until restart.
                manager.registerAudioDeviceCallback(cb, new Handler(mainLooper));
            } catch (Throwable error) {
                Failures.create(error);
            }
        }

        CoroutineBuilders.launch(serviceScope, MainDispatcher.dispatcher, new PlayerSync(player, null, this), 2);

        AppDataHelper ready2 = new AppDataHelper();
        // Set last and under lock, so code that sees serviceReady knows setup has finished.
        synchronized (lock) {
            this.serviceReady = ready2;
        }
        DebugLog.log("player", "service ready");
    }

    /**
     * Tears down in order: prefetch flag, queue listener jobs, audio effect, device callback,
     * coroutine scope, then a manual player release, session release and releaseService.
     */
    @Override
    public final void onDestroy() {
        StateListener listener = stateListener;
        // Stops a prefetch still in progress from continuing its work.
        if (listener != null) listener.canceled = true;
        QueuePlaybackListener lis = playerListener;
        if (lis != null) {
            lis.player.removeListener(lis);
            Job progress = lis.progressJob;
            if (progress != null) progress.cancel(null);
            Job load = lis.loadJob;
            if (load != null) load.cancel(null);
            Job persist = lis.persistJob;
            if (persist != null) persist.cancel(null);
        }
        playerListener = null;

        try {
            AudioEffect e = AudioEffectHolder.effect;
            // Release errors are ignored so the rest of teardown still runs; the holder is reset
            // either way.
            if (e != null) e.release();
        } catch (Throwable ignore) {}
        AudioEffectHolder.effect = null;
        AudioEffectHolder.sessionId = 0;

        AudioRouteUtil.unregisterCallback(this);
        // Cancels every coroutine launched on serviceScope, including prefetch and load jobs.
        CoroutineBuilders.cancel(serviceScope, null);

        MediaSessionEntry s = mainSession;
        if (s != null) {
            PlayerImpl p = (PlayerImpl) s.getPlayer();
            p.getClass();
            StringBuilder footers = new StringBuilder("Release ");
            footers.append(Integer.toHexString(System.identityHashCode(p)));
            footers.append(" [");
            footers.append("AndroidXMedia3/1.9.0");
            footers.append("] [");
            footers.append(Util.DEVICE_DEBUG_INFO);
            footers.append("] [");
            String version;
            synchronized (BuildInfo.class) {version=BuildInfo.modules;}
            footers.append(version);
            footers.append("]");
            AppLog.info("ExoPlayerImpl", footers.toString());

            p.verifyThread();
            p.noisyGuard.setEnabled(false);
            p.wakeLockHolder.setStayAwake(false);
            p.wifiLockHolder.setStayAwake(false);

            DeviceIdTracker dId = p.deviceIdTracker;
            // Unregisters only on SDK 34 and later and only if the weakly held context is still
            // reachable.
            if (dId != null && Build.VERSION.SDK_INT >= 34) {
                Context ctx = (Context)((WeakReference)dId.contextRef).get();
                if (ctx != null) ctx.unregisterDeviceIdChangeListener((DeviceIdListener)dId.listener);
            }

            PlayerBridge h = p.playerBridge;
            ((HandlerWrapper) h.handler).handler.removeCallbacksAndMessages(null);
            BridgeListener c = (BridgeListener) h.listener;
            ((PlayerImpl) h.player).removeListener(c);

            MessageLoop ml = p.internalPlayer;
            boolean released;
            // The release message goes to the playback thread only if the player is unreleased and
            // the thread is alive, and this thread then blocks for up to releaseTimeoutMs;
            // otherwise the player counts as released.
            if (!ml.released && ml.playbackLooper.getThread().isAlive()) {
                ml.released = true;
                ConditionGate val = new ConditionGate(ml.clock);
                ml.handler.obtainMessage(7, val).sendToTarget();
                released = val.blockUntilOpen(ml.releaseTimeoutMs);
            } else {
                released = true;
            }

            // When the wait times out, listeners get event 10 before the listener set is released.
            if (!released) {
                p.listeners.sendEvent(10, new ListenerEvent(18));
            }
            p.listeners.release();

            p.playbackHandler.handler.removeCallbacksAndMessages(null);

            BandwidthEstimator estimator = p.bandwidthMeter;
            AnalyticsCollector vQueue = p.analyticsCollector;
            CopyOnWriteArrayList entries = ((BandwidthTracker) estimator).eventDispatcher.listeners;
            // CopyOnWriteArrayList iterates over a snapshot, so removing entries inside the loop
            // does not disturb it.
            for (ListenerEntry wr : (CopyOnWriteArrayList<ListenerEntry>) entries) {
                if (wr.listener == vQueue) {
                    wr.released = true;
                    entries.remove(wr);
                }
            }

            PlaybackInfo oh = p.playbackInfo;
            if (oh.sleepingForOffload) p.playbackInfo = oh.copyWithEstimatedPosition();
            // Playback state is masked to 1 and the buffered position is set equal to the current
            // position, leaving 0 buffered.
            oh = PlayerImpl.maskPlaybackState(p.playbackInfo, 1);
            p.playbackInfo = oh;
            p.playbackInfo = oh.copyWithLoadingPeriod(oh.periodId);
            p.playbackInfo.bufferedPositionUs = p.playbackInfo.positionUs;
            p.playbackInfo.totalBufferedDurationUs = 0L;

            AnalyticsCollector tPro = p.analyticsCollector;
            HandlerWrapper rh = tPro.handler;
            // Analytics release runs on the collector's own handler rather than inline.
            rh.post(new ServiceRunnable(11, tPro));

            p.removeSurfaceCallbacks();
            Surface surf = p.ownedSurface;
            // Only a surface the player owns is released here, then the reference is cleared.
            if (surf != null) {surf.release(); p.ownedSurface = null;}
            p.currentCues = CueSet.EMPTY;
            p.released = true;

            // The session is removed from the static registry before its core is released;
            // exceptions from either step are ignored.
            try {
                synchronized (MediaSessionEntry.sessionLock) {
                    MediaSessionEntry.sessions.remove(s.core.id);
                }
                s.core.release();
            } catch (Exception e) {}
        }
        mainSession = null;
        // Runs last, so super.onDestroy and the binder cleanup follow the player release.
        releaseService();
    }

    /**
     * Handles media-button and custom-notification-action intents, matching the intent's data URI
     * to a registered session. Every path returns 1, including a null intent.
     */
    @Override
    public final int onStartCommand(Intent rawIntent, int flags, int startId) {
        if (rawIntent == null) return 1;
        NotificationHelper prov = notificationProvider;
        if (prov == null) {
            prov = new NotificationHelper(3, this);
            notificationProvider = prov;
        }

        Uri dataUri = rawIntent.getData();
        MediaSessionEntry target = null;
        if (dataUri != null) {
            Object locker = MediaSessionEntry.sessionLock;
            synchronized (locker) {
                // Scans the static session registry under sessionLock; with no data URI, target
                // stays null.
                for (Object entry : MediaSessionEntry.sessions.values()) {
                    MediaSessionEntry val = (MediaSessionEntry) entry;
                    if (Objects.equals(val.core.uri, dataUri)) {
                        target = val; break;
                    }
                }
            }
        }

        if ("android.intent.action.MEDIA_BUTTON".equals(rawIntent.getAction())) {
            // With no matching session, the main session is registered and used; without one, the
            // intent is dropped.
            if (target == null) {
                String pName = "android.media.session.MediaController";
                if (TextUtils.isEmpty(pName)) {
                    throw new IllegalArgumentException("packageName should be nonempty");
                }
                Bundle exactly = Bundle.EMPTY;
                MediaSessionEntry stub = mainSession;
                if (stub == null) {
                    return 1;
                }
                this.registerSession(stub);
                target = stub;
            }
            SessionCore core = target.core;
            // The button intent is handed to the session on its application handler.
            core.applicationHandler.post(new PairRunnable(11, core, rawIntent));
            return 1;
        }

        // A custom action needs a matched session and a String action id; extras default to
        // Bundle.EMPTY when absent or not a Bundle.
        if (target != null && "androidx.media3.session.CUSTOM_NOTIFICATION_ACTION".equals(rawIntent.getAction())) {
            Object act = null;
            BaseBundle bb = rawIntent.getExtras();
            if (bb != null) {
                String key = "androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION";
                act = bb.get(key);
            }
            String operId = null;
            if (act instanceof String) operId = (String)act;

            if (operId != null) {
                BaseBundle cont = rawIntent.getExtras();
                Object raw = null;
                if (cont != null) {
                    raw = cont.get("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION_EXTRAS");
                }
                Bundle params = raw instanceof Bundle ? (Bundle)raw : Bundle.EMPTY;

                SessionManager holder = getSessionHolder(null);
                ControllerState target2 = holder.controllerFor(target);
                // The task runs only when the holder has a controller for this session, and it is
                // posted to the player's application looper.
                if (target2 != null) {
                    CustomActionTask task = new CustomActionTask(holder, target, operId, params, target2);
                    Util.postOrRun(new Handler(((PlayerImpl)target.getPlayer()).applicationLooper), task);
                }
            }
        }
        return 1;
    }

    /**
     * Keeps the service alive when the task is removed while playback is wanted and the queue is
     * not empty; with playWhenReady false or zero items, the service stops.
     */
    @Override
    public final void onTaskRemoved(Intent session) {
        MediaSessionEntry media = mainSession;
        Player dev = null;
        if (media != null) dev = media.getPlayer();
        if (dev != null && ((PlayerImpl)dev).isPlayWhenReady() && ((PlayerBase)dev).getMediaItemCount() != 0) {
            return;
        }
        stopSelf();
    }
}
