/*
 * Coroutine body that asks the release API for the latest release and turns its JSON into a
 * ReleaseInfo, or null. A response passing response.e() must carry a tag_name string; html_url
 * falls back to a fixed releases page. Each asset object needs a name and a browser_download_url,
 * and its size defaults to 0. Only assets passing the .apk name check are kept. An exception while
 * sending the request, parsing or closing goes to R3.a_2.b, and a kotlin.Result.Failure from it
 * becomes null.
 */
package app.player;

import com.albevel.android.ApiClient;

import java.util.ArrayList;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class UpdateCheckLambda extends X3.i_2 implements e4.e_2 {
    /**
     * scope holds the coroutine scope given to i; l casts it back, but the request does not use
     * it.
     */
    public Object scope;

    @Override
    public final Object h(Object scopeArg, Object continuationArg) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        // h makes a fresh instance through i and returns whatever its l returns, so the caller
        // gets the ReleaseInfo or null directly.
        return ((UpdateCheckLambda) i((kotlin.coroutines.Continuation) continuationArg, scope)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation completion, Object scope) {
        UpdateCheckLambda lambda = new UpdateCheckLambda(2, completion);
        lambda.scope = scope;
        return lambda;
    }

    @Override
    public final Object l(Object result) {
        R3.a_2.e(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // fallback is returned when the outcome is a kotlin.Result.Failure.
        Object fallback = null;
        Object release;
        // Two labeled blocks route the outcome. Breaking out of done keeps the parsed release;
        // breaking out of failed sends the caught error through R3.a_2.b before the final check.
        done: {
            Throwable error;
            failed: {
                H4.J_2 response;
                try {
                    H2.o_2 builder = new H2.o_2();
                    // The URL is plain concatenation of ReleaseChecker.apiHost() and the fixed
                    // latest-release path, so a host ending in a slash gives a double slash.
                    builder.x(ReleaseChecker.apiHost() + "/repos/example-dev/player-app/releases/latest");
                    builder.r("Accept", "application/vnd.github+json");
                    builder.l(H4.h.n);
                    H4.E_2 request = builder.j();
                    ApiClient instance = ApiClient.INSTANCE;
                    // A throwable while building or executing the request skips parsing, and there
                    // is then no response to close.
                    response = ApiClient.getHttpClient().b(request).f();
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                try {
                    // When response.e() is false the body is never read and the result is null,
                    // but close below still runs.
                    if (response.e()) {
                        E4.c_2 json = ApiClient.json;
                        H4.L_2 body = response.o;
                        // A null body is replaced with an empty string before it reaches json.d.
                        JsonObject root = E4.j_2.d(json.d(body != null ? body.m() : ""));
                        JsonElement tagElement = (JsonElement) root.get("tag_name");
                        if (tagElement != null) {
                            JsonPrimitive tagPrimitive = E4.j_2.e(tagElement);
                            String tag;
                            // A JSON null tag_name, like a missing one, makes the result null, so
                            // a release without a tag is never reported.
                            if (tagPrimitive instanceof JsonNull) {
                                tag = null;
                            } else {
                                tag = tagPrimitive.getContent();
                            }
                            if (tag != null) {
                                JsonElement urlElement = (JsonElement) root.get("html_url");
                                String htmlUrl;
                                if (urlElement != null) {
                                    JsonPrimitive urlPrimitive = E4.j_2.e(urlElement);
                                    if (urlPrimitive instanceof JsonNull) {
                                        htmlUrl = null;
                                    } else {
                                        htmlUrl = urlPrimitive.getContent();
                                    }
                                    // html_url becomes the fixed releases page when it is absent
                                    // or JSON null, so ReleaseInfo.url is never null here.
                                    if (htmlUrl == null) {
                                        htmlUrl = "https://github.com/example-dev/player-app/releases";
                                    }
                                } else {
                                    htmlUrl = "https://github.com/example-dev/player-app/releases";
                                }
                                Object assetsValue = root.get("assets");
                                Iterable assetsArray;
                                // A missing assets field, or one that is not a JSON array, is
                                // iterated as S3.v_2.i instead.
                                if (assetsValue instanceof JsonArray) {
                                    assetsArray = (JsonArray) assetsValue;
                                } else {
                                    assetsArray = null;
                                }
                                Iterable assetElements = assetsArray == null ? S3.v_2.i : assetsArray;
                                ArrayList assets = new ArrayList<>();
                                // Elements that are not objects, or that lack a non-null name or
                                // browser_download_url, are dropped silently; the remaining assets
                                // keep their order from the JSON array.
                                for (JsonElement element : (Iterable<JsonElement>) assetElements) {
                                    JsonObject assetObject;
                                    if (element instanceof JsonObject) {
                                        assetObject = (JsonObject) element;
                                    } else {
                                        assetObject = null;
                                    }
                                    ReleaseAsset asset;
                                    if (assetObject != null) {
                                        JsonElement nameElement = (JsonElement) assetObject.get("name");
                                        if (nameElement != null) {
                                            JsonPrimitive namePrimitive = E4.j_2.e(nameElement);
                                            String name;
                                            if (namePrimitive instanceof JsonNull) {
                                                name = null;
                                            } else {
                                                name = namePrimitive.getContent();
                                            }
                                            if (name != null) {
                                                JsonElement downloadElement = (JsonElement) assetObject.get("browser_download_url");
                                                if (downloadElement != null) {
                                                    JsonPrimitive downloadPrimitive = E4.j_2.e(downloadElement);
                                                    String downloadUrl;
                                                    if (downloadPrimitive instanceof JsonNull) {
                                                        downloadUrl = null;
                                                    } else {
                                                        downloadUrl = downloadPrimitive.getContent();
                                                    }
                                                    if (downloadUrl != null) {
                                                        JsonElement sizeElement = (JsonElement) assetObject.get("size");
                                                        long size;
                                                        if (sizeElement != null) {
                                                            JsonPrimitive sizePrimitive = E4.j_2.e(sizeElement);
                                                            String sizeText;
                                                            if (sizePrimitive instanceof JsonNull) {
                                                                sizeText = null;
                                                            } else {
                                                                sizeText = sizePrimitive.getContent();
                                                            }
                                                            // The size text goes through n4.t_2.i0. A null
                                                            // result, an absent size or a JSON null size all
                                                            // give 0, so a bad size never drops the asset.
                                                            if (sizeText != null) {
                                                                Long parsed = n4.t_2.i0(sizeText);
                                                                if (parsed != null) {
                                                                    size = parsed;
                                                                } else {
                                                                    size = 0L;
                                                                }
                                                            } else {
                                                                size = 0L;
                                                            }
                                                        } else {
                                                            size = 0L;
                                                        }
                                                        // ReleaseAsset takes size first, then name, then the
                                                        // download URL.
                                                        asset = new ReleaseAsset(size, name, downloadUrl);
                                                    } else {
                                                        asset = null;
                                                    }
                                                } else {
                                                    asset = null;
                                                }
                                            } else {
                                                asset = null;
                                            }
                                        } else {
                                            asset = null;
                                        }
                                    } else {
                                        asset = null;
                                    }
                                    if (asset != null) {
                                        assets.add(asset);
                                    }
                                }
                                // only installable packages are offered
                                ArrayList apkAssets = new ArrayList<>();
                                for (Object asset : assets) {
                                    // Each name is checked against ".apk" by n4.t_2.X with true as
                                    // the third argument, and failing assets are left out. A
                                    // release whose assets all fail still yields a ReleaseInfo
                                    // with an empty list.
                                    if (n4.t_2.X(((ReleaseAsset) asset).name, ".apk", true)) {
                                        apkAssets.add(asset);
                                    }
                                }
                                release = new ReleaseInfo(tag, htmlUrl, apkAssets);
                            } else {
                                release = null;
                            }
                        } else {
                            release = null;
                        }
                    } else {
                        release = null;
                    }
                } catch (Throwable thrown) {
                    // A throwable during parsing is passed with the response to P2.a_2.k and
                    // rethrown, then caught again as the error, so response.close below is skipped
                    // on this path.
                    try {
                        throw thrown;
                    } catch (Throwable rethrown) {
                        try {
                            P2.a_2.k(response, thrown);
                            throw rethrown;
                        } catch (Throwable closeError) {
                            error = closeError;
                            break failed;
                        }
                    }
                }
                // close runs only after parsing finished without throwing, whether or not a
                // release was found; a throwable from close sends even a parsed release down the
                // error path.
                try {
                    response.close();
                    break done;
                } catch (Throwable e) {
                    error = e;
                }
            }
            release = R3.a_2.b(error);
        }
        // The result is the parsed ReleaseInfo, null when required fields were missing, or
        // fallback when the outcome is a kotlin.Result.Failure.
        return !(release instanceof kotlin.Result.Failure) ? release : fallback;
    }

    /**
     * i always constructs with 2 as the first argument.
     */
    public UpdateCheckLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
