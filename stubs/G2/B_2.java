package G2;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for com.google.common.util.concurrent.ListenableFuture (of a MediaController). */
public interface B_2<V> extends ListenableFuture<V> {
}
