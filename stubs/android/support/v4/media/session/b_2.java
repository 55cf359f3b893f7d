package android.support.v4.media.session;

import java.util.regex.Matcher;
import kotlin.coroutines.CoroutineContext;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElementSerializersKt;

/**
 * Stand-in for an R8-merged class under the name android.support.v4.media.session.b_2:
 * h is kotlin.text's findNext, N CoroutineContext.plus, o and p the JSON serializers' check that
 * the encoder or decoder is a JSON one.
 */
public final class b_2 {
    public static n4.j_2 h(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new n4.j_2(matcher) : null;
    }

    public static CoroutineContext N(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    public static void o(Encoder encoder) {
        JsonElementSerializersKt.asJsonEncoder(encoder);
    }

    public static void p(Decoder decoder) {
        JsonElementSerializersKt.asJsonDecoder(decoder);
    }
}
