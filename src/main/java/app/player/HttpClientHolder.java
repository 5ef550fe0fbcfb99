/*
 * Shares one OkHttpClient, built with its no-argument constructor on the lazy's first getValue()
 * and reused by every later caller.
 */
package app.player;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

public abstract class HttpClientHolder {
    public static final Lazy<OkHttpClient> httpClientLazy = LazyKt.lazy(OkHttpClient::new);

    public static OkHttpClient getHttpClient() {
        return httpClientLazy.getValue();
    }
}
