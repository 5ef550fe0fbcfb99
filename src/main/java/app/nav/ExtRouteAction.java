package app.nav;

import D3.A_2;

import Q1.E_2;

/**
 * Builds a route of the form prefix/id/ext. For example, id 42 and ext "x" under kind 0 give
 * "movie-detail/42/x".
 */
public final class ExtRouteAction implements Q3.e_2 {
    public final int kind;
    public final E_2 navigator;

    @Override
    public final Object p(Object obj, Object obj2) {
        int kind = this.kind;
        // A null id throws NullPointerException on unboxing before any kind runs.
        int id = (Integer) obj;
        String ext = (String) obj2;
        switch (kind) {
            case 0:
                {
                    R3.k_2.f(ext, "ext");
                    String route = "movie-detail/" + id + "/" + ext;
                    E_2.m(this.navigator, route, null, 6);
                    return A_2.a;
                }
            case 1:
                {
                    R3.k_2.f(ext, "ext");
                    String route = "movie-detail/" + id + "/" + ext;
                    E_2.m(this.navigator, route, null, 6);
                    return A_2.a;
                }
            case 2:
                {
                    // Only this kind names its argument "pext" in the null check and uses the
                    // "movie/" prefix.
                    R3.k_2.f(ext, "pext");
                    String route = "movie/" + id + "/" + ext;
                    E_2.m(this.navigator, route, null, 6);
                    return A_2.a;
                }
            case 3:
                {
                    R3.k_2.f(ext, "ext");
                    String route = "episode/" + id + "/" + ext;
                    E_2.m(this.navigator, route, null, 6);
                    return A_2.a;
                }
            default:
                {
                    R3.k_2.f(ext, "ext");
                    String route = "movie-detail/" + id + "/" + ext;
                    E_2.m(this.navigator, route, null, 6);
                    return A_2.a;
                }
        }
    }

    public ExtRouteAction(E_2 navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }
}
