/*
 * One Function1 class stands in for many small lambdas, and the selector fixed at construction
 * picks the branch that invoke runs on its single argument. The branches configure a
 * JsonConfigBuilder, build a JsonElement descriptor, turn map entries, bytes, stack frames and
 * media items into strings or keys, classify and label NodeStatus probes, and copy a
 * PlaybackStatus with a new state. Each branch casts the argument to the type it expects, so a
 * mismatched argument fails with ClassCastException, and most reject null through Intrinsics
 * checks. Branches that only change their receiver return Unit.INSTANCE.
 */
package app.json;

import util.ToastHelper;
import app.player.NodeStatus;
import app.player.PlaybackState;
import app.player.PlaybackStatus;
import kotlin.Unit;
import descriptors.JsonDescriptorBuilder;
import decoding.JsonStrings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import text.StringsKt;
import kotlinx.serialization.json.JsonElement;

import com.albevel.android.AlbumArtist;
import com.albevel.android.ArtistAlbum;
import com.albevel.android.Playlist;
import com.albevel.android.RelatedArtist;
import com.albevel.android.Track;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

public final class JsonLambda implements Function1 {

     // Picks which lambda body invoke runs.
     public final int selector;

    /**
     * The selector is not range-checked, and any value outside 0 to 28 falls through to the
     * default branch.
     */
    public JsonLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        // Several selectors share identical bodies, for example 5, 12 and 14, and 24 through 27,
        // so changing one does not change its twins.
        switch (selector) {
            case 0 -> {
                JsonDescriptorBuilder jsonDescriptorBuilder = (JsonDescriptorBuilder)obj;
                Intrinsics.checkNotNullParameter(jsonDescriptorBuilder, "$this$buildSerialDescriptor");
                // Five elements are added in a fixed order, each wrapped in a DeferredDescriptor
                // whose supplier is numbered 0 to 4 in the same order as the names.
                JsonDescriptorBuilder.addElement(jsonDescriptorBuilder, "JsonPrimitive", new DeferredDescriptor(new ElementDescriptorSupplier(0)));
                JsonDescriptorBuilder.addElement(jsonDescriptorBuilder, "JsonNull", new DeferredDescriptor(new ElementDescriptorSupplier(1)));
                JsonDescriptorBuilder.addElement(jsonDescriptorBuilder, "JsonLiteral", new DeferredDescriptor(new ElementDescriptorSupplier(2)));
                JsonDescriptorBuilder.addElement(jsonDescriptorBuilder, "JsonObject", new DeferredDescriptor(new ElementDescriptorSupplier(3)));
                JsonDescriptorBuilder.addElement(jsonDescriptorBuilder, "JsonArray", new DeferredDescriptor(new ElementDescriptorSupplier(4)));
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1 -> {
                Map.Entry entry = (Map.Entry)obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String string = (String)entry.getKey();
                JsonElement value = (JsonElement)entry.getValue();
                StringBuilder stringBuilder = new StringBuilder();
                // The key goes through JsonStrings.appendQuoted, and the value is appended via its
                // toString, so an entry reads as the appended key, a colon, then the value text.
                JsonStrings.appendQuoted(stringBuilder, string);
                stringBuilder.append(':');
                stringBuilder.append(value);
                String string2 = stringBuilder.toString();
                return string2;
            }
            case 2 -> {
                JsonConfigBuilder jsonConfigBuilder = (JsonConfigBuilder)obj;
                Intrinsics.checkNotNullParameter(jsonConfigBuilder, "$this$Json");
                // Selectors 2 and 18 set ignoreUnknownKeys and coerceInputValues, and every other
                // field keeps its builder default.
                jsonConfigBuilder.ignoreUnknownKeys = true;
                jsonConfigBuilder.coerceInputValues = true;
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 3 -> {
                Object[] args = { (Byte)obj };
                // %02x pads to two lowercase hex digits, and for a negative Byte the Formatter
                // adds 256 first, so 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            case 4 -> {
                Playlist playlist = (Playlist)obj;
                Intrinsics.checkNotNullParameter(playlist, "it");
                // Each media key is a one-letter type prefix plus the id, so a playlist and a
                // track that share an id still give different keys.
                return "p:" + playlist.id;
            }
            case 5 -> {
                Track track = (Track)obj;
                Intrinsics.checkNotNullParameter(track, "it");
                return "t:" + track.id;
            }
            case 6 -> {
                Throwable throwable = (Throwable)obj;
                Intrinsics.checkNotNullParameter(throwable, "it");
                // Returns the direct cause, which is null when the throwable has none.
                return throwable.getCause();
            }
            case 7 -> {
                String string = ((StackTraceElement)obj).getClassName();
                Intrinsics.checkNotNullExpressionValue(string, "getClassName(...)");
                // The class name is passed through StringsKt.G0 with '.', then the method name and
                // line number are added; the line number is negative when the frame has none.
                return StringsKt.G0(string, '.', string) + "." + ((StackTraceElement)obj).getMethodName() + ":" + ((StackTraceElement)obj).getLineNumber();
            }
            case 8 -> {
                JsonConfigBuilder jsonConfigBuilder = (JsonConfigBuilder)obj;
                Intrinsics.checkNotNullParameter(jsonConfigBuilder, "$this$Json");
                // Selectors 8, 19 and 24 to 27 set only ignoreUnknownKeys.
                jsonConfigBuilder.ignoreUnknownKeys = true;
                return Unit.INSTANCE;
            }
            case 9 -> {
                File file = (File)obj;
                Intrinsics.checkNotNullParameter(file, "it");
                // The boolean result is boxed, because invoke returns Object.
                return file.isFile();
            }
            case 10 -> {
                JsonConfigBuilder jsonConfigBuilder = (JsonConfigBuilder)obj;
                Intrinsics.checkNotNullParameter(jsonConfigBuilder, "$this$Json");
                jsonConfigBuilder.ignoreUnknownKeys = true;
                // Selector 10 is the only branch that sets encodeDefaults.
                jsonConfigBuilder.encodeDefaults = true;
                return Unit.INSTANCE;
            }
            case 11 -> {
                Track track = (Track)obj;
                Intrinsics.checkNotNullParameter(track, "it");
                // Unlike the "t:" branches, this one uses the track's own key() method.
                return track.key();
            }
            case 12 -> {
                Track track = (Track)obj;
                Intrinsics.checkNotNullParameter(track, "it");
                return "t:" + track.id;
            }
            case 13 -> {
                RelatedArtist relatedArtist = (RelatedArtist)obj;
                Intrinsics.checkNotNullParameter(relatedArtist, "it");
                return "r:" + relatedArtist.id;
            }
            case 14 -> {
                Track track = (Track)obj;
                Intrinsics.checkNotNullParameter(track, "it");
                return "t:" + track.id;
            }
            case 15 -> {
                AlbumArtist albumArtist = (AlbumArtist)obj;
                Intrinsics.checkNotNullParameter(albumArtist, "it");
                return "c:" + albumArtist.id;
            }
            case 16 -> {
                // The "ta:" prefix and the Integer argument go to ToastHelper.concat, with no null
                // check on the argument.
                return ToastHelper.concat("ta:", (Integer)obj);
            }
            case 17 -> {
                ArtistAlbum artistAlbum = (ArtistAlbum)obj;
                Intrinsics.checkNotNullParameter(artistAlbum, "it");
                return "a:" + artistAlbum.id;
            }
            case 18 -> {
                JsonConfigBuilder jsonConfigBuilder = (JsonConfigBuilder)obj;
                Intrinsics.checkNotNullParameter(jsonConfigBuilder, "$this$Json");
                jsonConfigBuilder.ignoreUnknownKeys = true;
                jsonConfigBuilder.coerceInputValues = true;
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 19 -> {
                JsonConfigBuilder jsonConfigBuilder = (JsonConfigBuilder)obj;
                Intrinsics.checkNotNullParameter(jsonConfigBuilder, "$this$Json");
                jsonConfigBuilder.ignoreUnknownKeys = true;
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 20 -> {
                NodeStatus status = (NodeStatus) obj;
                Intrinsics.checkNotNullParameter(status, "it");
                // Ranks a probe result: no latency gives 3, a large transfer gives 0, bytes read
                // or tampering gives 2, and anything else gives 1.
                if (!status.hasLatency()) {
                    return 3;
                } else if (status.hasLargeTransfer()) {
                    return 0;
                } else if (status.bytes != null || status.tampered) {
                    return 2;
                } else {
                    return 1;
                }
            }
            case 21 -> {
                NodeStatus status = (NodeStatus) obj;
                Intrinsics.checkNotNullParameter(status, "it");
                Long latencyMs = status.ms;
                // A missing latency maps to Long.MAX_VALUE, so in an ascending comparison it comes
                // after any measured value.
                return latencyMs != null ? latencyMs : Long.MAX_VALUE;
            }
            case 22 -> {
                NodeStatus st = (NodeStatus) obj;
                Intrinsics.checkNotNullParameter(st, "st");
                String nodeName = st.node;
                String statusPart = "";
                Number millis = st.ms;

                // A null latency prints as "down", and otherwise the number is followed by "ms",
                // for example 120 gives "120ms".
                String millisPart = millis == null ? "down" : millis.longValue() + "ms";

                // The status suffix is chosen in order: no latency adds nothing, then tampering,
                // then a missing byte count, then a large transfer, then a partial read.
                if (!st.hasLatency()) {
                    statusPart = "";
                } else if (st.tampered) {
                    statusPart = " tamper";
                } else {
                    Long bytesRead = st.bytes;
                    if (bytesRead == null) {
                        statusPart = " 64K?";
                    } else if (st.hasLargeTransfer()) {
                        Long kbps = st.kbps;
                        // A null kbps prints as 0, for example "n1 120ms 64K ok 0kbit".
                        statusPart = " 64K ok " + (kbps == null ? 0L : kbps) + "kbit";
                    } else {
                        // Integer division truncates, so 30720 bytes gives " cut@30K" and 1500
                        // bytes gives " cut@1K".
                        statusPart = " cut@" + bytesRead / 1024 + "K";
                    }
                }
                // Example: node n1 with 120 ms and 30720 bytes, neither tampered nor a large
                // transfer, gives "n1 120ms cut@30K".
                return nodeName + " " + millisPart + statusPart;
            }
            case 23 -> {
                Object[] args = { (Byte)obj };
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            case 24 -> {
                JsonConfigBuilder jsonConfigBuilder = (JsonConfigBuilder)obj;
                Intrinsics.checkNotNullParameter(jsonConfigBuilder, "$this$Json");
                jsonConfigBuilder.ignoreUnknownKeys = true;
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 25 -> {
                JsonConfigBuilder jsonConfigBuilder = (JsonConfigBuilder)obj;
                Intrinsics.checkNotNullParameter(jsonConfigBuilder, "$this$Json");
                jsonConfigBuilder.ignoreUnknownKeys = true;
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 26 -> {
                JsonConfigBuilder jsonConfigBuilder = (JsonConfigBuilder)obj;
                Intrinsics.checkNotNullParameter(jsonConfigBuilder, "$this$Json");
                jsonConfigBuilder.ignoreUnknownKeys = true;
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 27 -> {
                JsonConfigBuilder jsonConfigBuilder = (JsonConfigBuilder)obj;
                Intrinsics.checkNotNullParameter(jsonConfigBuilder, "$this$Json");
                jsonConfigBuilder.ignoreUnknownKeys = true;
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 28 -> {
                PlaybackStatus ps = (PlaybackStatus) obj;
                Intrinsics.checkNotNullParameter(ps, "it");
                // Copies the status with the state set to Saving, passing the other arguments and
                // the constant 1019 through to copy.
                return PlaybackStatus.copy(ps, null, PlaybackState.Saving, 0, 0, 0, null, null, 0, false, 1019);
            }
            default -> {
                // Each unlisted selector ends here, including negatives and values above 28,
                // copying the status with the state set to Done and no null check.
                return PlaybackStatus.copy((PlaybackStatus) obj, null, PlaybackState.Done, 0, 0, 0, null, null, 0, false, 1019);
            }
        }
    }
}
