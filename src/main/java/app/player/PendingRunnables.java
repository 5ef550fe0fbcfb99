package app.player;

import android.os.Handler;

import kotlin.jvm.internal.Ref;

/**
 * Cancels a runnable kept in a shared box. Each call removes the pending runnable from the handler,
 * then clears the box, so a second call does nothing; with an empty box only the clear runs.
 */
public abstract class PendingRunnables {
    public static void cancelDelayedRunnable(Ref.ObjectRef<Runnable> runnableRef, Handler handler) {
        Runnable runnable = runnableRef.element;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnableRef.element = null;
    }

    /** Same steps as cancelDelayedRunnable. */
    public static void cancelPendingRunnable(Ref.ObjectRef<Runnable> runnableRef, Handler handler) {
        cancelDelayedRunnable(runnableRef, handler);
    }

    /** Same steps as cancelDelayedRunnable. */
    public static void cancelScheduledRunnable(Ref.ObjectRef<Runnable> runnableRef, Handler handler) {
        cancelDelayedRunnable(runnableRef, handler);
    }
}
