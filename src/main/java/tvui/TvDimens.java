/*
 * Value object with one preset per ScreenSize bucket; AppTheme selects small, standard, wide or
 * xWide and provides it through TvStyles.LocalDimens. Fields are declared alphabetically, but the
 * constructor takes them in a different order, and equals, hashCode and toString all walk that
 * constructor order. Each value in a preset is at least as large as the same value in the one
 * before, from small through xWide.
 */
package tvui;

import n.o_2;

// Dimensions of the TV UI for one screen size bucket.
public final class TvDimens {
    public final float chipStripContentPadding;
    public final float chipStripHeight;
    public final float epgChannelColWidth;
    public final float epgHeaderHeight;
    public final float epgLogoSize;
    public final float epgRowHeight;
    public final float epgSlotWidth;
    public final int epgSlotsAhead;
    public final float focusRingWidth;
    public final float gutter;
    public final float navLogoSize;
    public final float navVerticalPadding;
    public final float navWordmarkHeight;
    public final float navWordmarkWidth;
    public final float overscanHorizontal;
    public final float overscanVertical;
    public final float typographyScale;
    public static final TvDimensCompanion Companion = new TvDimensCompanion();
    /**
     * Preset rows are positional in constructor order. For standard: overscanHorizontal 48,
     * overscanVertical 24, gutter 64, chipStripContentPadding 96, chipStripHeight 52, epgSlotWidth
     * 180, epgSlotsAhead 8, epgRowHeight 52, epgHeaderHeight 32, epgChannelColWidth 176,
     * epgLogoSize 34, navLogoSize 32, navWordmarkHeight 18, navWordmarkWidth 112,
     * navVerticalPadding 20, focusRingWidth 2, typographyScale 1.0.
     */
    public static final TvDimens standard = new TvDimens(48, 24, 64, 96, 52, 180, 8, 52, 32, 176, 34, 32, 18, 112, 20, 2, 1.0f);
    /**
     * Small and standard share epgHeaderHeight 32 and focusRingWidth 2. typographyScale runs 0.92,
     * 1.0, 1.08 and 1.18 across small, standard, wide and xWide.
     */
    public static final TvDimens small = new TvDimens(40, 20, 48, 72, 46, 160, 5, 48, 32, 156, 30, 28, 16, 100, 16, 2, 0.92f);
    public static final TvDimens wide = new TvDimens(56, 28, 80, 112, 58, 200, 9, 58, 36, 200, 40, 36, 20, 128, 24, 2.5f, 1.08f);
    public static final TvDimens xWide = new TvDimens(72, 36, 96, 128, 66, 220, 10, 66, 40, 224, 46, 40, 24, 148, 28, 3.0f, 1.18f);

    /**
     * Apart from epgSlotsAhead every parameter is a float, so swapping two neighbouring float
     * values in a preset row still compiles without complaint.
     */
    public TvDimens(float overscanHorizontal, float overscanVertical, float gutter, float chipStripContentPadding, float chipStripHeight, float epgSlotWidth, int epgSlotsAhead, float epgRowHeight, float epgHeaderHeight, float epgChannelColWidth, float epgLogoSize, float navLogoSize, float navWordmarkHeight, float navWordmarkWidth, float navVerticalPadding, float focusRingWidth, float typographyScale) {
        this.overscanHorizontal = overscanHorizontal;
        this.overscanVertical = overscanVertical;
        this.gutter = gutter;
        this.chipStripContentPadding = chipStripContentPadding;
        this.chipStripHeight = chipStripHeight;
        this.epgSlotWidth = epgSlotWidth;
        this.epgSlotsAhead = epgSlotsAhead;
        this.epgRowHeight = epgRowHeight;
        this.epgHeaderHeight = epgHeaderHeight;
        this.epgChannelColWidth = epgChannelColWidth;
        this.epgLogoSize = epgLogoSize;
        this.navLogoSize = navLogoSize;
        this.navWordmarkHeight = navWordmarkHeight;
        this.navWordmarkWidth = navWordmarkWidth;
        this.navVerticalPadding = navVerticalPadding;
        this.focusRingWidth = focusRingWidth;
        this.typographyScale = typographyScale;
    }

