package H4;

/** Stands for okhttp3.RequestBody under the name H4.RequestBody, whose Companion is H4.RequestBodyFactory. */
public final class RequestBody {
    public static final RequestBodyFactory Companion = new RequestBodyFactory();
}
