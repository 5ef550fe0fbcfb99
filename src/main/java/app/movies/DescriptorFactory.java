/*
 * Acts as a no-argument callback whose behavior depends on which constructor built it. The
 * Function2 constructor sets mode 0, which passes count and prefix to the stored Function2 and
 * returns Unit. The x_2 constructor sets mode 1, which returns an array of count serial
 * descriptors. The source field holds either the Function2 or the x_2, and invoke casts it to
 * match the mode.
 */
package app.movies;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r4.x_2;

public final class DescriptorFactory implements Function0 {
    public final int mode;
    public final int count;
    public final String prefix;
    public final Object source;

    public DescriptorFactory(int count, String prefix, x_2 source) {
        this.mode = 1;
        this.count = count;
        this.prefix = prefix;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function2) this.source).invoke(Integer.valueOf(this.count), this.prefix);
                return Unit.INSTANCE;
            // Any mode other than 0 ends up here, and only the x_2 constructor sets one (1).
            default:
                int size = this.count;
                // One descriptor per element, named "<prefix>.<element name>".
                kotlinx.serialization.descriptors.SerialDescriptor[] serialDescriptorArr = new kotlinx.serialization.descriptors.SerialDescriptor[size];
                for (int index = 0; index < size; index++) {
                    // Indexes source.e by position, so count must not exceed its length. A count
                    // of 0 skips the loop and returns an empty array.
                    serialDescriptorArr[index] = e1.a_2.J(this.prefix + "." + ((x_2) this.source).e[index], p4.i_2.e, new kotlinx.serialization.descriptors.SerialDescriptor[0]);
                }
                return serialDescriptorArr;
        }
    }

    /**
     * Sets mode 0, so invoke casts source to Function2.
     */
    public DescriptorFactory(Function2 source, int count, String prefix) {
        this.mode = 0;
        this.source = source;
        this.count = count;
        this.prefix = prefix;
    }
}
