/*
 * Holds an action code and two untyped arguments, and when invoked runs the branch that the code
 * selects, casting target and payload to whatever that branch expects. Most branches pass their
 * arguments to callbacks, Compose state holders or app singletons, then return Unit. The JsonNames
 * branch instead returns a map from alternate names to element indices, and the fallback branch
 * returns the result of matching a pattern against text. Branches that start activities catch
 * their own failures, so a missing handler does not escape invoke. The three fields are final, so
 * every call to invoke repeats the same side effects.
 */
package decoding;

import app.player.AppStorage;
import app.player.CatalogSelection;
import app.player.CloudState;
import app.player.DebugLog;
import app.player.DownloadAndNotify;
import app.player.DownloadState;
import app.player.GenreShare;
import app.player.ImageCache;
import app.player.ItemTask;
import app.player.NodeStatus;
import app.player.NodeStatusTask;
import app.player.PlaylistRefreshTask;
import app.player.QueueShuffle;
import app.player.RadioFlags;
import app.player.RadioManager;
import app.player.ReleaseStore;
import app.player.ReleaseVariant;
import app.player.ScannerSupport;
import app.player.SelectionOption;
import app.player.TrackUrnSender;
import app.player.UploadRequest;

import androidx.compose.runtime.MutableState;

import R3.Result;
import R3.ResultKt;
import kotlin.Unit;

import S3.B_2;

