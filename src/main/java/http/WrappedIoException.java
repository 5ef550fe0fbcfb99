/*
 * IOException that carries a non-IO Throwable as its cause.
 */
package http;

import java.io.IOException;

public final class WrappedIoException extends IOException {
    public WrappedIoException(Throwable th) {
        super(th);
    }
}
