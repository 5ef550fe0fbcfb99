/*
 * Performs one read from a byte channel into the ByteBuffer passed to invoke and stores the count
 * in an IntHolder shared with the caller, returning VoidResult on success. Failures are rethrown
 * after remapping, using the call context's job and the request.
 */
package http;

import base.Failure;
import base.Helpers;
import base.VoidResult;

import coroutines.ExecutionContext;

import functions.Func1;

import request.RequestData;

import runtime.IntHolder;

import streams.ByteInput;

import tasks.Coroutines;

import timeouts.TimeoutErrors;

import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.CancellationException;

public final class ChannelReader implements Func1 {
    public final IntHolder bytesRead;
    public final ByteInput channel;
    public final RequestData request;
    public final ExecutionContext callContext;

    public ChannelReader(IntHolder bytesRead, ByteInput channel, RequestData request, ExecutionContext callContext) {
        this.bytesRead = bytesRead;
        this.channel = channel;
        this.request = request;
        this.callContext = callContext;
    }

    // A failed read is replaced by the job's cancellation cause, if any; socket timeouts are reported for the request.
    @Override
    public final Object invoke(Object obj) {
        try {
            ReadableByteChannel source = this.channel;
            ByteBuffer buffer = (ByteBuffer) obj;
            int read;
            try {
                read = source.read(buffer);
            } catch (Throwable th) {
                Throwable cause = th;
                Object cancellation;
                try {
                    // On a still-active job this lookup throws IllegalStateException; that failure
                    // is captured and treated as no cancellation, so the original read error is
                    // kept.
                    cancellation = Coroutines.jobOf(this.callContext).getCancellationException();
                } catch (Throwable th2) {
                    cancellation = Helpers.failure(th2);
                }
                CancellationException cancellationException = (CancellationException) (cancellation instanceof Failure ? null : cancellation);
                if (cancellationException != null) {
                    cause = cancellationException;
                }
                // A cancellation found above is never a SocketTimeoutException, so the timeout
                // mapping applies only when the job was not cancelled.
                throw cause instanceof SocketTimeoutException ? TimeoutErrors.socketTimeout(this.request, cause) : cause;
            }
            // The count is stored unchanged, including -1 at end of stream and 0 when the buffer
            // had no room.
            this.bytesRead.value = read;
            return VoidResult.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
