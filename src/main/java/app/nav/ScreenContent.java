package app.nav;

import D3.A_2;

import H.W_2;

import Q1.E_2;

import api.AccountStatus;

import api.AuthState;

import app.api.TvApi;

import com.lanvetec.tv.LanvetecApp;

/**
 * kind picks the screen that is built. Kinds 0, 1 and 2, and any other kind, each read the app's
 * api, auth and account status. Each passes them, with tabAction and detailAction, to a different
 * screen function.
 */
public final class ScreenContent implements Q3.g_2 {
    public final int kind;
    public final LanvetecApp app;
    public final ScreenCallback detailAction;
    public final E_2 navigator;
    public final NavigateAction tabAction;

    @Override
    public final Object m(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                {
                    n.i_2 scope = (n.i_2) obj;
                    Q1.h_2 entry = (Q1.h_2) obj2;
                    H.p_2 composer = (H.p_2) obj3;
                    ((Number) obj4).intValue();
                    R3.k_2.f(scope, "$this$composable");
                    R3.k_2.f(entry, "it");
                    LanvetecApp app = this.app;
                    TvApi api = app.getApi();
                    AuthState auth = app.getAuth();
                    AccountStatus accountStatus = app.getAccountStatus();
                    // Remembered click handlers are rebuilt only when the navigator changes
                    composer.U(-453602683);
                    E_2 navigator = this.navigator;
                    boolean changed = composer.h(navigator);
                    Object movieHandler = composer.K();
                    W_2 empty = H.l_2.a;
                    // K yields H.l_2.a until something is stored. So a handler is built on the
                    // first pass and again whenever the navigator changes, and e0 stores it for
                    // later passes.
                    if (changed || movieHandler == empty) {
                        movieHandler = new ExtRouteAction(navigator, 0);
                        composer.e0(movieHandler);
                    }
                    Q3.e_2 onMovieClick = (Q3.e_2) movieHandler;
                    composer.p(false);
                    composer.U(-453597540);
                    boolean changed1 = composer.h(navigator);
                    Object seriesHandler = composer.K();
                    if (changed1 || seriesHandler == empty) {
                        // NavigateAction kind 1 opens series-detail for the id.
                        seriesHandler = new NavigateAction(navigator, 1);
                        composer.e0(seriesHandler);
                    }
                    Q3.c_2 onSeriesClick = (Q3.c_2) seriesHandler;
                    composer.p(false);
                    // tabAction and detailAction are passed straight through and are not
                    // remembered here.
                    k0.c_2.g(api, auth, accountStatus, onMovieClick, onSeriesClick, tabAction, detailAction, composer, 0);
                    return A_2.a;
                }
            case 1:
                {
                    n.i_2 scope = (n.i_2) obj;
                    Q1.h_2 entry = (Q1.h_2) obj2;
                    H.p_2 composer = (H.p_2) obj3;
                    ((Number) obj4).intValue();
                    R3.k_2.f(scope, "$this$composable");
                    R3.k_2.f(entry, "it");
                    LanvetecApp app = this.app;
                    TvApi api = app.getApi();
                    AuthState auth = app.getAuth();
                    AccountStatus accountStatus = app.getAccountStatus();
                    composer.U(-453728277);
                    E_2 navigator = this.navigator;
                    boolean changed = composer.h(navigator);
                    Object movieHandler = composer.K();
                    if (changed || movieHandler == H.l_2.a) {
                        // ExtRouteAction kind 1 builds the same movie-detail route as kind 0.
                        movieHandler = new ExtRouteAction(navigator, 1);
                        composer.e0(movieHandler);
                    }
                    Q3.e_2 onMovieClick = (Q3.e_2) movieHandler;
                    composer.p(false);
                    k0.c_2.o(api, auth, accountStatus, onMovieClick, tabAction, detailAction, composer, 0);
                    return A_2.a;
                }
            case 2:
                {
                    n.i_2 scope = (n.i_2) obj;
                    Q1.h_2 entry = (Q1.h_2) obj2;
                    H.p_2 composer = (H.p_2) obj3;
                    ((Number) obj4).intValue();
                    R3.k_2.f(scope, "$this$composable");
                    R3.k_2.f(entry, "it");
                    LanvetecApp app = this.app;
                    TvApi api = app.getApi();
                    AuthState auth = app.getAuth();
                    AccountStatus accountStatus = app.getAccountStatus();
                    composer.U(-453687320);
                    E_2 navigator = this.navigator;
                    boolean changed = composer.h(navigator);
                    Object seriesHandler = composer.K();
                    if (changed || seriesHandler == H.l_2.a) {
                        // Kind 6 opens series-detail, the same as kind 1.
                        seriesHandler = new NavigateAction(navigator, 6);
                        composer.e0(seriesHandler);
                    }
                    Q3.c_2 onSeriesClick = (Q3.c_2) seriesHandler;
                    composer.p(false);
                    D4.l_2.p(api, auth, accountStatus, onSeriesClick, tabAction, detailAction, composer, 0);
                    return A_2.a;
                }
            default:
                {
                    n.i_2 scope = (n.i_2) obj;
                    Q1.h_2 entry = (Q1.h_2) obj2;
                    H.p_2 composer = (H.p_2) obj3;
                    ((Number) obj4).intValue();
                    R3.k_2.f(scope, "$this$composable");
                    R3.k_2.f(entry, "it");
                    LanvetecApp app = this.app;
                    TvApi api = app.getApi();
                    AuthState auth = app.getAuth();
                    AccountStatus accountStatus = app.getAccountStatus();
                    composer.U(-453631582);
                    E_2 navigator = this.navigator;
                    boolean changed = composer.h(navigator);
                    Object channelHandler = composer.K();
                    W_2 empty = H.l_2.a;
                    if (changed || channelHandler == empty) {
                        // Kind 7 opens the player route for the channel id.
                        channelHandler = new NavigateAction(navigator, 7);
                        composer.e0(channelHandler);
                    }
                    Q3.c_2 onChannelClick = (Q3.c_2) channelHandler;
                    composer.p(false);
                    composer.U(-453626549);
                    boolean changed1 = composer.h(navigator);
                    Object movieHandler = composer.K();
                    if (changed1 || movieHandler == empty) {
                        // Kind 4 takes the default branch, which gives a movie-detail route.
                        movieHandler = new ExtRouteAction(navigator, 4);
                        composer.e0(movieHandler);
                    }
                    Q3.e_2 onMovieClick = (Q3.e_2) movieHandler;
                    composer.p(false);
                    composer.U(-453621208);
                    boolean changed2 = composer.h(navigator);
                    Object seriesHandler = composer.K();
                    if (changed2 || seriesHandler == empty) {
                        // Kind 8 takes the default branch, which gives a series-detail route.
                        seriesHandler = new NavigateAction(navigator, 8);
                        composer.e0(seriesHandler);
                    }
                    Q3.c_2 onSeriesClick = (Q3.c_2) seriesHandler;
                    composer.p(false);
                    k0.c_2.F(api, auth, accountStatus, onChannelClick, onMovieClick, onSeriesClick, tabAction, detailAction, composer, 0);
                    return A_2.a;
                }
        }
    }

    /**
     * The NavigateAction goes into tabAction and the ScreenCallback into detailAction, not in the
     * order the fields are declared.
     */
    public ScreenContent(LanvetecApp lanvetecApp, E_2 navigator, NavigateAction navigateAction, ScreenCallback screenCallback, int kind) {
        this.kind = kind;
        this.app = lanvetecApp;
        this.navigator = navigator;
        this.tabAction = navigateAction;
        this.detailAction = screenCallback;
    }
}
