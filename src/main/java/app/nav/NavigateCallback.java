package app.nav;

import D3.A_2;

import Q1.E_2;

/**
 * Kind 0 goes to "home" and pops back to "pair". Every other kind just calls navigator.n().
 */
public final class NavigateCallback implements Q3.a_2 {
    public final int kind;
    public final E_2 navigator;

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                {
                    // ConfigBlock(4) pops back to "pair" with a set to true.
                    ConfigBlock options = new ConfigBlock(4);
                    this.navigator.l("home", options);
                    return A_2.a;
                }
            case 1:
                this.navigator.n();
                return A_2.a;
            case 2:
                this.navigator.n();
                return A_2.a;
            case 3:
                this.navigator.n();
                return A_2.a;
            case 4:
                this.navigator.n();
                return A_2.a;
            case 5:
                this.navigator.n();
                return A_2.a;
            default:
                this.navigator.n();
                return A_2.a;
        }
    }

    public NavigateCallback(E_2 navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }
}
