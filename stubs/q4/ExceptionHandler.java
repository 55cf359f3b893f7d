package q4;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** Stand-in for kotlinx.coroutines.CoroutineExceptionHandler under the name q4.ExceptionHandler: R8 dropped handleException's unused context. */
public interface ExceptionHandler extends CoroutineExceptionHandler {
    void handleException(Throwable exception);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        handleException(exception);
    }
}
