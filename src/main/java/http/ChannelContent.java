/*
 * Request body that streams bytes from a ByteReadChannel obtained from channelSource each time
 * writeTo runs, copying them into the sink in chunks of at most 8192 bytes. The content length
 * comes from the constructor, with -1 when none was given, and the content type is null. Read and
 * close failures are gathered so that a close error never hides a read error, then rethrown as
 * IOException.
 */
package http;

import adapters.ChannelStreamAdapter;

import base.Helpers;

import functions.Func0;

import io.ktor.utils.io.ByteReadChannel;

import runtime.Checks;

import streams.BufferedOutput;
import streams.ReadBuffer;
import streams.Streams;

import java.io.IOException;

import v4.BodyType;
import v4.RequestPayload;

public final class ChannelContent extends RequestPayload {
    public final Func0 channelSource;
    public final Long length;

    public ChannelContent(Long l4, Func0 func0) {
        this.length = l4;
        this.channelSource = func0;
    }

    @Override
    public BodyType getContentType() {
        return null;
    }

    @Override
    public void writeTo(BufferedOutput sink) {
        try {
            try {
                // A new channel is fetched per write, so a body written twice invokes
                // channelSource twice.
                ByteReadChannel channel = (ByteReadChannel) this.channelSource.invoke();
                Checks.checkParam(channel, "<this>");
                ReadBuffer source = Streams.buffer(new ChannelStreamAdapter(0, channel));
                Throwable failure = null;
                try {
                    long total = 0L;
                    while (true) {
                        long read = source.read(sink.buffer, 8192L);
                        // -1 marks the end of the channel and ends the copy.
                        if (read == -1L) {
                            break;
                        }
                        total += read;
                        sink.emitSegments();
                    }
                } catch (Throwable th) {
                    failure = th;
                }
                // A failure while closing is suppressed behind an earlier read failure
                try {
                    source.close();
                } catch (Throwable th) {
                    if (failure == null) {
                        failure = th;
                    } else {
                        Helpers.addSuppressed(failure, th);
                    }
                }
                if (failure != null) {
                    throw failure;
                }
            } catch (IOException e4) {
                throw e4;
            } catch (Throwable th2) {
                throw new WrappedIoException(th2);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public long getContentLength() {
        Long l4 = this.length;
        if (l4 != null) {
            return l4.longValue();
        }
        return -1L;
    }

    /**
     * The unchecked cast lets a checked exception pass out of methods that declare none; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
