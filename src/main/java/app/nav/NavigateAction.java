package app.nav;

import A.j0_2;

import B1.N_2;

import D3.A_2;

import Q1.E_2;

import app.playback.compose.Screen;

/**
 * kind picks what b does with its argument: kinds 0, 3 and 5 take a Screen tab, and every other
 * kind takes an Integer id.
 */
public final class NavigateAction implements Q3.c_2 {
    public final int kind;
    public final E_2 navigator;

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Screen tab = (Screen) obj;
                    R3.k_2.f(tab, "tab");
                    String route;
                    // Routes follow Screen ordinals 0 to 5, so reordering or adding Screen
                    // constants changes this mapping; an ordinal past 5 throws N_2.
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
                            throw new N_2();
                    }
                    // ConfigBlock(0) pops back to "home" with the popUpTo's a set to false, then
                    // sets the options' b.
                    ConfigBlock options = new ConfigBlock(0);
                    this.navigator.l(route, options);
                    return A_2.a;
                }
            case 1:
                {
                    // Kinds 1 and 6, and any kind above 7, all open the series-detail route for
                    // the id.
                    String route = j0_2.f((Integer) obj, "series-detail/");
                    E_2.m(this.navigator, route, null, 6);
                    return A_2.a;
                }
            case 2:
                {
                    // Only this kind checks the id for null before building a route.
                    Integer channelId = (Integer) obj;
                    E_2 navigator = this.navigator;
                    // Without a channel id fall back to the live list
                    if (channelId != null) {
                        E_2.m(navigator, "player/" + channelId.intValue(), null, 6);
                    } else {
                        E_2.m(navigator, "live", null, 6);
                    }
                    return A_2.a;
                }
            case 3:
                {
                    Screen tab = (Screen) obj;
                    R3.k_2.f(tab, "tab");
                    // Choosing Home leaves navigation untouched. Any other tab navigates with
                    // ConfigBlock(6), which sets only b and pops nothing.
                    if (tab != Screen.Home) {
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
                                throw new N_2();
                        }
                        ConfigBlock options = new ConfigBlock(6);
                        this.navigator.l(route, options);
                    }
                    return A_2.a;
                }
            case 4:
                {
                    // Kinds 4 and 7 both open the player route for the id.
                    String route = j0_2.f((Integer) obj, "player/");
                    E_2.m(this.navigator, route, null, 6);
                    return A_2.a;
                }
            case 5:
                {
                    Screen tab = (Screen) obj;
                    R3.k_2.f(tab, "tab");
                    // Same as kind 3, except that LiveTv is the tab skipped and ConfigBlock(7) is
                    // used.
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
                                throw new N_2();
                        }
                        ConfigBlock options = new ConfigBlock(7);
                        this.navigator.l(route, options);
                    }
                    return A_2.a;
                }
            case 6:
                {
                    String route = j0_2.f((Integer) obj, "series-detail/");
                    E_2.m(this.navigator, route, null, 6);
                    return A_2.a;
                }
            case 7:
                {
                    String route = j0_2.f((Integer) obj, "player/");
                    E_2.m(this.navigator, route, null, 6);
                    return A_2.a;
                }
            // Kind 8 and any unlisted kind end up here and behave like kind 1.
            default:
                {
                    String route = j0_2.f((Integer) obj, "series-detail/");
                    E_2.m(this.navigator, route, null, 6);
                    return A_2.a;
                }
        }
    }

    public NavigateAction(E_2 navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }
}
