/*
 * Fetches artwork for a track into its TrackCache file and reports success as a Boolean. l returns
 * TRUE at once if that file already exists and is not empty. Otherwise it picks the artwork URL at
 * size t500x500, falls back to the uploader's avatar, builds a list of candidate requests and
 * tries them in turn. Each attempt streams the body into a shared .part file and moves it onto the
 * target only when it decodes as an image. A failed attempt deletes the part file and moves on to
 * the next request.
 */
package app.player;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.albevel.android.ApiClient;
import com.albevel.android.Track;
import com.albevel.android.TrackCache;
import com.albevel.android.TrackUser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.ListIterator;

public final class TrackCoverDownloader extends X3.i_2 implements e4.e_2 {

    /**
     * scope holds whatever i received as its second argument. l casts it but does nothing else
     * with it.
     */
    public Object scope;
    public final Track track;

    public TrackCoverDownloader(Track track, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.track = track;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((TrackCoverDownloader) i((kotlin.coroutines.Continuation) obj2, coroutineScope)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        TrackCoverDownloader trackCoverDownloader = new TrackCoverDownloader(this.track, continuation);
        trackCoverDownloader.scope = obj;
        return trackCoverDownloader;
    }

    @Override
    public final Object l(Object result) {
        R3.a_2.e(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Track track = this.track;
        File file = TrackCache.file(track.id);
        // An empty file counts as missing, so an earlier zero-length write is downloaded again.
        if (file.exists() && file.length() > 0L) {
            return Boolean.TRUE;
        }
        ApiClient apiClient = ApiClient.INSTANCE;
        String resizedUrl = ApiClient.resizedUrl(track.artworkUrl, "t500x500");
        if (resizedUrl == null) {
            TrackUser trackUser = track.user;
            resizedUrl = ApiClient.resizedUrl(trackUser != null ? trackUser.avatarUrl : null, "t500x500");
            // When the track has neither artwork nor an avatar URL, the result is FALSE and no
            // request is made.
            if (resizedUrl == null) {
                return Boolean.FALSE;
            }
        }
        T3.c_2 requests = new T3.c_2(10);
        // Artwork on the CDN is tried through each proxy host first, then directly.
        if (n4.m_2.j0(resizedUrl, "sndcdn.com", false)) {
            String target = (String) ApiClient.proxyTarget(resizedUrl).j;
            for (String host : (ArrayList<String>) ChartRepository.hosts()) {
                H2.o_2 builder = new H2.o_2();
                // Each proxy request carries the encoded target in the t query parameter and
                // repeats it in the X-Target header. For a host h this gives h/?t= followed by the
                // encoded target.
                builder.x(host + "/?t=" + Uri.encode(target));
                builder.r("X-Target", target);
                requests.add(builder.j());
            }
        }
        H2.o_2 builder2 = new H2.o_2();
        builder2.x(resizedUrl);
        // The direct URL is added after any proxy requests, so it is the last request tried.
        requests.add(builder2.j());
        T3.c_2 prioritized = A1.j_2.f(requests);
        File partFile = new File(A0.H_2.l(file.getPath(), ".part"));
        ListIterator listIterator = prioritized.listIterator(0);
        while (true) {
            T3.a_2 requestIterator = (T3.a_2) listIterator;
            // Once every request has failed, the method returns FALSE.
            if (!requestIterator.hasNext()) {
                return Boolean.FALSE;
            }
            H4.E_2 request = (H4.E_2) requestIterator.next();
            Object outcome;
            try {
                H4.J_2 response = ((H4.C_2) TrackCache.clientDelegate.getValue()).b(request).f();
                boolean decoded;
                try {
                    H4.L_2 body = response.o;
                    // A non-success status or a missing body counts as a failed attempt without
                    // writing anything.
                    if (!response.e() || body == null) {
                        decoded = false;
                    } else {
                        // Opening FileOutputStream truncates the part file, so bytes left by an
                        // earlier attempt never mix into this one.
                        FileOutputStream outputStream = new FileOutputStream(partFile);
                        try {
                            A1.j_2.B(body.a(), outputStream);
                        } catch (Throwable e) {
                            P2.a_2.k(outputStream, e);
                            throw e;
                        }
                        outputStream.close();
                        // Only keep the download if it decodes as an image.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Reading only the bounds decodes the header without allocating a bitmap.
                        // outWidth is positive only when the file parsed as an image.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(partFile.getPath(), options);
                        decoded = options.outWidth > 0;
                    }
                } catch (Throwable e) {
                    P2.a_2.k(response, e);
                    throw e;
                }
                response.close();
                outcome = decoded;
            } catch (Throwable e) {
                // Any Throwable, including one from the network call, becomes a failure, which is
                // then mapped to FALSE. One failing host therefore does not end the loop.
                outcome = R3.a_2.b(e);
            }
            Boolean fallback = Boolean.FALSE;
            if (outcome instanceof kotlin.Result.Failure) {
                outcome = fallback;
            }
            // If the rename fails, the attempt counts as failed and the next request is tried.
            if ((Boolean) outcome && partFile.renameTo(file)) {
                return Boolean.TRUE;
            }
            partFile.delete();
        }
    }

    /** Runs the download for a caller already off the main thread; l blocks and never suspends. */
    public static Object download(Track track) {
        // With a null continuation, l runs to completion on the calling thread and returns the
        // Boolean directly.
        return new TrackCoverDownloader(track, null).l(R3.z_2.a);
    }
}
