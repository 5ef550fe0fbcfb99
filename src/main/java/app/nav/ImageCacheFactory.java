package app.nav;

import com.lanvetec.tv.LanvetecApp;

import kotlin.jvm.functions.Function0;

/**
 * Factory callback of the image loader; kind 0 creates the memory cache and any other kind the
 * disk cache. Every call creates a new object and does not cache it.
 */
public final class ImageCacheFactory implements Function0 {
    public final int kind;
    public final LanvetecApp app;

    public ImageCacheFactory(LanvetecApp lanvetecApp, int kind) {
        this.kind = kind;
        this.app = lanvetecApp;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LanvetecApp.memoryCache(this.app);
            default:
                return LanvetecApp.diskCache(this.app);
        }
    }
}
