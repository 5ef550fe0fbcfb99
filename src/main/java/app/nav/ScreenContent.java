/*
 * Builds the body of a navigation destination. invoke receives the animated scope, the back-stack
 * entry, the Composer and a Number, then calls the screen that kind selects: favorites, movies,
 * shows, or search for any other kind. Each branch reads the repositories from the app object on
 * every call. It then remembers its click handlers in replace groups that depend on the navigator,
 * so recomposition reuses the same handler objects until the controller changes. The handlers are
 * ExtRouteAction and NavigateAction instances that turn clicks into routes.
 */
package app.nav;


import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.api.AccountStatusRepository;
import app.api.AuthStore;
import app.movies.MoviesScreenKt;
import app.search.SearchScreenKt;
import app.series.ShowsScreenKt;
import app.ui.FavoritesScreenKt;

import app.api.TvApi;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.lanvetec.tv.LanvetecApp;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * kind picks the screen that is built. Kinds 0, 1 and 2, and any other kind, each read the app's
 * api, auth and account status. Each passes them, with tabAction and session, to a different
 * screen function.
 */
public final class ScreenContent implements Function4 {
    /**
     * 0 selects favorites, 1 movies, 2 shows, and anything else search.
     */
    public final int kind;
    /**
     * Source of the api, auth and account status objects, which are read fresh on each invoke
     * rather than kept in fields.
     */
    public final LanvetecApp app;
    public final SessionManager session;
    public final NavHostController navigator;
    /**
     * Passed to every screen unchanged; this class never invokes it itself.
     */
    public final NavigateAction tabAction;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) obj;
                    NavBackStackEntry entry = (NavBackStackEntry) obj2;
                    Composer composer = (Composer) obj3;
                    ((Number) obj4).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$composable");
                    // entry is only null-checked; no branch reads arguments from it.
                    Intrinsics.checkNotNullParameter(entry, "it");
                    LanvetecApp app = this.app;
                    TvApi api = app.getApi();
                    AuthStore auth = app.getAuth();
                    AccountStatusRepository accountStatus = app.getAccountStatus();
                    // Remembered click handlers are rebuilt only when the navigator changes
                    composer.startReplaceGroup(-453602683);
                    NavHostController navigator = this.navigator;
                    // changed compares navigator with the value recorded at this position in the
                    // previous composition and records it for the next one.
                    boolean changed = composer.changed(navigator);
                    Object movieHandler = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // rememberedValue yields Composer.Companion.getEmpty() until something is stored. So a handler is built on the
                    // first pass and again whenever the navigator changes, and updateRememberedValue stores it for
                    // later passes.
                    if (changed || movieHandler == empty) {
                        movieHandler = new ExtRouteAction(navigator, 0);
                        composer.updateRememberedValue(movieHandler);
                    }
                    // ExtRouteAction(0) turns a click with id 3 and ext "x" into
                    // "movie-detail/3/x".
                    Function2 onMovieClick = (Function2) movieHandler;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-453597540);
                    boolean changed1 = composer.changed(navigator);
                    Object seriesHandler = composer.rememberedValue();
                    if (changed1 || seriesHandler == empty) {
                        // NavigateAction(1) navigates to "series-detail/" plus the clicked id.
                        seriesHandler = new NavigateAction(navigator, 1);
                        composer.updateRememberedValue(seriesHandler);
                    }
                    Function1 onSeriesClick = (Function1) seriesHandler;
                    composer.endReplaceGroup();
                    // tabAction and session are passed straight through and are not
                    // remembered here.
                    FavoritesScreenKt.FavoritesScreen(api, auth, accountStatus, onMovieClick, onSeriesClick, tabAction, session, composer, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) obj;
                    NavBackStackEntry entry = (NavBackStackEntry) obj2;
                    Composer composer = (Composer) obj3;
                    ((Number) obj4).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$composable");
                    Intrinsics.checkNotNullParameter(entry, "it");
                    LanvetecApp app = this.app;
                    TvApi api = app.getApi();
                    AuthStore auth = app.getAuth();
                    AccountStatusRepository accountStatus = app.getAccountStatus();
                    composer.startReplaceGroup(-453728277);
                    NavHostController navigator = this.navigator;
                    boolean changed = composer.changed(navigator);
                    Object movieHandler = composer.rememberedValue();
                    // Movies needs only a movie handler, so this branch keeps a single remembered
                    // group.
                    if (changed || movieHandler == Composer.Companion.getEmpty()) {
                        // Kind 1 builds the same "movie-detail/" route as kind 0.
                        movieHandler = new ExtRouteAction(navigator, 1);
                        composer.updateRememberedValue(movieHandler);
                    }
                    Function2 onMovieClick = (Function2) movieHandler;
                    composer.endReplaceGroup();
                    MoviesScreenKt.MoviesScreen(api, auth, accountStatus, onMovieClick, tabAction, session, composer, 0);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) obj;
                    NavBackStackEntry entry = (NavBackStackEntry) obj2;
                    Composer composer = (Composer) obj3;
                    ((Number) obj4).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$composable");
                    Intrinsics.checkNotNullParameter(entry, "it");
                    LanvetecApp app = this.app;
                    TvApi api = app.getApi();
                    AuthStore auth = app.getAuth();
                    AccountStatusRepository accountStatus = app.getAccountStatus();
                    composer.startReplaceGroup(-453687320);
                    NavHostController navigator = this.navigator;
                    boolean changed = composer.changed(navigator);
                    Object seriesHandler = composer.rememberedValue();
                    if (changed || seriesHandler == Composer.Companion.getEmpty()) {
                        // NavigateAction(6) builds "series-detail/" plus the id, the same route as
                        // kind 1.
                        seriesHandler = new NavigateAction(navigator, 6);
                        composer.updateRememberedValue(seriesHandler);
                    }
                    Function1 onSeriesClick = (Function1) seriesHandler;
                    composer.endReplaceGroup();
                    // Shows receives no movie handler.
                    ShowsScreenKt.ShowsScreen(api, auth, accountStatus, onSeriesClick, tabAction, session, composer, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) obj;
                    NavBackStackEntry entry = (NavBackStackEntry) obj2;
                    Composer composer = (Composer) obj3;
                    ((Number) obj4).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$composable");
                    Intrinsics.checkNotNullParameter(entry, "it");
                    LanvetecApp app = this.app;
                    TvApi api = app.getApi();
                    AuthStore auth = app.getAuth();
                    AccountStatusRepository accountStatus = app.getAccountStatus();
                    composer.startReplaceGroup(-453631582);
                    NavHostController navigator = this.navigator;
                    boolean changed = composer.changed(navigator);
                    Object channelHandler = composer.rememberedValue();
                    // empty is read once and compared against all three remembered slots.
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || channelHandler == empty) {
                        // NavigateAction(7) navigates to "player/" plus the clicked channel id.
                        channelHandler = new NavigateAction(navigator, 7);
                        composer.updateRememberedValue(channelHandler);
                    }
                    Function1 onChannelClick = (Function1) channelHandler;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-453626549);
                    boolean changed1 = composer.changed(navigator);
                    Object movieHandler = composer.rememberedValue();
                    if (changed1 || movieHandler == empty) {
                        // ExtRouteAction(4) falls to its default branch, which builds
                        // "movie-detail/" followed by the id and ext.
                        movieHandler = new ExtRouteAction(navigator, 4);
                        composer.updateRememberedValue(movieHandler);
                    }
                    Function2 onMovieClick = (Function2) movieHandler;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-453621208);
                    boolean changed2 = composer.changed(navigator);
                    Object seriesHandler = composer.rememberedValue();
                    if (changed2 || seriesHandler == empty) {
                        // NavigateAction(8) lies past its numbered kinds and uses the default:
                        // "series-detail/" plus the id.
                        seriesHandler = new NavigateAction(navigator, 8);
                        composer.updateRememberedValue(seriesHandler);
                    }
                    Function1 onSeriesClick = (Function1) seriesHandler;
                    composer.endReplaceGroup();
                    // Search is the only screen given all three handlers.
                    SearchScreenKt.SearchScreen(api, auth, accountStatus, onChannelClick, onMovieClick, onSeriesClick, tabAction, session, composer, 0);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The NavigateAction goes into tabAction and the SessionManager into session, not in the
     * order the fields are declared.
     */
    public ScreenContent(LanvetecApp lanvetecApp, NavHostController navigator, NavigateAction navigateAction, SessionManager session, int kind) {
        // All fields are final and set only here, so within one instance the navigator checked by
        // each remembered group is always the same object.
        this.kind = kind;
        this.app = lanvetecApp;
        this.navigator = navigator;
        this.tabAction = navigateAction;
        this.session = session;
    }
}
