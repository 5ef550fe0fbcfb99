/*
 * Function object whose body, v, calls two members of the client from
 * HttpClientHolder.getHttpClient() and returns A_2.a. The p method builds a fresh instance through
 * t and then runs v on it.
 */
package app.player;

import D3.A_2;

import b4.x_2;

public final class PlaybackStartLambda extends J3.i_2 implements Q3.e_2 {

    @Override
    public final H3.d_2 t(H3.d_2 continuation, Object obj) {
        // The obj argument is not used; the new instance carries only the given continuation.
        return new PlaybackStartLambda(2, continuation);
    }

    @Override
    public final Object p(Object obj, Object continuation) {
        x_2 coroutineScope = (x_2) obj;
        PlaybackStartLambda playbackStartLambda = (PlaybackStartLambda) t((H3.d_2) continuation, coroutineScope);
        A_2 unit = A_2.a;
        playbackStartLambda.v(unit);
        return unit;
    }

    public PlaybackStartLambda(int i, H3.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object v(Object obj) {
        D3.a_2.f(obj);
        HttpClientHolder.getHttpClient().h.b();
        HttpClientHolder.getHttpClient().i.v();
        return A_2.a;
    }
}
