/*
 * Turns one argument into a coroutine job chosen by kind, then passes that job and the stored
 * scope to b4.z_2.v. Kinds 0 and 1 and any kind other than 2 expect a non-null String code. They
 * build ApplyCodeCoroutine, SearchCoroutine or DndStatusRefreshLoop respectively. Kind 2 expects a
 * non-null LiveChannel and builds LoadEpgCoroutine. The app and scope are fixed at construction,
 * and kind is final, so one instance always builds the same kind of job.
 */
package app.home;

import app.epg.ui.DndStatusRefreshLoop;
import app.epg.ui.LiveChannel;
import app.epg.ui.LoadEpgCoroutine;
import app.epg.ui.SearchCoroutine;

import com.lanvetec.tv.LanvetecApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ActionLauncher implements Function1 {
    // Selects which coroutine is launched
    public final int kind;
    public final CoroutineScope scope;
    public final LanvetecApp app;

    public ActionLauncher(CoroutineScope coroutineScope, LanvetecApp lanvetecApp, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.app = lanvetecApp;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String code = (String) obj;
                // A non-String argument fails at the cast with ClassCastException, and a null one
                // fails at this check with NullPointerException, both before any job is built.
                Intrinsics.checkNotNullParameter(code, "code");
                ApplyCodeCoroutine job = new ApplyCodeCoroutine(null, this.app, code);
                // The two nulls and the trailing 3 are identical in every branch; only the job
                // differs.
                b4.z_2.v(this.scope, null, null, job, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                String code = (String) obj;
                Intrinsics.checkNotNullParameter(code, "code");
                SearchCoroutine job = new SearchCoroutine(null, this.app, code);
                b4.z_2.v(this.scope, null, null, job, 3);
                return Unit.INSTANCE;
            }
            case 2: {
                LiveChannel channel = (LiveChannel) obj;
                Intrinsics.checkNotNullParameter(channel, "channel");
                LoadEpgCoroutine job = new LoadEpgCoroutine(this.app, channel, null);
                b4.z_2.v(this.scope, null, null, job, 3);
                return Unit.INSTANCE;
            }
            // Kind 3, or any other value not listed above, ends up here and builds
            // DndStatusRefreshLoop.
            default: {
                String code = (String) obj;
                Intrinsics.checkNotNullParameter(code, "code");
                DndStatusRefreshLoop job = new DndStatusRefreshLoop(null, this.app, code);
                b4.z_2.v(this.scope, null, null, job, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
