package app.movies;

import kotlin.Unit;

import H.c0_2;

import app.api.ItemsRepository;

import kotlin.jvm.functions.Function0;

import b4.z_2;

/**
 * Each invoke hands a new MovieFavoriteToggle, built from the stored fields, to z_2.v with scope.
 * Nothing here tracks or cancels earlier launches.
 */
public final class ScopeLauncher implements Function0 {
    public final g4.c_2 scope;
    public final ItemsRepository source;
    public final int categoryId;
    public final String query;
    public final c0_2 state;

    public ScopeLauncher(g4.c_2 scope, ItemsRepository source, int categoryId, String query, c0_2 state) {
        this.scope = scope;
        this.source = source;
        this.categoryId = categoryId;
        this.query = query;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        z_2.v(this.scope, null, null, new MovieFavoriteToggle(this.source, this.categoryId, this.query, this.state, null), 3);
        return Unit.INSTANCE;
    }
}
