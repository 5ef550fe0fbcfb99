/*
 * Holds everything a full screen needs: API, playback and account objects, an ad source, and three
 * callbacks. Each call hands them to either HomeUi.HomeScreen or LiveTvKt.liveTvScreen. Kind is
 * set by the constructor used rather than passed in. Both targets receive the arguments in the
 * same order: flags, composer, adState, controls, channelState, playbackState, onFullscreen,
 * onBack, onRetry.
 */
package app.home;

import app.api.AccountStatusRepository;
import app.api.PlaybackState;
import app.api.TvApi;
import app.epg.ui.LiveTvKt;
import app.nav.HomeSource;

public final class PlayerComposable implements Q3.e_2 {
    public final int kind;
    public final TvApi channelState;
    public final PlaybackState playbackState;
    public final AccountStatusRepository controls;
    public final Q3.c_2 onBack;
    public final Q3.a_2 onFullscreen;
    public final Q3.c_2 onRetry;
    public final HomeSource adState;
    public final int changedFlags;

    /**
     * This constructor always sets kind 1, which leads to liveTvScreen. It tells apart from the
     * other constructor by its parameter types: a two-argument-free callback comes fourth-to-last
     * here, but second-to-last there.
     */
    public PlayerComposable(TvApi channels, PlaybackState playback, AccountStatusRepository config, Q3.c_2 onBack, Q3.a_2 onWatch, Q3.c_2 onRetry, HomeSource ads, int changedFlags) {
        this.kind = 1;
        this.channelState = channels;
        this.playbackState = playback;
        this.controls = config;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.adState = ads;
        this.onFullscreen = onWatch;
        this.changedFlags = changedFlags;
    }

    /**
     * This constructor always sets kind 0, which leads to HomeScreen. function1 becomes onBack,
     * function12 becomes onRetry, and the trailing function0 becomes onFullscreen.
     */
    public PlayerComposable(TvApi channels, PlaybackState playback, AccountStatusRepository config, Q3.c_2 function1, Q3.c_2 function12, HomeSource ads, Q3.a_2 function0, int i) {
        this.kind = 0;
        this.channelState = channels;
        this.playbackState = playback;
        this.controls = config;
        this.onBack = function1;
        this.onFullscreen = function0;
        this.onRetry = function12;
        this.adState = ads;
        this.changedFlags = i;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                H.p_2 composer = (H.p_2) obj;
                ((Integer) obj2).getClass();
                // The flags have 1 OR-ed in and pass through H.d_2.Z, and that result is passed
                // first, ahead of the composer.
                HomeUi.HomeScreen(H.d_2.Z(this.changedFlags | 1), composer, this.adState, this.controls, this.channelState, this.playbackState, this.onFullscreen, this.onBack, this.onRetry);
                return D3.A_2.a;
            default:
                H.p_2 composer2 = (H.p_2) obj;
                ((Integer) obj2).getClass();
                LiveTvKt.liveTvScreen(H.d_2.Z(this.changedFlags | 1), composer2, this.adState, this.controls, this.channelState, this.playbackState, this.onFullscreen, this.onBack, this.onRetry);
                return D3.A_2.a;
        }
    }
}
