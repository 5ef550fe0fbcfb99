/*
 * Holds two P.b_2 wrappers that the static block builds once at class load: one wraps
 * LanguageHeaderItem.INSTANCE and the other wraps AnimatedMessageContent.INSTANCE, each with its
 * own fixed integer key.
 */
package app.epg.ui;

public abstract class ComposableSingletons {

    public static final P.b_2 firstLambda;
    public static final P.b_2 secondLambda;

    static {
        LanguageHeaderItem languageHeaderItem = LanguageHeaderItem.INSTANCE;
        firstLambda = new P.b_2(-415243032, languageHeaderItem, false);
        AnimatedMessageContent animatedMessageContent = AnimatedMessageContent.INSTANCE;
        secondLambda = new P.b_2(982028479, animatedMessageContent, false);
    }

    public ComposableSingletons() {
    }

}
