package app.epg.ui;

import H.W0_2;

import app.epg.widgets.ChipRowRestart;
import app.epg.widgets.ContentCardRestart;
import app.epg.widgets.KeyAction;
import app.settings.compose.PickerHeaderLambda;
import app.settings.compose.PinnedSectionRestart;
import app.settings.compose.RegionChipRestart;

import com.lanvetec.tv.data.models.TvRegion;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

import tvui.TvColors;

public abstract class CountryPickerKt {

    /** Display names by country code. */
    public static final Object COUNTRY_NAMES;

    static {
        // GB and UK are separate keys that give the same name, so both spellings of the code
        // resolve. Lookups are exact string matches, so callers must upper-case a code first, as
        // RegionSection does with its keys.
        Pair[] pairs = new Pair[]{
            new Pair("US", "USA"),
            new Pair("GB", "UK"),
            new Pair("UK", "UK"),
            new Pair("CA", "Canada"),
            new Pair("MX", "Mexico"),
            new Pair("BR", "Brazil"),
            new Pair("AR", "Argentina"),
            new Pair("FR", "France"),
            new Pair("DE", "Germany"),
            new Pair("IT", "Italy"),
            new Pair("ES", "Spain"),
            new Pair("PT", "Portugal"),
            new Pair("NL", "Netherlands"),
            new Pair("BE", "Belgium"),
            new Pair("CH", "Switzerland"),
            new Pair("AT", "Austria"),
            new Pair("SE", "Sweden"),
            new Pair("NO", "Norway"),
            new Pair("DK", "Denmark"),
            new Pair("FI", "Finland"),
            new Pair("PL", "Poland"),
            new Pair("CZ", "Czechia"),
            new Pair("SK", "Slovakia"),
            new Pair("HU", "Hungary"),
            new Pair("RO", "Romania"),
            new Pair("BG", "Bulgaria"),
            new Pair("GR", "Greece"),
            new Pair("TR", "Turkey"),
            new Pair("RU", "Russia"),
            new Pair("UA", "Ukraine"),
            new Pair("RS", "Serbia"),
            new Pair("HR", "Croatia"),
            new Pair("SI", "Slovenia"),
            new Pair("BA", "Bosnia"),
            new Pair("MK", "N. Macedonia"),
            new Pair("AL", "Albania"),
            new Pair("IE", "Ireland"),
            new Pair("IS", "Iceland"),
            new Pair("SA", "Saudi Arabia"),
            new Pair("AE", "UAE"),
            new Pair("EG", "Egypt"),
            new Pair("MA", "Morocco"),
            new Pair("DZ", "Algeria"),
            new Pair("TN", "Tunisia"),
            new Pair("LB", "Lebanon"),
            new Pair("JO", "Jordan"),
            new Pair("IQ", "Iraq"),
            new Pair("IR", "Iran"),
            new Pair("SY", "Syria"),
            new Pair("PS", "Palestine"),
            new Pair("IL", "Israel"),
            new Pair("QA", "Qatar"),
            new Pair("KW", "Kuwait"),
            new Pair("BH", "Bahrain"),
            new Pair("OM", "Oman"),
            new Pair("YE", "Yemen"),
            new Pair("IN", "India"),
            new Pair("PK", "Pakistan"),
            new Pair("BD", "Bangladesh"),
            new Pair("LK", "Sri Lanka"),
            new Pair("CN", "China"),
            new Pair("HK", "Hong Kong"),
            new Pair("TW", "Taiwan"),
            new Pair("JP", "Japan"),
            new Pair("KR", "S. Korea"),
            new Pair("VN", "Vietnam"),
            new Pair("TH", "Thailand"),
            new Pair("MY", "Malaysia"),
            new Pair("SG", "Singapore"),
            new Pair("PH", "Philippines"),
            new Pair("ID", "Indonesia"),
            new Pair("AU", "Australia"),
            new Pair("NZ", "New Zealand"),
            new Pair("ZA", "South Africa"),
            new Pair("NG", "Nigeria"),
            new Pair("KE", "Kenya"),
            new Pair("ET", "Ethiopia"),
            new Pair("GH", "Ghana"),
            new Pair("SN", "Senegal"),
            new Pair("CI", "Ivory Coast"),
            new Pair("CM", "Cameroon"),
            new Pair("CO", "Colombia"),
            new Pair("VE", "Venezuela"),
            new Pair("PE", "Peru"),
            new Pair("CL", "Chile"),
            new Pair("EC", "Ecuador"),
            new Pair("UY", "Uruguay"),
            new Pair("PY", "Paraguay"),
            new Pair("CU", "Cuba"),
            new Pair("DO", "Dominican Rep."),
            new Pair("PR", "Puerto Rico"),
            new Pair("HT", "Haiti"),
            new Pair("JM", "Jamaica"),
            new Pair("TT", "Trinidad"),
            new Pair("LT", "Lithuania"),
            new Pair("LV", "Latvia"),
            new Pair("EE", "Estonia"),
            new Pair("AZ", "Azerbaijan"),
            new Pair("AM", "Armenia"),
            new Pair("GE", "Georgia"),
            new Pair("MT", "Malta"),
            new Pair("CY", "Cyprus"),
            new Pair("CR", "Costa Rica"),
            new Pair("PA", "Panama"),
            new Pair("GT", "Guatemala"),
            new Pair("HN", "Honduras"),
            new Pair("SV", "El Salvador"),
            new Pair("NI", "Nicaragua"),
            new Pair("BO", "Bolivia"),
            new Pair("SD", "Sudan"),
            new Pair("MG", "Madagascar"),
            new Pair("TZ", "Tanzania"),
            new Pair("UG", "Uganda"),
            new Pair("RW", "Rwanda"),
            new Pair("ZW", "Zimbabwe"),
            new Pair("ZM", "Zambia"),
            new Pair("NP", "Nepal"),
            new Pair("AF", "Afghanistan")
        };
        // The field is declared as Object, so every reader has to cast it to Map before calling
        // get. Kotlin's mapOf keeps the order of the pairs for iteration and keeps the last value
        // if a key repeats.
        COUNTRY_NAMES = MapsKt.mapOf(pairs);
    }

