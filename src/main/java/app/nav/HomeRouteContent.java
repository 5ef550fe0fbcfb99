/*
 * Supplies the content of two navigation routes as one Function4, where the kind field picks the
 * branch: 0 builds the home screen and any other value the live TV screen. Each invoke casts its
 * arguments to the animated scope, the back-stack entry and the Composer. It reads the api, auth
 * store and account status from the app, wraps the NavHostController in navigation callbacks, and
 * calls the screen with the shared SessionManager. The callbacks sit in Composer replace groups,
 * so each recomposition passes the same objects unless the navigator changes. The composer finds
 * remembered values by position inside keyed groups, so the group keys and their order must stay
 * the same across compositions.
 */
package app.nav;

import androidx.compose.animation.AnimatedContentScope;

import app.api.AccountStatusRepository;
import app.api.AuthStore;
import app.api.TvApi;

import app.epg.ui.LiveTvKt;

import app.home.HomeUi;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import com.lanvetec.tv.LanvetecApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Home and live TV route content; kind 0 composes the home screen and any other value the live TV
 * screen, both with the shared session.
 */
public final class HomeRouteContent implements Function4 {
    /**
     * Set once in the constructor; one instance serves one route.
     */
    public final int kind;
    public final LanvetecApp app;
    public final NavHostController navController;
    public final SessionManager session;

    public HomeRouteContent(LanvetecApp lanvetecApp, NavHostController appNavigator, SessionManager session, int kind) {
        this.kind = kind;
        this.app = lanvetecApp;
        this.navController = appNavigator;
        this.session = session;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                // Throws if the navigation host passes a null scope.
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                // Neither route reads back-stack arguments; the entry is only null-checked.
                Intrinsics.checkNotNullParameter(entry, "it");
                // Read on every invoke, that is, on every composition of the route.
                TvApi api = this.app.getApi();
                AuthStore auth = this.app.getAuth();
                AccountStatusRepository accountStatus = this.app.getAccountStatus();
                // The group key must stay the same on every composition and must differ from the
                // keys of sibling groups.
                composer.startReplaceGroup(-453857271);
                NavHostController appNavigator = this.navController;
                // Compares the navigator with the one recorded in the slot table at the last
                // composition, and records the new one.
                boolean changed = composer.changed(appNavigator);
                Object remembered = composer.rememberedValue();
                // The empty marker means nothing has been remembered in this slot yet, as on the
                // first composition.
                Object empty = Composer.Companion.getEmpty();
                // Each callback is cached per group and rebuilt only when the navigator changes or
                // the slot is still empty.
                if (changed || remembered == empty) {
                    remembered = new NavigateAction(appNavigator, 2);
                    // Stores the new callback, so the next composition's rememberedValue returns
                    // it instead of building another.
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceGroup();
                // This second group must open after the first one ends. Moving it inside the first
                // group would change where its remembered value is stored.
                composer.startReplaceGroup(-453836602);
                boolean changed1 = composer.changed(appNavigator);
                Object remembered1 = composer.rememberedValue();
                if (changed1 || remembered1 == empty) {
                    remembered1 = new NavigateAction(appNavigator, 3);
                    composer.updateRememberedValue(remembered1);
                }
                composer.endReplaceGroup();
                // The casts to Function1 throw at run time unless NavigateAction implements
                // Function1. The two callbacks go in the order built above.
                HomeUi.HomeScreen(api, auth, accountStatus, (Function1) remembered, (Function1) remembered1, this.session, null, composer, 0, 64);
                // A Kotlin Function4 must return a value, so Unit.INSTANCE is returned.
                return Unit.INSTANCE;

            // Any kind other than 0, negative values included, selects live TV.
            default:
                AnimatedContentScope scope2 = (AnimatedContentScope) obj;
                NavBackStackEntry entry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope2, "$this$composable");
                Intrinsics.checkNotNullParameter(entry2, "it");
                TvApi api2 = this.app.getApi();
                AuthStore auth2 = this.app.getAuth();
                AccountStatusRepository accountStatus2 = this.app.getAccountStatus();
                // Same caching pattern as the home branch, with its own group keys.
                composer2.startReplaceGroup(-453801050);
                NavHostController appNavigator2 = this.navController;
                boolean changed2 = composer2.changed(appNavigator2);
                Object remembered2 = composer2.rememberedValue();
                Object empty2 = Composer.Companion.getEmpty();
                if (changed2 || remembered2 == empty2) {
                    remembered2 = new NavigateAction(appNavigator2, 4);
                    composer2.updateRememberedValue(remembered2);
                }
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(-453798137);
                boolean changed3 = composer2.changed(appNavigator2);
                Object remembered3 = composer2.rememberedValue();
                if (changed3 || remembered3 == empty2) {
                    // Built from NavigateCallback rather than NavigateAction; this is the callback
                    // passed where the screen takes a Function0.
                    remembered3 = new NavigateCallback(appNavigator2, 3);
                    composer2.updateRememberedValue(remembered3);
                }
                composer2.endReplaceGroup();
                // The live TV screen takes three callbacks: one Function0 and two Function1. Keep
                // them in the argument order used below.
                composer2.startReplaceGroup(-453795384);
                boolean changed4 = composer2.changed(appNavigator2);
                Object remembered4 = composer2.rememberedValue();
                if (changed4 || remembered4 == empty2) {
                    remembered4 = new NavigateAction(appNavigator2, 5);
                    composer2.updateRememberedValue(remembered4);
                }
                composer2.endReplaceGroup();
                // The argument order is Function1, Function0, Function1, matching the cached
                // groups in order.
                LiveTvKt.LiveTvScreen(api2, auth2, accountStatus2, (Function1) remembered2, (Function0) remembered3, (Function1) remembered4, this.session, composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
