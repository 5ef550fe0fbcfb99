package app.nav;

import composables.ChannelComposablesKt;

import graphics.Shapes;

import lambda.ComposableLambdas;

import lambdas.ContextFunction;
import lambdas.ContextSupplier;

import navhost.SaveStateLambda;

import navigation.AppNavigator;
import navigation.Navigator;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.SnapshotPolicy;
import runtime.State;

import saveable.StateSaver;

import savers.Savers;

import shape.Shape;

import tvui.PairScreen;
import tvui.TvColors;

import app.request.Modifier;

import android.content.Context;
import android.support.v4.media.session.ScreenHelpers;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lanvetec.tv.LanvetecApp;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Root content; kind 0 builds the navigation host, and any other kind wraps kind 0 in
 * PairScreen.Content.
 */
public final class AppRootContent implements Function2 {
    public final int kind;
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
                // Skips recomposition when the low two bits of the flags equal 2 and the composer
                // allows skipping. For example, flags 6 (binary 110) skip, while 7 does not.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The token is collected as state, so a change to the stored token recomposes this
                // block and recomputes the start route.
                State tokenState = ComposeUtils.collectAsState(lanvetecApp.getAuth().token, null, null, composer, 48, 2);
                Navigator[] navigators = new Navigator[0];
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                // The inputs array is always empty, so no input ever forces a fresh controller;
                // the saver alone restores it.
                Object[] inputs = Arrays.copyOf(navigators, 0);
                SaveStateLambda save = SaveStateLambda.INSTANCE;
                ContextFunction restore = new ContextFunction(14, context);
                StateSaver defaultSaver = Savers.DEFAULT;
                StateSaver saver = new StateSaver(save, restore);
                boolean changed = composer.changed(context);
                Object remembered = composer.rememberedValue();
                SnapshotPolicy empty = ComposerEmpty.VALUE;
                // The supplier creating a new controller is cached per context.
                if (changed || remembered == empty) {
                    remembered = new ContextSupplier(22, context);
                    composer.updateRememberedValue(remembered);
                }
                AppNavigator navController = (AppNavigator) ScreenHelpers.rememberSaveable(inputs, saver, (Function0) remembered, composer, 0, 4);
                String token = (String) tokenState.getValue();
                // Start at home once a non-blank token is stored, otherwise at pairing
                String startRoute = token != null && !StringsKt.isBlank(token) ? "home" : "pair";
                composer.startReplaceGroup(-456816484);
                // The effect block is rebuilt when either the app or the controller changes.
                boolean effectChanged = composer.changed(lanvetecApp) | composer.changed(navController);
                Object effect = composer.rememberedValue();
                if (effectChanged || effect == empty) {
                    effect = new RootNavigationEffect(lanvetecApp, navController, null);
                    composer.updateRememberedValue(effect);
                }
                Function2 effectBlock = (Function2) effect;
                composer.end(false);
                ComposeUtils.launchedEffect(composer, effectBlock, unit);
                long background = TvColors.background;
                Shape rectangle = Shapes.RECTANGLE;
                Modifier modifier = BackgroundKt.background(SizeKt.FillWholeMaxSize, background, rectangle);
                composer.startReplaceGroup(-456787269);
                // The graph builder is cached on the same two dependencies as the effect.
                boolean builderChanged = composer.changed(lanvetecApp) | composer.changed(navController);
                Object builder = composer.rememberedValue();
                if (builderChanged || builder == empty) {
                    builder = new NavHostLambda(lanvetecApp, 0, navController);
                    composer.updateRememberedValue(builder);
                }
                Function1 graphBuilder = (Function1) builder;
                composer.end(false);
                ChannelComposablesKt.NavHost(
                        navController,
                        startRoute,
                        modifier,
                        null, null, null, null, null, null, null, graphBuilder,
                        composer, 384, 0);
                return unit;

            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                PairScreen.Content(
                        ComposableLambdas.rememberComposableLambda(-2120888325, new AppRootContent(lanvetecApp, 0), composer2),
                        composer2, 6);
                return unit;
        }
    }
}