    /**
     * Card for the all-countries choice: it shows an emoji, the "All World" label and count passed
     * through formatCount, and onClick runs when the card is clicked. It has three argument slots:
     * count, onClick and modifier.
     */
    public static final void AllWorldRow(int count, Function0 onClick, T.o_2 modifier, H.p_2 composer, int changed) {
        composer.W(-454483466);
        int dirty;
        // Each argument has a 3-bit slot in changed: 6 for count, 0x30 for onClick, 0x180 for
        // modifier. When the caller leaves a slot at zero, composer.d, composer.h or composer.f
        // picks the upper bit (4, 32, 256) or the lower one (2, 16, 128).
        if ((changed & 6) == 0) {
            dirty = (composer.d(count) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        // 0x93 keeps the low bit of each slot plus bit 0. It equals 146 (2 | 16 | 128) only when
        // every slot holds its lower bit and bit 0 is clear. Only then, and only when composer.B()
        // is true, is the body skipped and composer.P() called instead.
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            composer.U(379450553);
            Object remembered = composer.K();
            // The value from composer.K() is reused unless it is the sentinel H.l_2.a. In that
            // case n.o_2.l(composer) supplies the interaction source, and the same source feeds
            // both the focus read and the click modifier below.
            t.i_2 interactionSource = (t.i_2) (remembered == H.l_2.a ? n.o_2.l(composer) : remembered);
            composer.p(false);
            W0_2 focused = d0.b_2.m(interactionSource, composer, 6);
            // When focused, the border uses the highlight colour and the background the accent at
            // 0.22. Otherwise both use a 0.55 variant of the outline or surface colour.
            long borderColor = ((Boolean) focused.getValue()).booleanValue() ? TvColors.highlight : a0.t_2.b(TvColors.outline, 0.55F);
            long background = ((Boolean) focused.getValue()).booleanValue() ? a0.t_2.b(TvColors.accent, 0.22F) : a0.t_2.b(TvColors.surface, 0.55F);
            float scale = ((Boolean) focused.getValue()).booleanValue() ? 1.05F : 1.0F;
            T.e_2 horizontalAlignment = T.b_2.t;
            u.d_2 verticalArrangement = u.i_2.c;
            // The scale is applied to the caller's modifier. A modifier passed in therefore sits
            // at the start of the chain, and a focused card grows to 1.05 of its size.
            T.o_2 scaled = T3.a_2.Z(modifier, scale);
            // Elevation is 6 when focused and 0 otherwise. It enters the chain together with the
            // same radius-8 shape used for clipping and the border.
            float elevation = !((Boolean) focused.getValue()).booleanValue() ? 0 : 6;
            float radius = 8;
            // The chain takes elevation, shape, background, a border of width 2 when focused and 1
            // otherwise, then interactionSource with onClick (flag 252), and finally 4. Each call
            // builds a new shape from z.f_2.a(radius).
            T.o_2 cardModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.e(d1.c_2.f(androidx.compose.foundation.a_2.b(D4.l_2.B(a.a_2.p0(scaled,
                    elevation, z.f_2.a(radius), 0L, 0L, 28), z.f_2.a(radius)), background, a0.o_2.a),
                    ((Boolean) focused.getValue()).booleanValue() ? (float) 2 : 1, borderColor, z.f_2.a(radius)), interactionSource, null, onClick, 252), 4);
            // Node setup that every card and header here repeats. It collects the measure policy,
            // composer.P_3, composer.m() and the materialized modifier, then calls composer.Y().
            // composer.O picks composer.l(constructor) over composer.h0(), and the policy, local
            // map and modifier are then written through H.d_2.V.
            u.s measurePolicy = u.q_2.a(verticalArrangement, horizontalAlignment, composer, 54);
            int keyHash = composer.P_3;
            H.n0_2 localMap = composer.m();
            T.o_2 materialized = T.a_2.d(composer, cardModifier);
            s0.g_2.g.getClass();
            s0.k_2 constructor = s0.f_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            H.d_2.V(composer, s0.f_2.e, measurePolicy);
            H.d_2.V(composer, s0.f_2.d, localMap);
            s0.e_2 setKeyHash = s0.f_2.f;
            // keyHash is written back only when composer.O is set or the value from composer.K()
            // differs from it. An unchanged hash therefore costs no write.
            if (composer.O || !Intrinsics.areEqual(composer.K(), keyHash)) {
                A.j0_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            H.d_2.V(composer, s0.f_2.c, materialized);
            // The 3078 and 200070 style integers are changed flags for i2.P_2.b. The last argument
            // tells it which of its own parameters to treat as defaults.
            i2.P_2.b("\ud83c\udf0d", null, 0L, a.a_2.W(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3078, 0, 131062);
            u.b_2.a(composer, androidx.compose.foundation.layout.a_2.j(T.l_2.a, 2));
            i2.P_2.b("All World", null, TvColors.textPrimary, a.a_2.W(9), null, G0.k_2.m, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 200070, 0, 131026);
            i2.P_2.b(formatCount(count), null, TvColors.textMuted, a.a_2.W(7), null, G0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 200064, 0, 131026);
            composer.p(true);
        }
        // composer.t() can return null, and the restart is stored only when it does not. It
        // receives the original changed rather than dirty, so a rerun recomputes its own
        // comparisons.
        H.r0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new AllWorldCardRestart(count, onClick, modifier, changed, 0);
        }
    }

    /**
     * Lays out the content products under a fixed header as a four-column grid. GridSectionItems
     * builds the grid items from content and onSelect.
     */
    public static final void ContentGrid(ArrayList content, Function1 onSelect, H.p_2 composer, int changed) {
        composer.W(-474154804);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onSelect) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            // 54 is 0x36, which fills both of SectionHeader's slots (6 and 0x30). SectionHeader
            // therefore takes their state from here and does not call composer.f on the two
            // literals.
            SectionHeader("\ud83d\udcfc CONTENT", "\u2014 aggregators, not channels", composer, 54, 0);
            T.l_2 companion = T.l_2.a;
            u.b_2.a(composer, androidx.compose.foundation.layout.a_2.j(companion, 6));
            // Ceiling division by the column count: 0 items give 0 rows, 4 give 1 and 5 give 2.
            int rows = (content.size() + 3) / 4;
            w.a_2 columns = new w.a_2(4);
            // The height comes from rows * 60, passed to a.a_2.y together with a second value of
            // 60. For 5 items that is 120 against 60.
            T.o_2 gridModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.h(companion, 1.0F),
                    ((N0.e_2) a.a_2.y(new N0.e_2(rows * 60), new N0.e_2(60))).h);
            u.a_2 arrangement = u.i_2.a;
            float spacing = 5;
            u.f_2 horizontalSpacing = new u.f_2(spacing);
            u.f_2 verticalSpacing = new u.f_2(spacing);
            composer.U(806595372);
            // The cached item builder is rebuilt when onSelect's slot holds its upper bit (0x70
            // masked equals 32) or composer.h(content) is true. Otherwise the builder from
            // composer.K() is reused.
            boolean changedArgs = (dirty & 0x70) == 32 | composer.h(content);
            Object remembered = composer.K();
            if (changedArgs || remembered == H.l_2.a) {
                // ContentGrid passes 1 here and 0 to GridSectionRestart, while DiasporaGrid does
                // the reverse. These integers are the only difference between the two grids'
                // builder and restart objects.
                remembered = new GridSectionItems(content, onSelect, 1);
                composer.e0(remembered);
            }
            Function1 gridContent = (Function1) remembered;
            composer.p(false);
            d0.b_2.d(columns, gridModifier, null, null, false, verticalSpacing, horizontalSpacing, null, false, gridContent, composer, 102432768, 156);
        }
        H.r0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new GridSectionRestart(content, onSelect, changed, 0);
        }
    }

    /**
     * Product card: emoji, title and subtitle stacked and clickable through onClick, with focus
     * styling like AllWorldRow's but tinted only with the accent colour. Unlike the other cards it
     * takes no modifier and starts from companion.
     */
    public static final void ContentCard(String emoji, String title, String subtitle, Function0 onClick, H.p_2 composer, int changed) {
        composer.W(1831098111);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(emoji) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(subtitle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onClick) ? 2048 : 1024;
        }
        // 0x493 covers four slots and bit 0. 1170 (2 | 16 | 128 | 1024) means every slot holds its
        // lower bit.
        if ((dirty & 0x493) == 1170 && composer.B()) {
            composer.P();
        } else {
            composer.U(-442989701);
            Object remembered = composer.K();
            t.i_2 interactionSource = (t.i_2) (remembered == H.l_2.a ? n.o_2.l(composer) : remembered);
            composer.p(false);
            W0_2 focused = d0.b_2.m(interactionSource, composer, 6);
            // The background uses the accent at 0.3 when focused and 0.1 otherwise. The border
            // uses the highlight colour or the accent at 0.35.
            long background = ((Boolean) focused.getValue()).booleanValue() ? a0.t_2.b(TvColors.accent, 0.3F) : a0.t_2.b(TvColors.accent, 0.1F);
            long borderColor = ((Boolean) focused.getValue()).booleanValue() ? TvColors.highlight : a0.t_2.b(TvColors.accent, 0.35F);
            float scale = ((Boolean) focused.getValue()).booleanValue() ? 1.05F : 1.0F;
            T.e_2 horizontalAlignment = T.b_2.t;
            u.d_2 verticalArrangement = u.i_2.c;
            T.l_2 companion = T.l_2.a;
            // Scaling starts from companion because there is no caller modifier. The card's size
            // therefore comes only from this chain and from the grid cell around it.
            T.o_2 scaled = T3.a_2.Z(companion, scale);
            float elevation = ((Boolean) focused.getValue()).booleanValue() ? (float) 6 : 0;
            float radius = 8;
            T.o_2 cardModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.e(d1.c_2.f(androidx.compose.foundation.a_2.b(D4.l_2.B(a.a_2.p0(scaled,
                    elevation, z.f_2.a(radius), 0L, 0L, 28), z.f_2.a(radius)), background, a0.o_2.a),
                    ((Boolean) focused.getValue()).booleanValue() ? (float) 2 : 1, borderColor, z.f_2.a(radius)), interactionSource, null, onClick, 252), 4);
            u.s measurePolicy = u.q_2.a(verticalArrangement, horizontalAlignment, composer, 54);
            int keyHash = composer.P_3;
            H.n0_2 localMap = composer.m();
            T.o_2 materialized = T.a_2.d(composer, cardModifier);
            s0.g_2.g.getClass();
            s0.k_2 constructor = s0.f_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            H.d_2.V(composer, s0.f_2.e, measurePolicy);
            H.d_2.V(composer, s0.f_2.d, localMap);
            s0.e_2 setKeyHash = s0.f_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), keyHash)) {
                A.j0_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            H.d_2.V(composer, s0.f_2.c, materialized);
            // dirty & 0xe passes the emoji's slot straight into the text call's first slot. The
            // extra 0xc00 marks the fixed font-size slot.
            i2.P_2.b(emoji, null, 0L, a.a_2.W(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirty & 0xe | 0xc00, 0, 131062);
            u.b_2.a(composer, androidx.compose.foundation.layout.a_2.j(companion, 2));
            // dirty >> 3 & 0xe moves the title's slot (0x70) down into bits 1 to 3. The subtitle
            // call below shifts by 6 to do the same for its slot (0x380).
            i2.P_2.b(title, null, TvColors.highlight, a.a_2.W(9), null, G0.k_2.m, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    null, composer, dirty >> 3 & 0xe | 0x30d80, 3120, 120786);
            i2.P_2.b(subtitle, null, TvColors.textMuted, a.a_2.W(7), null, G0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty >> 6 & 0xe | 0x30d80, 0, 131026);
            composer.p(true);
        }
        H.r0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ContentCardRestart(emoji, title, subtitle, onClick, changed);
        }
    }

    /**
     * Entry point of the picker. It prepares sorted regions, a channel total, a selected region
     * state, a focus requester, a start effect and a back handler, then forwards them with all
     * callbacks into PickerContent. Ten arguments fill changed, and onDismiss and modifier use
     * changed1.
     */
    public static final void CountryPicker(List regions, List pinnedCountryCodes, HashMap channelsByRegionCountry, ArrayList diasporaCountries, ArrayList contentProducts, Function1 onPickCountry,
            Function1 onPickRegion, Function1 onPickDiaspora, Function1 onPickContent, Function1 onTogglePin, Function0 onDismiss, T.o_2 modifier, H.p_2 composer, int changed, int changed1) {
        // Only the list, map and callback arguments are checked. diasporaCountries,
        // contentProducts and modifier are passed on without a check.
        Intrinsics.checkNotNullParameter(regions, "regions");
        Intrinsics.checkNotNullParameter(pinnedCountryCodes, "pinnedCountryCodes");
        Intrinsics.checkNotNullParameter(channelsByRegionCountry, "channelsByRegionCountry");
        Intrinsics.checkNotNullParameter(onPickCountry, "onPickCountry");
        Intrinsics.checkNotNullParameter(onPickRegion, "onPickRegion");
        Intrinsics.checkNotNullParameter(onPickDiaspora, "onPickDiaspora");
        Intrinsics.checkNotNullParameter(onPickContent, "onPickContent");
        Intrinsics.checkNotNullParameter(onTogglePin, "onTogglePin");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.W(-260276161);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(regions) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(pinnedCountryCodes) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(channelsByRegionCountry) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(diasporaCountries) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(contentProducts) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.h(onPickCountry) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.h(onPickRegion) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(onPickDiaspora) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onPickContent) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.h(onTogglePin) ? 536870912 : 268435456;
        }
        // onDismiss takes the first slot of changed1. OR-ing 0x30 marks modifier's slot as
        // settled, so composer.f is never called on modifier.
        int dirty1 = ((changed1 & 6) == 0 ? changed1 | (composer.h(onDismiss) ? 4 : 2) : changed1) | 0x30;
        T.o_2 resultModifier;
        // 0x12492493 is the low-bit mask for ten slots plus bit 0, and 306783378 is 0x12492492,
        // meaning every slot unchanged. The body is skipped only if that holds, changed1 also
        // reads 18 under 0x13, and composer.B() is true.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x13) == 18 && composer.B()) {
            composer.P();
            resultModifier = modifier;
        } else {
            T.l_2 companion = T.l_2.a;
            composer.U(-949341369);
            // The filtered and sorted region list is recomputed only when composer.f(regions) is
            // true or nothing is cached yet. Otherwise the list from composer.K() is reused.
            boolean regionsChanged = composer.f(regions);
            Object rememberedRegions = composer.K();
            H.W_2 empty = H.l_2.a;
            if (regionsChanged || rememberedRegions == empty) {
                ArrayList withChannels = new ArrayList<>();
                Iterator iterator = regions.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Regions with a zero or negative count are dropped. They therefore never
                    // appear, never count toward the total and can never be the initial selection.
                    if (((TvRegion) next).getCount() > 0) {
                        withChannels.add(next);
                    }
                }
                // The order comes from SortComparator(0), and sortedWith returns a new list, so
                // regions itself is left as it is.
                rememberedRegions = CollectionsKt.sortedWith(withChannels, new SortComparator(0));
                composer.e0(rememberedRegions);
            }
            List sortedRegions = (List) rememberedRegions;
            composer.p(false);
            composer.U(-949332115);
            // The total is cached against sortedRegions, so it is summed again only when the
            // sorted list is rebuilt.
            boolean sortedChanged = composer.f(sortedRegions);
            Object rememberedTotal = composer.K();
            if (sortedChanged || rememberedTotal == empty) {
                Iterator iterator = sortedRegions.iterator();
                int total = 0;
                while (iterator.hasNext()) {
                    // For regions with counts 5, 0 and 12, the filter keeps two regions and the
                    // total is 17.
                    total = ((TvRegion) iterator.next()).getCount() + total;
                }
                rememberedTotal = total;
                composer.e0(rememberedTotal);
            }
            int totalChannels = ((Number) rememberedTotal).intValue();
            composer.p(false);
            composer.U(-949321296);
            boolean sortedChangedForSelection = composer.f(sortedRegions);
            Object rememberedSelection = composer.K();
            // Whenever composer.f(sortedRegions) is true, the selection state is rebuilt from the
            // first region. Any region chosen earlier is dropped at that point.
            if (sortedChangedForSelection || rememberedSelection == empty) {
                TvRegion firstRegion = (TvRegion) CollectionsKt.firstOrNull(sortedRegions);
                String code;
                // An empty sorted list, or a first region whose code is null, gives an empty code
                // as the starting selection.
                if (firstRegion == null || (code = firstRegion.getCode()) == null) {
                    code = "";
                }
                rememberedSelection = H.d_2.N(code, H.W_2.m);
                composer.e0(rememberedSelection);
            }
            H.c0_2 selectedRegion = (H.c0_2) rememberedSelection;
            composer.p(false);
            composer.U(-949317522);
            // The focus requester is created once, on the first pass, and kept for as long as this
            // call stays in place. It is shared with the start effect and with PickerContent.
            Object rememberedFocus = composer.K();
            if (rememberedFocus == empty) {
                rememberedFocus = new Y.o_2();
                composer.e0(rememberedFocus);
            }
            Y.o_2 focusRequester = (Y.o_2) rememberedFocus;
            composer.p(false);
            Unit unit = Unit.INSTANCE;
            composer.U(-949308800);
            // The effect object is built once and wraps the same focus requester. Its second
            // argument is null.
            Object rememberedEffect = composer.K();
            if (rememberedEffect == empty) {
                rememberedEffect = new PickerStartEffect(focusRequester, null);
                composer.e0(rememberedEffect);
            }
            Function2 startEffect = (Function2) rememberedEffect;
            composer.p(false);
            // The key is Unit.INSTANCE, a value that never changes between recompositions.
            H.d_2.f(composer, startEffect, unit);
            composer.U(-949306240);
            // dismissFlags is onDismiss's slot from dirty1. A value of 4 means onDismiss changed,
            // so the back action wrapping it is rebuilt.
            int dismissFlags = dirty1 & 0xe;
            boolean dismissChanged = dismissFlags == 4;
            Object rememberedBack = composer.K();
            if (dismissChanged || rememberedBack == empty) {
                rememberedBack = new DelegatingAction(0, onDismiss);
                composer.e0(rememberedBack);
            }
            Function0 onBack = (Function0) rememberedBack;
            composer.p(false);
            // The back action is a DelegatingAction(0, onDismiss) that is kept while onDismiss is
            // unchanged. It is registered with true as the first argument.
            android.support.v4.media.session.b_2.a(true, onBack, composer, 6);
            // onDismiss goes to D4.d_2.c directly, with an R0.t_2(3, false, false) and a
            // PickerContent wrapped by P.c_2.c. 0x1b0 marks the slots of the two arguments built
            // here, and dismissFlags carries onDismiss's slot.
            D4.d_2.c(onDismiss, new R0.t_2(3, false, false),
                    P.c_2.c(-512410168,
                    new PickerContent(companion, sortedRegions, totalChannels, selectedRegion, onPickRegion, channelsByRegionCountry, pinnedCountryCodes, focusRequester, onPickCountry, onTogglePin, diasporaCountries, onPickDiaspora, contentProducts, onPickContent), composer), composer,
                    dismissFlags | 0x1b0, 0);
            // In the body branch the restart records companion, not the caller's modifier. In the
            // skipped branch it records modifier as passed.
            resultModifier = companion;
        }
        H.r0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new CountryPickerRestart(regions, pinnedCountryCodes, channelsByRegionCountry, diasporaCountries, contentProducts, onPickCountry, onPickRegion, onPickDiaspora, onPickContent, onTogglePin, onDismiss, resultModifier, changed, changed1);
        }
    }

    /**
     * Country tile showing a flag, a name and a channel count. onSelect and onTogglePin both reach
     * the click chain, pinned changes its colours and adds a star prefix, and compact shrinks the
     * flag and name. defaults bits 0x40 and 0x80 stand for an omitted modifier and an omitted
     * compact.
     */
    public static final void CountryCard(String flag, String name, int channelCount, boolean pinned, Function0 onSelect, Function0 onTogglePin, T.o_2 modifier, boolean compact,
            H.p_2 composer, int changed, int defaults) {
        composer.W(-1933988639);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(flag) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(name) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(channelCount) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(pinned) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onSelect) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onTogglePin) ? 131072 : 65536;
        }
        // When a default bit is set, the slot is filled with both bits (0x180000 or 0xc00000), so
        // the argument never counts as changed and is not compared.
        int modifierDefault = defaults & 0x40;
        T.o_2 resultModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.f(modifier) ? 1048576 : 524288;
        }
        int compactDefault = defaults & 0x80;
        if (compactDefault != 0) {
            dirty |= 0xc00000;
        } else if ((0xc00000 & changed) == 0) {
            dirty |= composer.g(compact) ? 8388608 : 4194304;
        }
        // 0x492493 covers eight slots. 4793490 is 0x492492, meaning all eight hold their lower
        // bit.
        if ((dirty & 0x492493) == 4793490 && composer.B()) {
            composer.P();
        } else {
            T.l_2 companion = T.l_2.a;
            // Defaults apply only in the body branch: an omitted modifier becomes companion and an
            // omitted compact becomes false.
            if (modifierDefault != 0) {
                resultModifier = companion;
            }
            if (compactDefault != 0) {
                compact = false;
            }
            composer.U(-1775943176);
            Object remembered = composer.K();
            t.i_2 interactionSource = (t.i_2) (remembered == H.l_2.a ? n.o_2.l(composer) : remembered);
            composer.p(false);
            W0_2 focused = d0.b_2.m(interactionSource, composer, 6);
            long background;
            // Focus wins over pinned. A focused pinned card uses the accent background at 0.22,
            // not the fixed pinned colour.
            if ((Boolean) focused.getValue()) {
                background = a0.t_2.b(TvColors.accent, 0.22F);
            } else {
                background = pinned ? a0.o_2.d(4280293898L) : a0.t_2.b(TvColors.surface, 0.55F);
            }
            long borderColor;
            // The border follows the same order: highlight when focused, the fixed pinned colour
            // at 0.55 when pinned, otherwise the outline colour at 0.55.
            if ((Boolean) focused.getValue()) {
                borderColor = TvColors.highlight;
            } else if (pinned) {
                borderColor = a0.t_2.b(a0.o_2.d(4290287414L), 0.55F);
            } else {
                borderColor = a0.t_2.b(TvColors.outline, 0.55F);
            }
            float borderWidth = ((Boolean) focused.getValue()).booleanValue() ? (float) 2 : 1;
            float scale = ((Boolean) focused.getValue()).booleanValue() ? 1.05F : 1.0F;
            float elevation = ((Boolean) focused.getValue()).booleanValue() ? 6 : 0;
            T.e_2 horizontalAlignment = T.b_2.t;
            u.d_2 verticalArrangement = u.i_2.c;
            T.o_2 scaled = T3.a_2.Z(resultModifier, scale);
            float radius = 8;
            // onTogglePin enters twice: through KeyAction(1, onTogglePin) in T.a_2.b, and as the
            // argument before onSelect in the click call, which uses flag 188 instead of the 252
            // the other cards pass.
            T.o_2 cardModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.e(T.a_2.b(d1.c_2.f(androidx.compose.foundation.a_2.b(D4.l_2.B(a.a_2.p0(scaled,
                    elevation, z.f_2.a(radius), 0L, 0L, 28), z.f_2.a(radius)), background, a0.o_2.a), borderWidth, borderColor, z.f_2.a(radius)), new KeyAction(1, onTogglePin)),
                    interactionSource, onTogglePin, onSelect, 188), 4);
            u.s measurePolicy = u.q_2.a(verticalArrangement, horizontalAlignment, composer, 54);
            int keyHash = composer.P_3;
            H.n0_2 localMap = composer.m();
            T.o_2 materialized = T.a_2.d(composer, cardModifier);
            s0.g_2.g.getClass();
            s0.k_2 constructor = s0.f_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            H.d_2.V(composer, s0.f_2.e, measurePolicy);
            H.d_2.V(composer, s0.f_2.d, localMap);
            s0.e_2 setKeyHash = s0.f_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), keyHash)) {
                A.j0_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            H.d_2.V(composer, s0.f_2.c, materialized);
            // The flag text is size 15 when compact and 18 otherwise. dirty & 0xe forwards the
            // flag's own slot.
            i2.P_2.b(flag, null, 0L, a.a_2.W(compact ? 15 : 18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty & 0xe, 0, 131062);
            u.b_2.a(composer, androidx.compose.foundation.layout.a_2.j(companion, 2));
            // A pinned country's name gets a star prefix and a fixed colour. A compact card uses
            // size 8 instead of 9.
            i2.P_2.b(pinned ? "\u2605 ".concat(name) : name, null, pinned ? a0.o_2.d(4293510250L) : TvColors.textPrimary,
                    compact ? a.a_2.W(8) : a.a_2.W(9), null, G0.k_2.m, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                    composer, 196608, 3120, 120786);
            i2.P_2.b(formatCount(channelCount), null, TvColors.textMuted, a.a_2.W(7), null, G0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 200064, 0, 131026);
            composer.p(true);
        }
        H.r0_2 scope = composer.t();
        if (scope != null) {
            // The restart gets compact after the body's defaulting but also gets defaults itself,
            // so a rerun still treats the omitted arguments as defaults.
            scope.d = new CountryCardRestart(flag, name, channelCount, pinned, onSelect, onTogglePin, resultModifier, compact, changed, defaults);
        }
    }

    /**
     * Same layout as ContentGrid for the diaspora list: a four-column grid under a header that has
     * no subtitle.
     */
    public static final void DiasporaGrid(ArrayList diaspora, Function1 onSelect, H.p_2 composer, int changed) {
        composer.W(1090340820);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(diaspora) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onSelect) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            // defaults 2 leaves out the subtitle, so SectionHeader replaces it with null. changed
            // 6 marks only the title's slot as settled.
            SectionHeader("\ud83c\udf10 DIASPORA & ETHNIC", null, composer, 6, 2);
            T.l_2 companion = T.l_2.a;
            u.b_2.a(composer, androidx.compose.foundation.layout.a_2.j(companion, 6));
            // Ceiling division into 4 columns: 7 entries give 2 rows and a height value of 120.
            int rows = (diaspora.size() + 3) / 4;
            w.a_2 columns = new w.a_2(4);
            T.o_2 gridModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.h(companion, 1.0F),
                    ((N0.e_2) a.a_2.y(new N0.e_2(rows * 60), new N0.e_2(60))).h);
            u.a_2 arrangement = u.i_2.a;
            float spacing = 5;
            u.f_2 horizontalSpacing = new u.f_2(spacing);
            u.f_2 verticalSpacing = new u.f_2(spacing);
            composer.U(-772518112);
            boolean changedArgs = (dirty & 0x70) == 32 | composer.h(diaspora);
            Object remembered = composer.K();
            if (changedArgs || remembered == H.l_2.a) {
                // The builder is cached the same way as in ContentGrid, rebuilt when onSelect's
                // slot reads 32 or composer.h(diaspora) is true.
                remembered = new GridSectionItems(diaspora, onSelect, 0);
                composer.e0(remembered);
            }
            Function1 gridContent = (Function1) remembered;
            composer.p(false);
            d0.b_2.d(columns, gridModifier, null, null, false, verticalSpacing, horizontalSpacing, null, false, gridContent, composer, 102432768, 156);
        }
        H.r0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new GridSectionRestart(diaspora, onSelect, changed, 1);
        }
    }

    /**
     * Header row with the title on the left, taking all spare width, and the key hints after it.
     * changed is passed straight to the restart.
     */
    public static final void PickerHeader(int changed, H.p_2 composer) {
        composer.W(1424348736);
        // With no argument slots, the body is skipped only when changed is zero and composer.B()
        // is true.
        if (changed == 0 && composer.B()) {
            composer.P();
        } else {
            T.l_2 companion = T.l_2.a;
            T.o_2 rowModifier = androidx.compose.foundation.layout.a_2.h(companion, 1.0F);
            T.f_2 verticalAlignment = T.b_2.r;
            u.D_2 measurePolicy = u.C_2.a(u.i_2.a, verticalAlignment, composer, 48);
            int keyHash = composer.P_3;
            H.n0_2 localMap = composer.m();
            T.o_2 materialized = T.a_2.d(composer, rowModifier);
            s0.g_2.g.getClass();
            s0.k_2 constructor = s0.f_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            H.d_2.V(composer, s0.f_2.e, measurePolicy);
            H.d_2.V(composer, s0.f_2.d, localMap);
            s0.e_2 setKeyHash = s0.f_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), keyHash)) {
                A.j0_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            H.d_2.V(composer, s0.f_2.c, materialized);
            long titleColor = TvColors.textPrimary;
            long titleSize = a.a_2.W(14);
            G0.k_2 titleWeight = G0.k_2.m;
            long letterSpacing = a.a_2.V(1.5);
            // u.E_2.a(companion, 1.0F) gives the title weight 1, so it takes the row's spare width
            // and the hint text sits at the end.
            i2.P_2.b("PICK WHAT TO WATCH", u.E_2.a(companion, 1.0F), titleColor, titleSize, null, titleWeight, null, letterSpacing, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 12782982, 0, 130896);
            i2.P_2.b("D-pad \u00b7 OK to select \u00b7 \u2605 to pin \u00b7 BACK to close", null, TvColors.textMuted, a.a_2.W(10),
                    null, G0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            composer.p(true);
        }
        H.r0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new PickerHeaderLambda(changed, 1);
        }
    }

    /**
     * One region's section: channel counts grouped by country code, a header with the region's
     * emoji, label and country total, then an eight-column grid built by ChannelGridBuilder. When
     * no country is left after grouping, nothing is drawn.
     */
    public static final void RegionSection(TvRegion region, Map channels, List pinnedCountryCodes, Function1 onPickCountry, Function1 onPickRegion, H.p_2 composer, int changed) {
        composer.W(1681430172);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(region) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(channels) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(pinnedCountryCodes) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onPickCountry) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onPickRegion) ? 16384 : 8192;
        }
        if ((dirty & 0x2493) == 9362 && composer.B()) {
            composer.P();
        } else {
            // The cache below is keyed on this code string and on channels, not on the region
            // object.
            String code = region.getCode();
            composer.U(-1955151289);
            // composer.f is called on both keys with a plain OR, so both comparisons run every
            // time.
            boolean inputsChanged = composer.f(code) | composer.f(channels);
            Object remembered = composer.K();
            H.W_2 empty = H.l_2.a;
            if (inputsChanged || remembered == empty) {
                Sequence entries = CollectionsKt.asSequence((Iterable) channels.entrySet());
                EntryFilter filter = new EntryFilter(3);
                // Which entries survive depends on EntryFilter(3). true keeps the entries that
                // match the predicate.
                Sequence filtered = new FilteringSequence(entries, true, filter);
                // channel counts grouped by normalised country code
                LinkedHashMap grouped = new LinkedHashMap<>();
                for (Iterator iterator = filtered.iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Intrinsics.checkNotNullParameter(entry, "it");
                    // Keys are upper-cased with Locale.ROOT and then trimmed. " us" and "US"
                    // therefore land in the same bucket, and a non-String key fails the cast.
                    String upper = ((String) entry.getKey()).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                    String countryCode = StringsKt.trim((CharSequence) upper).toString();
                    Object value = entry.getValue();
                    Pair pair = new Pair(countryCode, value);
                    String key = (String) pair.getFirst();
                    // LinkedHashMap keeps the order in which each code first appears, so ties in
                    // the sort below start from that order.
                    Object bucket = grouped.get(key);
                    if (bucket == null) {
                        bucket = new ArrayList<>();
                        grouped.put(key, bucket);
                    }
                    ((List) bucket).add(pair);
                }
                ArrayList totals = new ArrayList<>(grouped.size());
                for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                    String key = (String) entry.getKey();
                    Iterator iterator = ((List) entry.getValue()).iterator();
                    int sum = 0;
                    while (iterator.hasNext()) {
                        // Every value must be a Number, or the cast fails. For " us" with 3 and
                        // "US" with 4, the code US gets a total of 7.
                        sum += ((Number) ((Pair) iterator.next()).getSecond()).intValue();
                    }
                    Integer total = sum;
                    totals.add(new Pair(key, total));
                }
                // SortComparator(1) orders the code/total pairs. Only the codes are kept
                // afterwards, so the totals matter only for the order.
                Iterable sorted = CollectionsKt.sortedWith(totals, new SortComparator(1));
                HashSet seen = new HashSet<>();
                ArrayList distinct = new ArrayList<>();
                for (Object item : sorted) {
                    if (seen.add((String) ((Pair) item).getFirst())) {
                        distinct.add(item);
                    }
                }
                ArrayList codes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinct, 10));
                remembered = codes;
                for (Pair pair : (ArrayList<Pair>) distinct) {
                    codes.add((String) pair.getFirst());
                }
                composer.e0(remembered);
            }
            List countries = (List) remembered;
            composer.p(false);
            // With no countries, the restart is stored with variant 0 and the function returns
            // before any header or grid is emitted.
            if (countries.isEmpty()) {
                H.r0_2 scope = composer.t();
                if (scope != null) {
                    scope.d = new RegionSectionRestart(region, channels, pinnedCountryCodes, onPickCountry, onPickRegion, changed, 0);
                }
                return;
            }
            // The emoji comes from the region's code, or from its label when the code is blank.
            String emoji = regionEmoji(region.getCode(), region.getLabel());
            String label = region.getLabel().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(label, "toUpperCase(...)");
            // Trimming removes the leading space that the concatenation leaves when the emoji is
            // empty.
            SectionHeader(StringsKt.trim((CharSequence) (emoji + " " + label)).toString(), n.o_2.e(countries.size(), "\u2014 ", " countries"), composer, 0, 0);
            T.l_2 companion = T.l_2.a;
            u.b_2.a(composer, androidx.compose.foundation.layout.a_2.j(companion, 6));
            // Eight columns and 52 per row: 9 countries give 2 rows and 104, and 8 give 1 row and
            // 52.
            int rows = (countries.size() + 7) / 8;
            w.a_2 columns = new w.a_2(8);
            T.o_2 gridModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.h(companion, 1.0F),
                    ((N0.e_2) a.a_2.y(new N0.e_2(rows * 52), new N0.e_2(52))).h);
            u.a_2 arrangement = u.i_2.a;
            float spacing = 5;
            u.f_2 horizontalSpacing = new u.f_2(spacing);
            u.f_2 verticalSpacing = new u.f_2(spacing);
            composer.U(-1955103399);
            // The grid builder is rebuilt on a change to countries, region, channels or
            // pinnedCountryCodes, or when either callback's slot holds its upper bit.
            boolean changedArgs = composer.h(countries) | composer.h(region) | composer.h(channels) | composer.h(pinnedCountryCodes) | (dirty & 0x1c00) == 2048
                    | (dirty & 0xe000) == 16384;
            Object rememberedGrid = composer.K();
            if (changedArgs || rememberedGrid == empty) {
                ChannelGridBuilder grid = new ChannelGridBuilder(countries, region, channels, pinnedCountryCodes, onPickCountry, onPickRegion);
                composer.e0(grid);
                rememberedGrid = grid;
            }
            Function1 gridContent = (Function1) rememberedGrid;
            composer.p(false);
            d0.b_2.d(columns, gridModifier, null, null, false, verticalSpacing, horizontalSpacing, null, false, gridContent, composer, 102432768, 156);
        }
        H.r0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new RegionSectionRestart(region, channels, pinnedCountryCodes, onPickCountry, onPickRegion, changed, 1);
        }
    }

    /**
     * Chip for one region showing an optional emoji, the code and a channel count. isActive and
     * focus both change its colours, and isActive also changes the code's weight.
     */
    public static final void RegionCard(String code, int channelCount, String emoji, boolean isActive, Function0 onClick, H.p_2 composer, int changed) {
        composer.W(-347275441);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(code) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(channelCount) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(emoji) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(isActive) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        if ((dirty & 0x2493) == 9362 && composer.B()) {
            composer.P();
        } else {
            composer.U(-1146962027);
            Object remembered = composer.K();
            t.i_2 interactionSource = (t.i_2) (remembered == H.l_2.a ? n.o_2.l(composer) : remembered);
            composer.p(false);
            W0_2 focused = d0.b_2.m(interactionSource, composer, 6);
            // Focus has priority: a focused chip uses the accent at 0.25 even when it is active.
            // An inactive chip that is not focused uses a0.t_2.f.
            long background = ((Boolean) focused.getValue()).booleanValue() ? a0.t_2.b(TvColors.accent, 0.25F)
                    : isActive ? a0.t_2.b(TvColors.accent, 0.12F) : a0.t_2.f;
            long borderColor = ((Boolean) focused.getValue()).booleanValue() ? TvColors.highlight
                    : isActive ? a0.t_2.b(TvColors.accent, 0.55F) : a0.t_2.b(TvColors.outline, 0.6F);
            // The text colour is highlight when the chip is active or focused, and textSecondary
            // only when it is neither.
            long textColor = !isActive && !((Boolean) focused.getValue()).booleanValue() ? TvColors.textSecondary : TvColors.highlight;
            T.f_2 verticalAlignment = T.b_2.r;
            u.a_2 arrangement = u.i_2.a;
            u.f_2 spacing = new u.f_2(4);
            T.l_2 companion = T.l_2.a;
            float radius = 10;
            T.o_2 chipModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.e(d1.c_2.f(androidx.compose.foundation.a_2.b(D4.l_2.B(companion,
                    z.f_2.a(radius)), background, a0.o_2.a), 1, borderColor, z.f_2.a(radius)), interactionSource, null, onClick, 252), radius, 6);
            u.D_2 measurePolicy = u.C_2.a(spacing, verticalAlignment, composer, 54);
            int keyHash = composer.P_3;
            H.n0_2 localMap = composer.m();
            T.o_2 materialized = T.a_2.d(composer, chipModifier);
            s0.g_2.g.getClass();
            s0.k_2 constructor = s0.f_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            H.d_2.V(composer, s0.f_2.e, measurePolicy);
            H.d_2.V(composer, s0.f_2.d, localMap);
            s0.e_2 setKeyHash = s0.f_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), keyHash)) {
                A.j0_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            H.d_2.V(composer, s0.f_2.c, materialized);
            composer.U(1617616047);
            // A null or blank emoji is skipped, so the chip then starts with the code.
            if (emoji != null && !StringsKt.isBlank(emoji)) {
                i2.P_2.b(emoji, null, textColor, a.a_2.W(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, dirty >> 6 & 0xe | 0xc00, 0, 131058);
            }
            composer.p(false);
            // isActive picks G0.k_2.l over G0.k_2.k for the code, the only style difference
            // between active and inactive chips apart from colour.
            i2.P_2.b(code, null, textColor, a.a_2.W(11), null, isActive ? G0.k_2.l : G0.k_2.k, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, dirty & 0xe | 0xc00, 0, 131026);
            // The count text is built by n.o_2.g from the middle-dot prefix and formatCount, and
            // drawn in the text colour at 0.75 alpha.
            i2.P_2.b(n.o_2.g("\u00b7 ", formatCount(channelCount)), null, a0.t_2.b(textColor, 0.75F), a.a_2.W(10), null, G0.k_2.k, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            composer.p(true);
        }
        H.r0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new RegionChipRestart(code, channelCount, emoji, isActive, onClick, changed);
        }
    }

    /**
     * Horizontal row of chips built by ChipRowItems from items, the selected index, the selected
     * key and onSelect.
     */
    public static final void FlowChipsRow(List items, int selectedIndex, String selectedKey, Function1 onSelect, H.p_2 composer, int changed) {
        composer.W(1568575732);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(selectedIndex) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(selectedKey) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onSelect) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.B()) {
            composer.P();
        } else {
            T.o_2 rowModifier = androidx.compose.foundation.layout.a_2.h(T.l_2.a, 1.0F);
            u.a_2 arrangement = u.i_2.a;
            u.f_2 spacing = new u.f_2(6);
            u.y_2 contentPadding = androidx.compose.foundation.layout.a_2.a(0.0F, 2, 1);
            composer.U(-1209399452);
            // The row content is rebuilt when the slot of selectedIndex, selectedKey or onSelect
            // holds its upper bit, or when composer.h(items) is true.
            boolean changedArgs = (dirty & 0x70) == 32 | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | composer.h(items);
            Object remembered = composer.K();
            if (changedArgs || remembered == H.l_2.a) {
                remembered = new ChipRowItems(selectedIndex, onSelect, selectedKey, items);
                composer.e0(remembered);
            }
            Function1 rowContent = (Function1) remembered;
            composer.p(false);
            // The row is full width with 6 between chips and padding built from 0 and 2.
            e2.g_2.d(rowModifier, null, contentPadding, false, spacing, null, null, false, rowContent, composer, 24966, 234);
        }
        H.r0_2 scope = composer.t();
        if (scope != null) {
            // ChipRowRestart takes its arguments in a different order from this function, with
            // changed second.
            scope.d = new ChipRowRestart(selectedIndex, changed, onSelect, selectedKey, items);
        }
    }

    /**
     * Title in the accent colour, optionally followed by a subtitle after a 6 gap. Bit 2 of
     * defaults stands for an omitted subtitle.
     */
    public static final void SectionHeader(String title, String subtitle, H.p_2 composer, int changed, int defaults) {
        composer.W(1871894356);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With the default bit set, the subtitle's slot is forced to 0x30 so that composer.f is
        // not called on it.
        int subtitleDefault = defaults & 2;
        String shownSubtitle = subtitle;
        if (subtitleDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.f(subtitle) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            // An omitted subtitle becomes null here, whatever value was passed.
            if (subtitleDefault != 0) {
                shownSubtitle = null;
            }
            T.f_2 verticalAlignment = T.b_2.r;
            T.l_2 companion = T.l_2.a;
            u.D_2 measurePolicy = u.C_2.a(u.i_2.a, verticalAlignment, composer, 48);
            int keyHash = composer.P_3;
            H.n0_2 localMap = composer.m();
            T.o_2 materialized = T.a_2.d(composer, companion);
            s0.g_2.g.getClass();
            s0.k_2 constructor = s0.f_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            H.d_2.V(composer, s0.f_2.e, measurePolicy);
            H.d_2.V(composer, s0.f_2.d, localMap);
            s0.e_2 setKeyHash = s0.f_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), keyHash)) {
                A.j0_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            H.d_2.V(composer, s0.f_2.c, materialized);
            i2.P_2.b(title, null, TvColors.accent, a.a_2.W(8), null, G0.k_2.n, null, a.a_2.V(1.3), null, null, 0L, 0, false, 0, 0,
                    null, null, composer, dirty & 0xe | 0xc30d80, 0, 130898);
            composer.U(-1908792969);
            // Both a null and a blank subtitle leave out the spacer and the second text.
            if (shownSubtitle != null && !StringsKt.isBlank(shownSubtitle)) {
                u.b_2.a(composer, androidx.compose.foundation.layout.a_2.v(companion, 6));
                i2.P_2.b(shownSubtitle, null, TvColors.textSubtle, a.a_2.W(8), null, G0.k_2.k, null, a.a_2.V(0.6), null, null, 0L, 0, false,
                        0, 0, null, null, composer, dirty >> 3 & 0xe | 0xc30d80, 0, 130898);
            }
            composer.p(false);
            composer.p(true);
        }
        H.r0_2 scope = composer.t();
        if (scope != null) {
            // The restart gets shownSubtitle, which is null when the subtitle was omitted,
            // together with defaults.
            scope.d = new SectionHeaderRestart(changed, defaults, title, shownSubtitle);
        }
    }

    /**
     * Pinned countries in a four-column grid built by GridBuilderLambda from the pinned list, the
     * channel map, the focus requester, both callbacks and totalPinnedChannels.
     */
    public static final void PinnedSection(List pinnedCountries, HashMap channelsByCountry, int totalPinnedChannels, Y.o_2 focusRequester, Function1 onChannelClick, Function1 onCountryClick, H.p_2 composer, int changed) {
        composer.W(1195604726);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(pinnedCountries) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(channelsByCountry) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(totalPinnedChannels) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(focusRequester) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onChannelClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onCountryClick) ? 131072 : 65536;
        }
        if ((0x12493 & dirty) == 74898 && composer.B()) {
            composer.P();
        } else {
            SectionHeader("\u2b50 YOUR COUNTRIES", "\u2014 pinned, always visible", composer, 54, 0);
            T.l_2 companion = T.l_2.a;
            u.b_2.a(composer, androidx.compose.foundation.layout.a_2.j(companion, 6));
            // (n + 4) / 4 is the row count for n + 1 cells: 0 pinned give 1 row, 3 give 1 and 4
            // give 2. The grid height is therefore never below one row of 60.
            int rows = (pinnedCountries.size() + 4) / 4;
            w.a_2 columns = new w.a_2(4);
            T.o_2 gridModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.h(companion, 1.0F),
                    ((N0.e_2) a.a_2.y(new N0.e_2(rows * 60), new N0.e_2(60))).h);
            u.a_2 arrangement = u.i_2.a;
            float spacing = 5;
            u.f_2 horizontalSpacing = new u.f_2(spacing);
            u.f_2 verticalSpacing = new u.f_2(spacing);
            composer.U(-196351733);
            // Any changed slot among focusRequester, onChannelClick, onCountryClick and
            // totalPinnedChannels, or a change reported for the list or the map, rebuilds the grid
            // builder.
            boolean changedArgs = composer.h(pinnedCountries) | (dirty & 0x1c00) == 2048 | composer.h(channelsByCountry) | (0xe000 & dirty) == 16384
                    | (0x70000 & dirty) == 131072 | (dirty & 0x380) == 256;
            Object remembered = composer.K();
            if (changedArgs || remembered == H.l_2.a) {
                // totalPinnedChannels reaches only this builder, so its use is decided inside
                // GridBuilderLambda.
                GridBuilderLambda grid = new GridBuilderLambda(pinnedCountries, focusRequester, channelsByCountry, onChannelClick, onCountryClick, totalPinnedChannels);
                composer.e0(grid);
                remembered = grid;
            }
            Function1 gridContent = (Function1) remembered;
            composer.p(false);
            d0.b_2.d(columns, gridModifier, null, null, false, verticalSpacing, horizontalSpacing, null, false, gridContent, composer, 102432768, 156);
        }
        H.r0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new PinnedSectionRestart(pinnedCountries, channelsByCountry, totalPinnedChannels, focusRequester, onChannelClick, onCountryClick, changed);
        }
    }

    /**
     * Converts a two-letter country code to its flag emoji.
     * Anything that is not two letters A-Z gives a white flag.
     */
    public static final String toFlagEmoji(String code) {
        // The code is trimmed before the upper-case conversion, so " de " is accepted and becomes
        // DE.
        String upperCase = StringsKt.trim((CharSequence) code).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // Empty, one-letter and three-letter codes fail this length check and get the same
        // fallback as bad characters.
        if (upperCase.length() == 2) {
            for (int i = 0; i < upperCase.length(); i++) {
                char charAt = upperCase.charAt(i);
                // '[' is the character right after 'Z', so this rejects anything outside A to Z,
                // including digits and letters with accents.
                if ('A' > charAt || charAt >= '[') {
                    return "\ud83c\udff3";
                }
            }
            // 'A' + 127397 is the first regional indicator symbol
            StringBuilder flagBuilder = new StringBuilder();
            // For DE, 'D' is 68 and gives code point 127465, and 'E' gives 127466. The two code
            // points are appended in order.
            flagBuilder.appendCodePoint(upperCase.charAt(0) + 127397);
            flagBuilder.appendCodePoint(upperCase.charAt(1) + 127397);
            return flagBuilder.toString();
        }
        return "\ud83c\udff3";
    }

    /**
     * Shortens channel counts for labels. Values under 1000, negatives included, come back as
     * plain digits, so -5 gives "-5".
     */
    public static final String formatCount(int i) {
        String s;
        // From 10000 up, the count is divided by 1000 with one decimal: 12345 gives 12.3k and
        // 10000 gives 10.0k. The default locale decides the decimal separator.
        if (i >= 10000) {
            s = String.format("%.1fk", Arrays.copyOf(new Object[]{Double.valueOf(i / 1000.0)}, 1));
        } else if (i >= 1000) {
            // From 1000 to 9999 the default locale's grouping is used, so 1234 gives 1,234 in an
            // English locale.
            s = NumberFormat.getIntegerInstance().format(i);
            Intrinsics.checkNotNullExpressionValue(s, "format(...)");
        } else {
            // Below 1000 the value is returned as plain digits.
            s = String.valueOf(i);
        }
        return s;
    }

    /** Picks an emoji for a region from its code, or from its label when the code is blank. */
    public static final String regionEmoji(String code, String label) {
        // The code wins unless it is blank. Lower-casing with Locale.ROOT means the checks below
        // only need lower-case literals.
        String key = (StringsKt.isBlank(code) ? label : code).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
        // The checks run in order and the first match wins: keys starting with eu or containing
        // europe, then america or exactly us, latam or canada, then mena, arab or middle, then
        // asia or exactly india, china or japan, then africa, then oceania or exactly au or nz,
        // else the fallback. "eurasia" therefore takes the first branch, never the asia one.
        return !StringsKt.startsWith(key, "eu", false) && !StringsKt.contains(key, "europe", false)
                ? !StringsKt.contains(key, "america", false) && !key.equals("us") && !key.equals("latam") && !key.equals("canada")
                ? !StringsKt.contains(key, "mena", false) && !StringsKt.contains(key, "arab", false) && !StringsKt.contains(key, "middle", false)
                ? !StringsKt.contains(key, "asia", false) && !key.equals("india") && !key.equals("china") && !key.equals("japan")
                ? StringsKt.contains(key, "africa", false) ? "\ud83e\udd81"
                : !StringsKt.contains(key, "oceania", false) && !key.equals("au") && !key.equals("nz") ? "\ud83c\udf10"
                : "\ud83d\udc28" : "\ud83c\udfef" : "\ud83d\udd4c" : "\ud83c\udf0e" : "\ud83c\uddea\ud83c\uddfa";
    }
}
