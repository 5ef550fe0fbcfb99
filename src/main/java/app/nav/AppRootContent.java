/*
 * Composes the app's root screen. One variant observes the stored auth token and remembers an
 * unauthorized-session watcher and a navigation graph builder, both keyed on the app and the nav
 * controller. It hosts them in a full-size NavHost whose start route depends on that token. The
 * other variant wraps the first in AppTheme.Content, so the theme is in place before the host is
 * built. Both return Unit and do nothing when Compose reports unchanged inputs and allows
 * skipping.
 */
package app.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import tvui.AppTheme;
import tvui.TvColors;


import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import com.lanvetec.tv.LanvetecApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Root content; kind 0 builds the navigation host, and any other kind wraps kind 0 in
 * AppTheme.Content.
 */
public final class AppRootContent implements Function2 {
    public final int kind;
    /**
     * Source of the auth token store, and handed on to the watcher and graph builder; passing a
     * different app instance re-creates both.
     */
    public final LanvetecApp app;

    public AppRootContent(LanvetecApp lanvetecApp, int kind) {
        this.kind = kind;
        this.app = lanvetecApp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        LanvetecApp lanvetecApp = this.app;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Low two bits equal to 2 mean no input changed; together with getSkipping this
                // skips the whole group and keeps the previous output.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Collecting the token as state makes a token change recompose this group, so
                // startRoute below is recomputed from the latest value.
                State tokenState = SnapshotStateKt.collectAsState(lanvetecApp.getAuth().getToken(), null, null, composer, 48, 2);
                Navigator[] navigators = new Navigator[0];
                // No navigator is added, and the controller is saved and restored with the screen.
                NavHostController navController = NavHostControllerKt.rememberNavController(navigators, composer, 0);
                Object empty = Composer.Companion.getEmpty();
                String token = (String) tokenState.getValue();
                // Start at home once a non-blank token is stored, otherwise at pairing
                String startRoute = token != null && !StringsKt.isBlank(token) ? "home" : "pair";
                composer.startReplaceGroup(-456816484);
                // The watcher is rebuilt only when the app or controller instance changes,
                // otherwise the remembered one is reused; the empty sentinel covers the first
                // composition.
                boolean effectChanged = composer.changed(lanvetecApp) | composer.changed(navController);
                Object effect = composer.rememberedValue();
                if (effectChanged || effect == empty) {
                    effect = new UnauthorizedWatcher(lanvetecApp, navController);
                    composer.updateRememberedValue(effect);
                }
                Function2 effectBlock = (Function2) effect;
                composer.endReplaceGroup();
                // Keyed on Unit, so the effect starts once when this content enters composition
                // and is cancelled when it leaves; recomposition does not relaunch it.
                EffectsKt.LaunchedEffect(unit, effectBlock, composer, 6);
                long background = TvColors.background;
                Shape rectangle = RectangleShapeKt.getRectangleShape();
                Modifier modifier = AppRootKt.fillMaxSizeBackground(background, rectangle);
                composer.startReplaceGroup(-456787269);
                // Same remember pattern as the watcher, so NavHost receives a stable graph builder
                // across recompositions.
                boolean builderChanged = composer.changed(lanvetecApp) | composer.changed(navController);
                Object builder = composer.rememberedValue();
                if (builderChanged || builder == empty) {
                    builder = new NavHostLambda(lanvetecApp, 0, navController);
                    composer.updateRememberedValue(builder);
                }
                Function1 graphBuilder = (Function1) builder;
                composer.endReplaceGroup();
                NavHostKt.NavHost(
                        navController,
                        startRoute,
                        modifier,
                        null, null, null, null, null, null, null, graphBuilder,
                        composer, 384, 0, 1016);
                return unit;

            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                // rememberComposableLambda keeps one lambda instance across recompositions, so the
                // AppRootContent created here on each call updates its block without changing its
                // identity.
                AppTheme.Content(
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-2120888325, true, new AppRootContent(lanvetecApp, 0), composer2, 54),
                        composer2, 6);
                return unit;
        }
    }
}
