/*
 * Renders the content of each media and auth destination in the navigation graph. invoke receives
 * the animation scope, the back-stack entry and the composer, reads the route arguments the
 * destination needs from the entry, and calls the matching screen with the shared API client. Ids
 * are parsed from their string arguments, and a missing or non-numeric id makes the destination
 * draw nothing. Navigation callbacks passed to the screens are remembered per composition and
 * rebuilt only when the nav controller instance changes, so the screens receive stable lambdas.
 */
package app.nav;

import androidx.compose.animation.AnimatedContentScope;

import app.api.AuthStore;
import app.api.TvApi;

import app.ui.UiHelpers;

import app.pairing.AuthScreenKt;

import app.player.ChannelComposablesKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.series.SeriesScreenKt;

import android.os.BaseBundle;
import app.movies.ScreenHelpers;

import com.lanvetec.tv.LanvetecApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Kinds map to screens as 0 live stream, 1 VOD player, 2 auth screen, 3 movie details, 4 series
 * details, and any other value the episode player.
 */
public final class MediaRouteContent implements Function4 {
    public final int kind;
    public final LanvetecApp app;
    /**
     * Controller the remembered callbacks capture; composer.changed on it decides when they are
     * rebuilt.
     */
    public final NavHostController navController;

    /**
     * Argument order differs from field order: app, controller, then kind.
     */
    public MediaRouteContent(LanvetecApp lanvetecApp, NavHostController appNavigator, int kind) {
        this.kind = kind;
        this.app = lanvetecApp;
        this.navController = appNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                // The casts assume the caller passes scope, entry, composer and change flags in
                // that order; any other order fails with ClassCastException.
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                // checkNotNullParameter throws a NullPointerException naming the parameter if null
                // is passed, before any argument is read.
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "entry");
                BaseBundle arguments = entry.getArguments();
                // A missing bundle or a missing key both yield null, which falls through to the
                // early return below.
                String string = arguments != null ? arguments.getString("streamId") : null;
                // toIntOrNull turns "42" into 42, but "abc", "" and "3000000000" (beyond Int
                // range) into null, so the destination renders nothing instead of throwing.
                Integer streamId = string != null ? StringsKt.toIntOrNull(string) : null;
                if (streamId == null) {
                    return Unit.INSTANCE;
                }
                // After the null check the boxed id is unwrapped, so the screen always gets a
                // plain int.
                int intValue = streamId.intValue();
                TvApi api = this.app.getApi();
                composer.startReplaceGroup(-453578841);
                NavHostController appNavigator = this.navController;
                // Remembered under its own group key: the callback instance survives recomposition
                // and is replaced only when a different controller is passed, keeping the screen's
                // lambda parameter stable.
                boolean changed = composer.changed(appNavigator);
                Object remembered = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (changed || remembered == empty) {
                    remembered = new NavigateCallback(appNavigator, 1);
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceGroup();
                ChannelComposablesKt.LiveStreamScreen(api, intValue, (Function0) remembered, composer, 0);
                return Unit.INSTANCE;

            case 1:
                AnimatedContentScope scope2 = (AnimatedContentScope) obj;
                NavBackStackEntry entry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope2, "$this$composable");
                Intrinsics.checkNotNullParameter(entry2, "entry");
                BaseBundle arguments2 = entry2.getArguments();
                String string2 = arguments2 != null ? arguments2.getString("vodId") : null;
                Integer vodId = string2 != null ? StringsKt.toIntOrNull(string2) : null;
                if (vodId == null) {
                    return Unit.INSTANCE;
                }
                int intValue2 = vodId.intValue();
                // ext is read from the same bundle after the id check, so it is consulted only for
                // a valid id.
                BaseBundle extArguments = entry2.getArguments();
                String string3 = extArguments != null ? extArguments.getString("ext") : null;
                // Only a missing ext becomes "mp4"; an ext argument stored as "" is passed on as
                // "".
                String ext = string3 == null ? "mp4" : string3;
                TvApi api1 = this.app.getApi();
                composer2.startReplaceGroup(-453561241);
                NavHostController appNavigator1 = this.navController;
                boolean changed1 = composer2.changed(appNavigator1);
                Object remembered1 = composer2.rememberedValue();
                // The inline sentinel comparison does the same job as the cached empty value in
                // the other branches.
                if (changed1 || remembered1 == Composer.Companion.getEmpty()) {
                    remembered1 = new NavigateCallback(appNavigator1, 2);
                    composer2.updateRememberedValue(remembered1);
                }
                composer2.endReplaceGroup();
                ScreenHelpers.VodPlayerScreen(api1, intValue2, ext, (Function0) remembered1, composer2, 0);
                return Unit.INSTANCE;

