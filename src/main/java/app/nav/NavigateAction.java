/*
 * Maps a single click argument to a navigation call on the shared NavHostController, with kind
 * fixed at construction choosing the route. Tab kinds 0, 3 and 5 turn a Screen into one of six
 * top-level routes and navigate with a ConfigBlock that sets launch options. The other kinds
 * append the argument to "series-detail/" or "player/". Kind 3 ignores Home and kind 5 ignores
 * LiveTv, so choosing that tab does nothing. Each branch returns Unit.
 */
package app.nav;



import androidx.navigation.NavHostController;

import app.playback.compose.Screen;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * kind picks what invoke does with its argument: kinds 0, 3 and 5 take a Screen tab, and every other
 * kind takes an Integer id.
 */
public final class NavigateAction implements Function1 {
    /**
     * Fixed per instance. Any value past 7 uses the "series-detail/" branch, like kinds 1 and 6.
     */
    public final int kind;
    /**
     * All navigation goes through this controller; this class only reads the field.
     */
    public final NavHostController navigator;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Screen tab = (Screen) obj;
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    String route;
                    // Routes follow Screen ordinals 0 to 5, so reordering or adding Screen
                    // constants changes this mapping; an ordinal past 5 throws NoWhenBranchMatchedException.
                    switch (tab.ordinal()) {
                        // For example, a tab with ordinal 2 gives "movies" and one with ordinal 4
                        // gives "favorites".
                        case 0:
                            route = "home";
                            break;
                        case 1:
                            route = "live";
                            break;
                        case 2:
                            route = "movies";
                            break;
                        case 3:
                            route = "shows";
                            break;
                        case 4:
                            route = "favorites";
                            break;
                        case 5:
                            route = "search";
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // ConfigBlock(0) pops back to "home" with the popUpTo's inclusive set to false, then
                    // sets the options' launchSingleTop.
                    ConfigBlock options = new ConfigBlock(0);
                    // navigate resolves the route string against the navigation graph and throws
                    // if no destination matches it.
                    this.navigator.navigate(route, options);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // obj is concatenated without a cast, so its string form becomes the last
                    // segment: 7 gives "series-detail/7", and null gives "series-detail/null".
                    String route = "series-detail/" + obj;
                    this.navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Unlike the other id kinds, this one casts to Integer and checks for null
                    // itself.
                    Integer channelId = (Integer) obj;
                    NavHostController navigator = this.navigator;
                    // Without a channel id fall back to the live list
                    if (channelId != null) {
                        // An id of 5 navigates to "player/5" with no launch options.
                        navigator.navigate("player/" + channelId.intValue());
                    } else {
                        navigator.navigate("live");
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Screen tab = (Screen) obj;
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    // Choosing Home leaves navigation untouched. Any other tab navigates with
                    // ConfigBlock(6), which sets only launchSingleTop and pops nothing.
                    if (tab != Screen.Home) {
                        String route;
                        // Same ordinal-to-route table as kind 0, so the tables in kinds 0, 3 and 5
                        // have to be changed together.
                        switch (tab.ordinal()) {
                            case 0:
                                route = "home";
                                break;
                            case 1:
                                route = "live";
                                break;
                            case 2:
                                route = "movies";
                                break;
                            case 3:
                                route = "shows";
                                break;
                            case 4:
                                route = "favorites";
                                break;
                            case 5:
                                route = "search";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        ConfigBlock options = new ConfigBlock(6);
                        this.navigator.navigate(route, options);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Kinds 4 and 7 both build "player/" plus the argument's string form, so 12
                    // gives "player/12", with no launch options.
                    String route = "player/" + obj;
                    this.navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Screen tab = (Screen) obj;
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    // Here LiveTv is the tab that causes no navigation, while Home is routed
                    // normally.
                    if (tab != Screen.LiveTv) {
                        String route;
                        switch (tab.ordinal()) {
                            case 0:
                                route = "home";
                                break;
                            case 1:
                                route = "live";
                                break;
                            case 2:
                                route = "movies";
                                break;
                            case 3:
                                route = "shows";
                                break;
                            case 4:
                                route = "favorites";
                                break;
                            case 5:
                                route = "search";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // ConfigBlock(7) sets launchSingleTop only, exactly like ConfigBlock(6) in
                        // kind 3.
                        ConfigBlock options = new ConfigBlock(7);
                        this.navigator.navigate(route, options);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Kinds 1, 6 and the default build the same "series-detail/" route.
                    String route = "series-detail/" + obj;
                    this.navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    String route = "player/" + obj;
                    this.navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String route = "series-detail/" + obj;
                    this.navigator.navigate(route);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Only the controller and kind are stored, so one instance can be invoked any number of times
     * with the same effect for the same argument.
     */
    public NavigateAction(NavHostController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }
}
