/*
 * Coroutine exception handler registered under ExceptionKey.INSTANCE and tied to an ImageLoader;
 * handleException only touches the loader reference and neither rethrows nor records the
 * exception.
 */
package app.imageloader;

import q4.ExceptionKey;
import q4.ExceptionHandler;

import V3.CoroutineHandler;

public final class LoaderExceptionHandler extends CoroutineHandler implements ExceptionHandler {
    public final ImageLoader imageLoader;

    public LoaderExceptionHandler(ImageLoader loader) {
        super(ExceptionKey.INSTANCE);
        imageLoader = loader;
    }

    @Override
    public final void handleException(Throwable exception) {
        ImageLoader loader = imageLoader;
        loader.getClass();
    }
}