            case 2:
                AnimatedContentScope scope3 = (AnimatedContentScope) obj;
                NavBackStackEntry entry3 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope3, "$this$composable");
                // This destination reads no route arguments; it needs only the API client, the
                // auth store and a remembered callback.
                Intrinsics.checkNotNullParameter(entry3, "it");
                TvApi api2 = this.app.getApi();
                AuthStore auth = this.app.getAuth();
                composer3.startReplaceGroup(-453884484);
                NavHostController appNavigator2 = this.navController;
                boolean changed2 = composer3.changed(appNavigator2);
                Object remembered2 = composer3.rememberedValue();
                Object empty2 = Composer.Companion.getEmpty();
                if (changed2 || remembered2 == empty2) {
                    remembered2 = new NavigateCallback(appNavigator2, 0);
                    composer3.updateRememberedValue(remembered2);
                }
                composer3.endReplaceGroup();
                AuthScreenKt.AuthScreen(api2, auth, (Function0) remembered2, composer3, 0);
                return Unit.INSTANCE;

            case 3:
                AnimatedContentScope scope4 = (AnimatedContentScope) obj;
                NavBackStackEntry entry4 = (NavBackStackEntry) obj2;
                Composer composer4 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope4, "$this$composable");
                Intrinsics.checkNotNullParameter(entry4, "entry");
                BaseBundle arguments4 = entry4.getArguments();
                String string4 = arguments4 != null ? arguments4.getString("vodId") : null;
                Integer movieId = string4 != null ? StringsKt.toIntOrNull(string4) : null;
                if (movieId == null) {
                    return Unit.INSTANCE;
                }
                int intValue3 = movieId.intValue();
                BaseBundle extArguments4 = entry4.getArguments();
                String string5 = extArguments4 != null ? extArguments4.getString("ext") : null;
                String str = string5 == null ? "mp4" : string5;
                TvApi api3 = this.app.getApi();
                composer4.startReplaceGroup(-453704375);
                NavHostController appNavigator3 = this.navController;
                boolean changed3 = composer4.changed(appNavigator3);
                Object remembered3 = composer4.rememberedValue();
                Object empty3 = Composer.Companion.getEmpty();
                if (changed3 || remembered3 == empty3) {
                    // Two separate replace groups keep the play action and the second callback as
                    // independent remembered slots, each rebuilt only when the controller changes.
                    remembered3 = new ExtRouteAction(appNavigator3, 2);
                    composer4.updateRememberedValue(remembered3);
                }
                // The play action takes two arguments, unlike the no-argument callbacks used
                // elsewhere, so it is cast to Function2.
                Function2 onPlay = (Function2) remembered3;
                composer4.endReplaceGroup();
                composer4.startReplaceGroup(-453699385);
                boolean changed4 = composer4.changed(appNavigator3);
                Object remembered4 = composer4.rememberedValue();
                // Compared against the sentinel fetched for the first group;
                // Composer.Companion.getEmpty returns one shared object, so a single lookup serves
                // both groups.
                if (changed4 || remembered4 == empty3) {
                    remembered4 = new NavigateCallback(appNavigator3, 4);
                    composer4.updateRememberedValue(remembered4);
                }
                composer4.endReplaceGroup();
                UiHelpers.MovieScreen(api3, intValue3, str, onPlay, (Function0) remembered4, composer4, 0);
                return Unit.INSTANCE;

            case 4:
                AnimatedContentScope scope5 = (AnimatedContentScope) obj;
                NavBackStackEntry entry5 = (NavBackStackEntry) obj2;
                Composer composer5 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope5, "$this$composable");
                Intrinsics.checkNotNullParameter(entry5, "entry");
                BaseBundle arguments5 = entry5.getArguments();
                String string6 = arguments5 != null ? arguments5.getString("seriesId") : null;
                // seriesId follows the same parse rule; series details take no ext argument.
                Integer seriesId = string6 != null ? StringsKt.toIntOrNull(string6) : null;
                if (seriesId == null) {
                    return Unit.INSTANCE;
                }
                int intValue4 = seriesId.intValue();
                TvApi api4 = this.app.getApi();
                composer5.startReplaceGroup(-453666773);
                NavHostController appNavigator4 = this.navController;
                boolean changed5 = composer5.changed(appNavigator4);
                Object remembered5 = composer5.rememberedValue();
                Object empty5 = Composer.Companion.getEmpty();
                if (changed5 || remembered5 == empty5) {
                    // onEpisode is a two-argument action remembered like the others; a new one is
                    // built only for a new controller.
                    remembered5 = new ExtRouteAction(appNavigator4, 3);
                    composer5.updateRememberedValue(remembered5);
                }
                Function2 onEpisode = (Function2) remembered5;
                composer5.endReplaceGroup();
                composer5.startReplaceGroup(-453661721);
                boolean changed6 = composer5.changed(appNavigator4);
                Object remembered6 = composer5.rememberedValue();
                if (changed6 || remembered6 == empty5) {
                    remembered6 = new NavigateCallback(appNavigator4, 5);
                    composer5.updateRememberedValue(remembered6);
                }
                composer5.endReplaceGroup();
                // SeriesScreen receives the series id, onEpisode and the second remembered
                // callback, all stable across recompositions while the controller stays the same.
                SeriesScreenKt.SeriesScreen(api4, intValue4, onEpisode, (Function0) remembered6, composer5, 0);
                return Unit.INSTANCE;

            // Every kind other than 0 to 4 ends here, so an unexpected kind shows the episode
            // player.
            default:
                AnimatedContentScope scope6 = (AnimatedContentScope) obj;
                NavBackStackEntry entry6 = (NavBackStackEntry) obj2;
                Composer composer6 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope6, "$this$composable");
                Intrinsics.checkNotNullParameter(entry6, "entry");
                BaseBundle arguments6 = entry6.getArguments();
                // episodeId parsing and the "mp4" default for ext match the VOD branches, so a
                // route without ext plays as "mp4".
                String string7 = arguments6 != null ? arguments6.getString("episodeId") : null;
                Integer episodeId = string7 != null ? StringsKt.toIntOrNull(string7) : null;
                if (episodeId == null) {
                    return Unit.INSTANCE;
                }
                int intValue5 = episodeId.intValue();
                BaseBundle extArguments6 = entry6.getArguments();
                String string8 = extArguments6 != null ? extArguments6.getString("ext") : null;
                String str2 = string8 == null ? "mp4" : string8;
                TvApi api5 = this.app.getApi();
                composer6.startReplaceGroup(-453643769);
                NavHostController appNavigator5 = this.navController;
                boolean changed7 = composer6.changed(appNavigator5);
                Object remembered7 = composer6.rememberedValue();
                Object empty7 = Composer.Companion.getEmpty();
                if (changed7 || remembered7 == empty7) {
                    remembered7 = new NavigateCallback(appNavigator5, 6);
                    composer6.updateRememberedValue(remembered7);
                }
                composer6.endReplaceGroup();
                // Like the other players, the episode screen gets only a remembered no-argument
                // callback for navigation.
                ChannelComposablesKt.EpisodePlayerScreen(api5, intValue5, str2, (Function0) remembered7, composer6, 0);
                return Unit.INSTANCE;
        }
    }
}
