package app.player;

public abstract class HttpClientHolder {
    public static final D3.o_2 httpClientLazy = D3.a_2.d(new K4.b_2(5));

    /**
     * Every player built in PlayerUtils gets its HTTP client through this one static holder.
     */
    public static v4.r_2 getHttpClient() {
        return (v4.r_2) httpClientLazy.getValue();
    }
}
