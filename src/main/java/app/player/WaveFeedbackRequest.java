/*
 * Posts listening feedback for the wave recommendations and returns the cursor the server sends
 * back. invoke creates a fresh instance through create for each call, storing the scope, and then
 * runs invokeSuspend with Unit. invokeSuspend builds a JSON body holding the cursor and the
 * negative and positive counts. It posts that body to the ApiClient base URL plus
 * "/recommendations/wave/feedback" and executes the call on ApiClient's shared HTTP client. The
 * response's "cursor" field becomes the result when it is a non-empty string; otherwise the result
 * is null.
 */
package app.player;

import a.JsonPut;
import com.albevel.android.ApiClient;
import E4.JsonCodec;
import E4.JsonElements;
import kotlinx.serialization.json.JsonObjectBuilder;
import H2.RequestBuilder;
import H4.HttpClient;
import H4.MediaType;
import H4.Request;
import H4.RequestBody;
import H4.RequestBodyFactory;
import H4.Response;
import H4.ResponseBody;
import H4.StringRequestBody;
import P2.IoHelpers;
import kotlin.Result.Failure;
import R3.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import X3.CoroutineBase;
import e4.Function2;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.coroutines.CoroutineScope;

import java.util.regex.Pattern;

public final class WaveFeedbackRequest extends CoroutineBase implements Function2 {
    public final String $cursor;
    public final int $negatives;
    public final int $positives;
    public Object scope;

    /**
     * The parameter order is negatives, positives, continuation, cursor, and create passes them
     * back in that same order; swapping the two counts here would swap them in the request.
     */
    public WaveFeedbackRequest(int i, int i2, Continuation continuation, String str) {
        super(2, continuation);
        this.$cursor = str;
        this.$negatives = i;
        this.$positives = i2;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        WaveFeedbackRequest request = new WaveFeedbackRequest(this.$negatives, this.$positives, continuation, this.$cursor);
        request.scope = obj;
        return request;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        return ((WaveFeedbackRequest) create((Continuation) obj2, coroutineScope2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any request is built.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
        RequestBodyFactory companion = RequestBody.Companion;
        String cursor = this.$cursor;
        int negatives = this.$negatives;
        int positives = this.$positives;
        JsonObjectBuilder builder = new JsonObjectBuilder();
        // For example, cursor "c1" with 2 negatives and 5 positives produces a body holding those
        // three named values.
        JsonPut.putString(builder, "cursor", cursor);
        JsonPut.putNumber(builder, "negatives", Integer.valueOf(negatives));
        JsonPut.putNumber(builder, "positives", Integer.valueOf(positives));
        String json = builder.build().toString();
        Pattern typePattern = MediaType.TYPE_SUBTYPE;
        MediaType mediaType = IoHelpers.toMediaType("application/json");
        companion.getClass();
        StringRequestBody body = RequestBodyFactory.create(json, mediaType);
        RequestBuilder requestBuilder = new RequestBuilder();
        ApiClient apiClient = ApiClient.INSTANCE;
        requestBuilder.url(ApiClient.getBaseUrl() + "/recommendations/wave/feedback");
        requestBuilder.post(body);
        String sessionId = ApiClient.sessionId;
        // The session header is added only when ApiClient has a session id; otherwise the request
        // is sent without it.
        if (sessionId != null) {
            requestBuilder.header("x-session-id", sessionId);
        }
        Request request = requestBuilder.build();
        // Exceptions from building or executing the call propagate to the caller, since no
        // response exists yet that would need closing.
        Response response = ((HttpClient) ApiClient.httpClient.getValue()).newCall(request).execute();
        // The next cursor from the response, or null when the call failed or sent none.
        String nextCursor;
        try {
            boolean successful = response.isSuccessful();
            // Starts as null, so a non-successful status returns null without reading the body.
            nextCursor = null;
            if (successful) {
                Object cursorValue;
                try {
                    JsonCodec jsonCodec = ApiClient.json;
                    ResponseBody responseBody = response.body;
                    // A missing body is parsed as an empty string; any throwable while parsing or
                    // reading the field is captured as a failure value and then treated like a
                    // missing cursor.
                    JsonElement element = (JsonElement) JsonElements.getJsonObject(jsonCodec.parseToJsonElement(responseBody != null
                            ? responseBody.string() : "")).get("cursor");
                    if (element != null) {
                        JsonPrimitive primitive = JsonElements.getJsonPrimitive(element);
                        if (!(primitive instanceof JsonNull)) {
                            cursorValue = primitive.getContent();
                        } else {
                            cursorValue = null;
                        }
                    } else {
                        cursorValue = null;
                    }
                } catch (Throwable e) {
                    cursorValue = ResultKt.createFailure(e);
                }
                String value = (String) (cursorValue instanceof Failure ? null : cursorValue);
                // For example, {"cursor":"abc"} returns "abc", while {"cursor":""},
                // {"cursor":null} or a body with no cursor key returns null.
                if (value != null && value.length() > 0) {
                    nextCursor = value;
                }
            }
        } catch (Throwable e) {
            // Errors outside the inner parsing try are rethrown after closeFinally closes the
            // response.
            try {
                throw e;
            } finally {
                IoHelpers.closeFinally(response, e);
            }
        }
        // On the normal path the response is closed here, before the cursor is returned.
        response.close();
        return nextCursor;
    }
}
