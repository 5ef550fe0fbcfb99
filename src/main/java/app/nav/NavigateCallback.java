/*
 * Wraps one back-stack action on the controller as a Function0, so it can be passed where a
 * no-argument callback is expected. invoke takes nothing and returns Unit in each branch.
 */
package app.nav;


import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Kind 0 goes to "home" and pops back to "pair". Every other kind just calls navigator.popBackStack().
 */
public final class NavigateCallback implements Function0 {
    public final int kind;
    public final NavHostController navigator;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // ConfigBlock(4) pops back to "pair" with inclusive set to true.
                    ConfigBlock options = new ConfigBlock(4);
                    // Popping "pair" inclusively removes that destination as well, so going back
                    // from "home" does not return to it.
                    this.navigator.navigate("home", options);
                    return Unit.INSTANCE;
                }
            case 1:
                // popBackStack reports whether an entry was popped. The result is dropped, so with
                // nothing left to pop this call simply has no effect.
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            default:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }

    public NavigateCallback(NavHostController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }
}