    /**
     * gutter is the only field with a getter; the others are read as public fields.
     */
    public final float getGutter() {
        return this.gutter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TvDimens)) {
            return false;
        }
        TvDimens tvDimens = (TvDimens) other;
        if (!N0.e_2.a(this.overscanHorizontal, tvDimens.overscanHorizontal)) {
            return false;
        }
        if (!N0.e_2.a(this.overscanVertical, tvDimens.overscanVertical)) {
            return false;
        }
        if (!N0.e_2.a(this.gutter, tvDimens.gutter)) {
            return false;
        }
        if (!N0.e_2.a(this.chipStripContentPadding, tvDimens.chipStripContentPadding)) {
            return false;
        }
        if (!N0.e_2.a(this.chipStripHeight, tvDimens.chipStripHeight)) {
            return false;
        }
        if (!N0.e_2.a(this.epgSlotWidth, tvDimens.epgSlotWidth)) {
            return false;
        }
        if (this.epgSlotsAhead != tvDimens.epgSlotsAhead) {
            return false;
        }
        if (!N0.e_2.a(this.epgRowHeight, tvDimens.epgRowHeight)) {
            return false;
        }
        if (!N0.e_2.a(this.epgHeaderHeight, tvDimens.epgHeaderHeight)) {
            return false;
        }
        if (!N0.e_2.a(this.epgChannelColWidth, tvDimens.epgChannelColWidth)) {
            return false;
        }
        if (!N0.e_2.a(this.epgLogoSize, tvDimens.epgLogoSize)) {
            return false;
        }
        if (!N0.e_2.a(this.navLogoSize, tvDimens.navLogoSize)) {
            return false;
        }
        if (!N0.e_2.a(this.navWordmarkHeight, tvDimens.navWordmarkHeight)) {
            return false;
        }
        if (!N0.e_2.a(this.navWordmarkWidth, tvDimens.navWordmarkWidth)) {
            return false;
        }
        if (!N0.e_2.a(this.navVerticalPadding, tvDimens.navVerticalPadding)) {
            return false;
        }
        if (!N0.e_2.a(this.focusRingWidth, tvDimens.focusRingWidth)) {
            return false;
        }
        return Float.compare(this.typographyScale, tvDimens.typographyScale) == 0;
    }

    @Override
    public final int hashCode() {
        // The innermost term is Float.hashCode(overscanHorizontal) * 31. Each enclosing call folds
        // in the next field in constructor order with 31, with epgSlotsAhead going through
        // o.i_2.a. typographyScale is added last. A field added to equals must also be added here
        // so equal objects keep equal hashes.
        return Float.hashCode(this.typographyScale) + o_2.a(this.focusRingWidth, o_2.a(this.navVerticalPadding, o_2.a(this.navWordmarkWidth, o_2.a(this.navWordmarkHeight, o_2.a(this.navLogoSize, o_2.a(this.epgLogoSize, o_2.a(this.epgChannelColWidth, o_2.a(this.epgHeaderHeight, o_2.a(this.epgRowHeight, o.i_2.a(this.epgSlotsAhead, o_2.a(this.epgSlotWidth, o_2.a(this.chipStripHeight, o_2.a(this.chipStripContentPadding, o_2.a(this.gutter, o_2.a(this.overscanVertical, Float.hashCode(this.overscanHorizontal) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Every float field except typographyScale is formatted through N0.e_2.b first;
        // epgSlotsAhead goes in as an int, and typographyScale is appended as a plain float.
        String strB = N0.e_2.b(this.overscanHorizontal);
        String strB2 = N0.e_2.b(this.overscanVertical);
        String strB3 = N0.e_2.b(this.gutter);
        String strB4 = N0.e_2.b(this.chipStripContentPadding);
        String strB5 = N0.e_2.b(this.chipStripHeight);
        String strB6 = N0.e_2.b(this.epgSlotWidth);
        String strB7 = N0.e_2.b(this.epgRowHeight);
        String strB8 = N0.e_2.b(this.epgHeaderHeight);
        String strB9 = N0.e_2.b(this.epgChannelColWidth);
        String strB10 = N0.e_2.b(this.epgLogoSize);
        String strB11 = N0.e_2.b(this.navLogoSize);
        String strB12 = N0.e_2.b(this.navWordmarkHeight);
        String strB13 = N0.e_2.b(this.navWordmarkWidth);
        String strB14 = N0.e_2.b(this.navVerticalPadding);
        String strB15 = N0.e_2.b(this.focusRingWidth);
        // Each builder call takes a value followed by the next field's label, so labels and values
        // stay in constructor order. Inserting a field means shifting every label pair after it.
        StringBuilder builder = o_2.k("TvDimens(overscanHorizontal=", strB, ", overscanVertical=", strB2, ", gutter=");
        o_2.r(builder, strB3, ", chipStripContentPadding=", strB4, ", chipStripHeight=");
        o_2.r(builder, strB5, ", epgSlotWidth=", strB6, ", epgSlotsAhead=");
        A.j0_2.t(builder, this.epgSlotsAhead, ", epgRowHeight=", strB7, ", epgHeaderHeight=");
        o_2.r(builder, strB8, ", epgChannelColWidth=", strB9, ", epgLogoSize=");
        o_2.r(builder, strB10, ", navLogoSize=", strB11, ", navWordmarkHeight=");
        o_2.r(builder, strB12, ", navWordmarkWidth=", strB13, ", navVerticalPadding=");
        o_2.r(builder, strB14, ", focusRingWidth=", strB15, ", typographyScale=");
        builder.append(this.typographyScale);
        builder.append(")");
        return builder.toString();
    }
}