import e4.Function0;
import e4.Function1;
import e4.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import com.albevel.android.App;
import com.albevel.android.Artist;
import com.albevel.android.ArtistSocial;
import com.albevel.android.CarScenario;
import com.albevel.android.EnrichmentArtist;
import com.albevel.android.PlaybackService;
import com.albevel.android.Playlist;
import com.albevel.android.R;
import com.albevel.android.Track;
import com.albevel.android.TrackCache;
import com.albevel.android.WebProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Runs one of several deferred actions, selected by {@link #kind}.
 */
public final class ActionRunner implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 23 each have their own case, and every other value
     * falls through to the pattern-matching default.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: a descriptor, context, callback, coroutine scope, track list,
     * scenario or pattern. A value of the wrong type surfaces as a ClassCastException when invoke
     * casts it.
     */
    public final Object target;
    /**
     * Also cast according to kind. For kind 0 it must be the json instance passed to
     * JsonNamesSupport.prepare together with the descriptor.
     */
    public final Object payload;

    public ActionRunner(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                SerialDescriptor serialDescriptor = (SerialDescriptor) target;
                // Insertion-ordered map from each alternate name to the index of the element that
                // declares it. A name may appear only once across all elements.
                Map namesMap = new LinkedHashMap();
                E4.c_2 json = (E4.c_2) payload;
                kotlinx.serialization.json.JsonConfiguration config = json.a;
                JsonNamesSupport.prepare(json, serialDescriptor);
                int elementCount = serialDescriptor.getElementsCount();
                for (int index = 0; index < elementCount; index++) {
                    Iterable annotations = serialDescriptor.getElementAnnotations(index);
                    ArrayList namesAnnotations = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof kotlinx.serialization.json.JsonNames) {
                            namesAnnotations.add(annotation);
                        }
                    }
                    // An element contributes names only when it carries exactly one JsonNames
                    // annotation. With zero or several such annotations the result is null and the
                    // element is skipped.
                    kotlinx.serialization.json.JsonNames namesAnnotation = (kotlinx.serialization.json.JsonNames) (namesAnnotations.size() == 1 ? namesAnnotations.get(0) : null);
                    if (namesAnnotation != null) {
                        String[] names = namesAnnotation.names();
                        if (names != null) {
                            for (String name : names) {
                                String kindLabel = "property";
                                // The label only changes the wording of the error message. It
                                // becomes "enum value" when the descriptor kind equals B4.g_2.c.
                                if (Intrinsics.areEqual(serialDescriptor.getKind(), B4.g_2.c)) {
                                    kindLabel = "enum value";
                                }
                                // Example: element 0 lists names a and b, and element 2 lists b.
                                // The second b throws, and the message names element 2 and the
                                // element at the index B_2.T reads for b from namesMap. A name
                                // repeated within one element's own list also throws, because the
                                // first copy is already stored.
                                if (namesMap.containsKey(name)) {
                                    String message = "The suggested name '" + name + "' for " + kindLabel + ' ' + serialDescriptor.getElementName(index) + " is already one of the names for " + kindLabel + ' ' + serialDescriptor.getElementName(((Number) B_2.T(name, namesMap)).intValue()) + " in " + serialDescriptor;
                                    Intrinsics.checkNotNullParameter(message, "message");
                                    throw new SerialFailureException(message);
                                } else {
                                    namesMap.put(name, Integer.valueOf(index));
                                }
                            }
                        }
                    }
                }
                // When no element contributes a name, S3.w_2.i is returned instead of the freshly
                // built empty map.
                return namesMap.isEmpty() ? S3.w_2.i : namesMap;
            case 1:
                android.content.Context context = (android.content.Context) target;
                WebProfile webProfile = (WebProfile) payload;
                // Any throwable from parsing the URL or starting the activity, such as no app
                // being able to view it, is caught and handed to ResultKt.b. Unit is returned
                // either way. Kind 19 does the same with an artist social link.
                try {
                    context.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(webProfile.url)));
                } catch (Throwable th) {
                    ResultKt.b(th);
                }
                return unit;
            case 2:
                RadioManager radioManager = RadioManager.INSTANCE;
                List<Track> tracks = (ArrayList) target;
                // Tracks that RadioManager.isPlayable rejects are dropped. If none remain, the
                // callback is never invoked.
                ArrayList playable = new ArrayList();
                for (Track track : tracks) {
                    if (RadioManager.isPlayable(track)) {
                        playable.add(track);
                    }
                }
                if (!playable.isEmpty()) {
                    // The callback receives the filtered list plus the element S3.m_2.v0 takes
                    // from it, so the list it gets is never empty.
                    Object first = S3.m_2.v0(playable);
                    ((Function2) payload).invoke(playable, first);
                }
                return unit;
            case 3:
                ((MutableState) payload).setValue((SelectionOption) target);
                return unit;
            case 4:
                MutableState stateFlow2 = ReleaseStore.releaseState;
                android.content.Context context2 = (android.content.Context) target;
                Intrinsics.checkNotNullParameter(context2, "context");
                // The download task and openDownloadedFile both receive the application context,
                // not the caller's context.
                android.content.Context appCtx = context2.getApplicationContext();
                ReleaseVariant releaseVariant = (ReleaseVariant) ReleaseStore.releaseState.getValue();
                DownloadState downloadState = DownloadState.Downloading;
                // Nothing in this block runs while a download is in progress or when no release
                // variant is set.
                if (releaseVariant != null && ReleaseStore.downloadState() != downloadState) {
                    File file;
                    // A fresh download starts unless the state is Ready and the stored file still
                    // exists. For example, Ready with a deleted file resets progress to 0 and
                    // downloads again.
                    if (ReleaseStore.downloadState() != DownloadState.Ready || (file = ReleaseStore.downloadedFile) == null || !file.exists()) {
                        ReleaseStore.setDownloadState(downloadState);
                        ReleaseStore.progress.h(0.0F);
                        App.Companion.getClass();
                        ReleaseStore.downloadJob = q4.B_2.u(App.scope, null, new DownloadAndNotify(appCtx, releaseVariant, null), 3);
                    } else {
                        Intrinsics.checkNotNull(appCtx);
                        ReleaseStore.openDownloadedFile(appCtx);
                    }
                }
                // The state is read again after the block above. If a download is running, whether
                // it just started or was already under way, the payload callback is skipped.
                // Otherwise, for example after opening the file or when no variant is set, the
                // callback runs.
                if (ReleaseStore.downloadState() != downloadState) {
                    ((Function0) payload).invoke();
                }
                return unit;
            case 5:
                ((Function1) target).invoke((Track) payload);
                return unit;
            case 6:
                RadioManager radioManager2 = RadioManager.INSTANCE;
                List<Track> tracks2 = (List) target;
                ArrayList playableTracks = new ArrayList();
                for (Track track2 : tracks2) {
                    if (RadioManager.isPlayable(track2)) {
                        playableTracks.add(track2);
                    }
                }
                // Keeps only the first track for each id, comparing ids with equals. For example,
                // ids 5, 7, 5 become 5, 7.
                HashSet seenIds = new HashSet();
                ArrayList uniqueTracks = new ArrayList();
                for (Object candidate : playableTracks) {
                    if (seenIds.add(((com.albevel.android.Track) candidate).id)) {
                        uniqueTracks.add(candidate);
                    }
                }
                // The flags are set and QueueShuffle.shuffleListener is called only when at least one
                // track remains. They are set before the callback receives the list.
                if (!uniqueTracks.isEmpty()) {
                    Object shuffle = QueueShuffle.INSTANCE;
                    AppStorage.setEnabled(true);
                    MutableState stateFlow3 = RadioFlags.flags;
                    RadioFlags.enabled.setValue(true);
                    QueueShuffle.shuffleListener.invoke();
                    kotlin.random.Random random = kotlin.random.Random.Default;
                    // The second callback argument comes from S3.m_2.I0 applied to the
                    // deduplicated list, which is non-empty at this point.
                    Object first2 = S3.m_2.I0(uniqueTracks);
                    ((Function2) payload).invoke(uniqueTracks, first2);
                }
                return unit;
            case 7:
                String artistName = ((Artist) payload).name;
                ((Function1) target).invoke(artistName);
                return unit;
            case 8:
                ((Function1) target).invoke((Playlist) payload);
                return unit;
            case 9:
                PlaybackService playbackService = (PlaybackService) target;
                PlaybackService.connect((I1.w_2) payload, playbackService);
                return unit;
            case 10:
                String urn = (String) payload;
                // Kinds 10, 11, 13 and 18 share one shape: the payload is wrapped in a new task
                // object, and that task is passed with the target scope to q4.B_2.u.
                TrackUrnSender sender = new TrackUrnSender(urn, null);
                q4.B_2.u((kotlinx.coroutines.CoroutineScope) target, null, sender, 3);
                return unit;
            case 11:
                androidx.compose.animation.core.Animatable item = (androidx.compose.animation.core.Animatable) payload;
                ItemTask itemTask = new ItemTask(item, null);
                q4.B_2.u((kotlinx.coroutines.CoroutineScope) target, null, itemTask, 3);
                return unit;
            case 12:
                // Treats the state as a pending value. A non-null Float is delivered to the
                // callback, and the state is cleared to null either way, so a later invoke does
                // nothing until something sets it again.
                Float value = (Float) ((MutableState) payload).getValue();
                if (value != null) {
                    ((Function1) target).invoke(value);
                }
                ((MutableState) payload).setValue(null);
                return unit;
            case 13:
                Playlist playlist = (Playlist) payload;
                PlaylistRefreshTask refreshTask = new PlaylistRefreshTask(playlist, null);
                q4.B_2.u((kotlinx.coroutines.CoroutineScope) target, null, refreshTask, 3);
                return unit;
            case 14:
                TrackCache trackCache = TrackCache.INSTANCE;
                Playlist playlist2 = (Playlist) payload;
                TrackCache.clearPlaylist((android.content.Context) target, playlist2.id);
                return unit;
            case 15:
                ((MutableState) payload).setValue(Boolean.FALSE);
                SharedPreferences sharedPreferences = ImageCache.prefs;
                ImageCache.evict(((Playlist) target).id);
                return unit;
            case 16:
                e.j_2 launcher = (e.j_2) payload;
                // The options limit the format list in field b to QR_CODE. The extras map in field
                // a carries the prompt, a disabled beep and an unlocked orientation.
                O3.v_2 options = new O3.v_2();
                options.b = Arrays.asList("QR_CODE");
                String prompt = ((android.content.Context) target).getString(R.string.scan_voucher);
                HashMap extras = options.a;
                // A null prompt is left out of the extras rather than stored.
                if (prompt != null) {
                    extras.put("PROMPT_MESSAGE", prompt);
                }
                extras.put("BEEP_ENABLED", Boolean.FALSE);
                extras.put("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
                Object scanResult;
                // Any throwable from launcher.U is captured as a value instead of propagating, so
                // the camera fallback below can check it through Result.a.
                try {
                    launcher.U(options);
                    scanResult = unit;
                } catch (Throwable th2) {
                    scanResult = ResultKt.b(th2);
                }
                Throwable failure = Result.a(scanResult);
                if (failure != null) {
                    // The scanner could not be launched: fall back to the camera app.
                    Y.t_2 debugLines = DebugLog.lines;
                    // Only the simple class name of the failure is logged, under the qr tag.
                    DebugLog.log("qr", "scanner failed: " + failure.getClass().getSimpleName());
                    List scanners = ScannerSupport.entries;
                    android.content.Context context3 = (android.content.Context) target;
                    android.content.Intent camera = new android.content.Intent("android.media.action.STILL_IMAGE_CAMERA");
                    // The chooser is tried first. If starting it throws, the plain camera intent
                    // is started directly, and a failure there is swallowed as well. Flag
                    // 268435456 is added to each intent before it starts; the camera intent gets
                    // it only on this fallback path.
                    android.content.Intent chooser = android.content.Intent.createChooser(camera, null);
                    chooser.addFlags(268435456);
                    Object chooserResult;
                    try {
                        context3.startActivity(chooser);
                        chooserResult = unit;
                    } catch (Throwable th3) {
                        chooserResult = ResultKt.b(th3);
                    }
                    if (Result.a(chooserResult) != null) {
                        try {
                            camera.addFlags(268435456);
                            context3.startActivity(camera);
                        } catch (Throwable th4) {
                            ResultKt.b(th4);
                        }
                    }
                }
                return unit;
            case 17:
                ((MutableState) payload).setValue((CarScenario) target);
                return unit;
            case 18:
                NodeStatus nodeStatus = (NodeStatus) payload;
                NodeStatusTask nodeStatusTask = new NodeStatusTask(nodeStatus, null);
                q4.B_2.u((kotlinx.coroutines.CoroutineScope) target, null, nodeStatusTask, 3);
                return unit;
            case 19:
                android.content.Context context4 = (android.content.Context) target;
                ArtistSocial artistSocial = (ArtistSocial) payload;
                try {
                    context4.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(artistSocial.url)));
                } catch (Throwable th5) {
                    ResultKt.b(th5);
                }
                return unit;
            case 20:
                ((Function1) target).invoke((GenreShare) payload);
                return unit;
            case 21:
                ((kotlin.jvm.functions.Function0) target).invoke();
                MutableState stateFlow4 = CatalogSelection.artistState;
                // The target callback runs before the artist is selected. Kind 22 keeps the same
                // order but writes the name to relatedState instead of calling select.
                CatalogSelection.select(((EnrichmentArtist) payload).name);
                return unit;
            case 22:
                ((kotlin.jvm.functions.Function0) target).invoke();
                MutableState stateFlow5 = CatalogSelection.artistState;
                String artistName2 = (String) payload;
                CatalogSelection.relatedState.setValue(artistName2);
                return unit;
            case 23:
                CloudState cloudState = CloudState.INSTANCE;
                UploadRequest request = (UploadRequest) payload;
                CloudState.upload((Context) target, request);
                return unit;
            default:
                // Reached for any kind outside 0 to 23. The pattern held in regex.i is matched
                // against the text, and the matcher, start 0 and the text are passed to b_2.h,
                // whose result is returned.
                String text = (String) payload;
                n4.l_2 regex = (n4.l_2) target;
                // Acts as a null check: a null target throws NullPointerException here, before the
                // matcher is built.
                regex.getClass();
                Matcher matcher = regex.i.matcher(text);
                Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                return android.support.v4.media.session.b_2.h(matcher, 0, text);
        }
    }
}
