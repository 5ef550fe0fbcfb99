/*
 * A no-argument callback. Each time it is invoked, it builds a fresh LaunchBlock from the stored
 * repository, index and target, hands it with the stored scope to z_2.v, and returns Unit.
 */
package app.series;

import H.c0_2;

import app.api.ItemsRepository;

import b4.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchFunction implements Function0 {
    public final g4.c_2 scope;
    public final ItemsRepository store;
    public final c0_2 target;
    public final int index;

    public LaunchFunction(g4.c_2 scope, ItemsRepository itemsRepository, int index, c0_2 target) {
        this.scope = scope;
        this.store = itemsRepository;
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        ItemsRepository store = this.store;
        c0_2 target = this.target;
        int index = this.index;
        // A new block is made on every call, so invoking twice passes two separate blocks.
        LaunchBlock block = new LaunchBlock(store, index, target, null);
        z_2.v(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
