/*
 * Holds three unrelated one-argument callbacks behind Q3.c_2, selected by the constructor's mode.
 * Mode 0 fills a LazyRow scope with an optional leading item and one item per list entry. Mode 1
 * resolves a name first against scope pairs and then against subcategories, writing the result
 * into a state holder and a callback. Mode 2 sets up an ExoPlayer inside a DisposableEffect: it
 * wires a state listener, an error listener, a position watchdog and a retry action that share the
 * same boxes and main-looper Handler. It then returns a PlayerReleaser that receives them.
 */
package app.playback.compose;

import D3.A_2;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;

import app.epg.ui.LiveTvKt;
import app.epg.ui.SubCategory;

import app.nav.ConfigBlock;

import app.player.ManualRetry;
import app.player.PlayerErrorListener;
import app.player.PlayerHolder;
import app.player.PlayerReleaser;
import app.player.PlayerStateListener;
import app.player.PositionWatchdog;

import lambdas.ItemKeyLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ComposeEffectLambda implements Q3.c_2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final String tag;
    public final Object third;
    public final Object fourth;

    /**
     * Mode 0: first is the optional leading content, second the item list, third the callback, and
     * fourth a Y.o_2 handed to each item's content.
     */
    public ComposeEffectLambda(Q3.e_2 first, List second, String tag, Q3.c_2 third, Y.o_2 fourth) {
        this.mode = 0;
        this.first = first;
        this.second = second;
        this.tag = tag;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Mode 2: second holds the PlayerHolder state, third the state given to every listener, and
     * fourth the scope holder.
     */
    public ComposeEffectLambda(ExoPlayer first, H.c0_2 second, H.c0_2 third, H.g0_2 fourth, String tag) {
        this.mode = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.tag = tag;
    }

    /**
     * Mode 1: first is a list of pairs whose h is a SubCategory and whose i is a String; fourth
     * holds the subcategories searched as a fallback.
     */
    public ComposeEffectLambda(ArrayList first, Q3.c_2 third, H.c0_2 second, List fourth, String tag) {
        this.mode = 1;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.tag = tag;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.mode) {
            case 0:
                v.i_2 lazyListScope = (v.i_2) obj;
                R3.k_2.f(lazyListScope, "$this$LazyRow");
                Q3.e_2 leadingContent = (Q3.e_2) this.first;
                // The leading item is added only when content was supplied. It is added under the
                // fixed key "__leading" before any list item.
                if (leadingContent != null) {
                    LeadingContentLambda leadingContentLambda = new LeadingContentLambda(0, leadingContent);
                    v.i_2.L(lazyListScope, "__leading", new P.b_2(1007403976, leadingContentLambda, true), 2);
                }
                ConfigBlock configBlock = new ConfigBlock(16);
                List list = (List) this.second;
                // Each list entry becomes one item: keys come from ItemKeyLambda, content types
                // from GridItemTypeFn, and the content lambda receives the list, tag, callback and
                // fourth value.
                lazyListScope.M(list.size(), new ItemKeyLambda(configBlock, 14, list), new GridItemTypeFn(0, list), new P.b_2(-632812321, new LazyRowItemContent(list, this.tag, (Q3.c_2) this.third, list, (Y.o_2) this.fourth), true));
                return A_2.a;
            case 1:
                String name = (String) obj;
                // First pass: the first pair whose SubCategory name, combined with the "__scope:"
                // prefix by X3.j_2.y0, equals name is the match; later pairs are not checked.
                Iterator it = ((ArrayList) this.first).iterator();
                Object match = null;
                while (it.hasNext()) {
                    Object next = it.next();
                    if (X3.j_2.y0("__scope:", ((SubCategory) ((D3.j_2) next).h).name).equals(name)) {
                        match = next;
                        break;
                    }
                }
                D3.j_2 pair = (D3.j_2) match;
                H.c0_2 mutableState = (H.c0_2) this.second;
                Q3.c_2 callback = (Q3.c_2) this.third;
                // A scope match stores the pair's string in the state and calls the callback with
                // null.
                if (pair != null) {
                    mutableState.setValue((String) pair.i);
                    callback.b(null);
                } else {
                    // With no scope match, the state is cleared. The callback then gets the name
                    // of the first subcategory whose suffix-stripped name (stripped with tag)
                    // compares equal to name through R3.k_2.a. It gets null when name is null or
                    // nothing matches.
                    mutableState.setValue(null);
                    String str = null;
                    if (name != null) {
                        Iterator it2 = ((Iterable) this.fourth).iterator();
                        Object found = null;
                        while (it2.hasNext()) {
                            Object next2 = it2.next();
                            if (R3.k_2.a(LiveTvKt.stripChannelSuffix(((SubCategory) next2).name, this.tag), name)) {
                                found = next2;
                                break;
                            }
                        }
                        SubCategory subCategory = (SubCategory) found;
                        if (subCategory != null) {
                            str = subCategory.name;
                        }
                    }
                    callback.b(str);
                }
                return A_2.a;
            default:
                H.I_2 disposableEffectScope = (H.I_2) obj;
                R3.k_2.f(disposableEffectScope, "$this$DisposableEffect");
                // One Handler on the main looper is shared by both listeners, the watchdog, the
                // retry action and the releaser, so work they post through it runs on the main
                // thread.
                Looper mainLooper = Looper.getMainLooper();
                Handler handler = new Handler(mainLooper);
                // These boxes are created fresh for each effect run, and the same instances are
                // handed to several objects below, so a value or runnable stored by one is seen by
                // the others. For example, runnableBox goes to the state listener, the error
                // listener, the retry action and the releaser.
                R3.t_2 valueBox = new R3.t_2();
                R3.v_2 runnableBox = new R3.v_2();
                R3.t_2 valueBox2 = new R3.t_2();
                R3.v_2 runnableBox2 = new R3.v_2();
                R3.t_2 valueBox3 = new R3.t_2();
                R3.v_2 runnableBox3 = new R3.v_2();
                R3.u_2 longBox = new R3.u_2();
                R3.t_2 valueBox4 = new R3.t_2();
                R3.t_2 valueBox5 = new R3.t_2();
                R3.v_2 runnableBox4 = new R3.v_2();
                R3.t_2 valueBox6 = new R3.t_2();
                R3.t_2 valueBox7 = new R3.t_2();
                R3.v_2 runnableBox5 = new R3.v_2();
                R3.v_2 runnableBox6 = new R3.v_2();
                H.g0_2 scopeHolder = (H.g0_2) this.fourth;
                ExoPlayer exoPlayer = (ExoPlayer) this.first;
                H.c0_2 mutableState2 = (H.c0_2) this.third;
                PlayerStateListener playerStateListener = new PlayerStateListener(valueBox, valueBox2, valueBox3, valueBox5, valueBox4, valueBox6, valueBox7, longBox, exoPlayer, runnableBox, runnableBox2, mutableState2, handler, scopeHolder, runnableBox5, runnableBox6, runnableBox3);
                // The state listener is added through the player's s_2 member and the error
                // listener through its x component's f member; both instances are also passed to
                // the releaser.
                B1.G_2 playerImpl = (B1.G_2) exoPlayer;
                playerImpl.getClass();
                playerImpl.s_2.a(playerStateListener);
                PlayerErrorListener playerErrorListener = new PlayerErrorListener(exoPlayer, mutableState2, runnableBox, valueBox, valueBox7, runnableBox5, handler, runnableBox3, valueBox3);
                C1.i_2 playerComponent = playerImpl.x;
                playerComponent.getClass();
                playerComponent.f.a(playerErrorListener);
                // Any runnable already held in runnableBox4 is removed from the handler before a
                // new watchdog takes its place.
                Runnable runnable = (Runnable) runnableBox4.h;
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                // The watchdog is stored in runnableBox4 before it is posted and first runs 4000
                // ms later; the releaser receives runnableBox4 as well.
                PositionWatchdog positionWatchdog = new PositionWatchdog(exoPlayer, longBox, valueBox4, valueBox5, mutableState2, scopeHolder, runnableBox4, handler, runnableBox6);
                runnableBox4.h = positionWatchdog;
                handler.postDelayed(positionWatchdog, 4000L);
                H.c0_2 mutableState3 = (H.c0_2) this.second;
                // The retry action is installed only when the holder state currently contains a
                // PlayerHolder; when it is null, no retry is set for this run.
                PlayerHolder playerHolder = (PlayerHolder) mutableState3.getValue();
                if (playerHolder != null) {
                    playerHolder.retryAction = new ManualRetry(valueBox3, valueBox, valueBox2, valueBox5, valueBox4, valueBox6, valueBox7, longBox, runnableBox, this.tag, scopeHolder, runnableBox3, handler, runnableBox5, runnableBox6);
                }
                // The returned PlayerReleaser gets all six runnable boxes, both listeners, the
                // handler, the player and the holder state.
                return new PlayerReleaser(runnableBox, runnableBox2, mutableState3, exoPlayer, playerStateListener, playerErrorListener, handler, runnableBox3, runnableBox4, runnableBox5, runnableBox6);
        }
    }
}
