/*
 * Stateless item content that draws the fixed heading "LANGUAGE" in the accent color, using the
 * theme's label style, a strong font weight and letter spacing from Units.sp(1.4).
 */
package app.epg.ui;

import core.Unit;
import functions.Function3;
import internal.Checks;
import androidx.compose.foundation.lazy.LazyItemScope;
import runtime.Composer;

public final class LanguageHeaderItem implements Function3 {
    /**
     * One instance serves every use because the item keeps no state.
     */
    public static final LanguageHeaderItem INSTANCE = new LanguageHeaderItem();

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope scope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Checks.checkParameter(scope, "$this$item");
        // Skipped only when the flags masked with 17 equal 16 and the composer allows skipping.
        if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
            long accentColor = theme.Colors.accent;
            text.TextStyle labelStyle = ((material.Typography) composer.consume(material.TypographyLocals.local)).label;
            font.FontWeight fontWeight = font.FontWeight.strong;
            long letterSpacing = units.Units.sp(1.4d);
            // The heading text is fixed and does not come from any argument.
            material.Texts.Text("LANGUAGE", androidx.compose.foundation.layout.a_2.p(ui.EmptyModifier.INSTANCE, 6, 0.0f, 0.0f, 13), accentColor, 0L, null, fontWeight, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 12779574, 0, 65368);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
