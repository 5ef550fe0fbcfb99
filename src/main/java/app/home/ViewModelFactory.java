package app.home;

import app.epg.ui.LiveTvViewModel;

import com.lanvetec.tv.LanvetecApp;

import app.api.AuthStore;
import app.api.TvApi;
import app.store.LivePayloadStore;
import app.pairing.PairingViewModel;

/**
 * View model factory; {@link #kind} selects which view model is built from the API client and
 * the given source object.
 */
public final class ViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final int kind;
    public final TvApi api;
    public final Object source;

    /**
     * The argument order differs from the field order: kind comes last.
     */
    public ViewModelFactory(TvApi api, Object source, int kind) {
        this.kind = kind;
        this.api = api;
        this.source = source;
    }

    @Override
    public final androidx.lifecycle.ViewModel create(Class modelClass) {
        // modelClass is ignored and kind alone decides. Kinds 0 and 1 need source to be the
        // LanvetecApp, and any other kind needs an AuthStore; otherwise the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                LivePayloadStore defaultLive = ((LanvetecApp) this.source).getLivePayloadStore();
                return new LiveGuideViewModel(this.api, defaultLive);
            case 1:
                LivePayloadStore defaultLive2 = ((LanvetecApp) this.source).getLivePayloadStore();
                return new LiveTvViewModel(this.api, defaultLive2);
            default:
                return new PairingViewModel(this.api, (AuthStore) this.source);
        }
    }
}
