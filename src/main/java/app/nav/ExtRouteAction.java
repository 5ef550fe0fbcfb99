/*
 * Turns an id and an extension string into a detail route and navigates to it, with kind choosing
 * the route prefix: kind 2 builds "movie/", kind 3 builds "episode/", and kinds 0, 1 and any other
 * build "movie-detail/".
 */
package app.nav;


import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ExtRouteAction implements Function2 {
    public final int kind;
    public final NavHostController navigator;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The first argument is unboxed from Integer, so a null id throws NullPointerException
        // before any branch runs, and any other type throws ClassCastException.
        int id = (Integer) obj;
        String ext = (String) obj2;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(ext, "ext");
                    // For id 42 and ext "x" this builds "movie-detail/42/x". ext is inserted
                    // without encoding, so a "/" inside it adds a path segment.
                    String route = "movie-detail/" + id + "/" + ext;
                    this.navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(ext, "ext");
                    String route = "movie-detail/" + id + "/" + ext;
                    this.navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // The "pext" name only appears in the exception message when ext is null.
                    Intrinsics.checkNotNullParameter(ext, "pext");
                    String route = "movie/" + id + "/" + ext;
                    this.navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(ext, "ext");
                    String route = "episode/" + id + "/" + ext;
                    this.navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(ext, "ext");
                    String route = "movie-detail/" + id + "/" + ext;
                    this.navigator.navigate(route);
                    return Unit.INSTANCE;
                }
        }
    }

    public ExtRouteAction(NavHostController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }
}
