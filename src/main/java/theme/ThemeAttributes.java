/*
 * Holds five public static int arrays of attribute ids, each filled once when the class is
 * initialized. Some ids appear in more than one array.
 */
package theme;

/** Attribute id arrays used for styled attribute lookups. */
public abstract class ThemeAttributes {

    public static final int[] colorItemAttrs = {16843173, 16843551, 16844359, 2130837509, 2130837554};

    public static final int[] fontProviderAttrs = {2130837536, 2130837537, 2130837538, 2130837539, 2130837540, 2130837541, 2130837542, 2130837543};

    public static final int[] fontAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130837535, 2130837544, 2130837545, 2130837546, 2130837619};

    public static final int[] gradientAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Shares its first id with colorItemAttrs.
     */
    public static final int[] gradientItemAttrs = {16843173, 16844052};
}
