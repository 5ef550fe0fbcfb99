package widget;

/** Attribute id array used for styled attribute lookups. */
public abstract class ViewAttributes {

    /**
     * Ids are kept ascending, and values are read back by position.
     */
    public static final int[] recyclerAttrs = {16842948, 16842987, 16842993, 2130837527, 2130837528, 2130837529, 2130837530, 2130837531, 2130837556, 2130837583, 2130837606, 2130837611};
}
