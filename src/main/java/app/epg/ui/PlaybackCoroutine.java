/*
 * Coroutine body for the effect launched in FavoriteButtonRenderer. Each run calls run() on the
 * captured CacheStore and, if that throws, passes the Throwable to LazyKt.reportFailure. invoke
 * builds a fresh copy through create, which stores the CoroutineScope in collectedValue, and runs
 * its body at once with Unit.
 */
package app.epg.ui;

import continuation.ContinuationImpl;
import core.LazyKt;
import core.Unit;
import kotlin.coroutines.Continuation;
import focus.CacheStore;
import functions.BinaryLambda;
import kotlinx.coroutines.CoroutineScope;

public final class PlaybackCoroutine extends ContinuationImpl implements BinaryLambda {
    public Object collectedValue;
    public final CacheStore $player;

    public PlaybackCoroutine(CacheStore cacheStore, Continuation continuation) {
        super(2, continuation);
        this.$player = cacheStore;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        // create takes the continuation first and the scope second, the reverse of invoke's
        // argument order.
        PlaybackCoroutine playbackCoroutine = (PlaybackCoroutine) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        playbackCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // continuation.ContinuationImpl
    public final Continuation create(Continuation continuation, Object obj) {
        PlaybackCoroutine playbackCoroutine = new PlaybackCoroutine(this.$player, continuation);
        playbackCoroutine.collectedValue = obj;
        return playbackCoroutine;
    }

    @Override // continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before any work is done.
        LazyKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.collectedValue;
        CacheStore cacheStore = this.$player;
        try {
            cacheStore.run();
        } catch (Throwable th) {
            // A failure in run does not leave the coroutine; it is reported and the body still
            // returns Unit.
            LazyKt.reportFailure(th);
        }
        return Unit.INSTANCE;
    }
}
