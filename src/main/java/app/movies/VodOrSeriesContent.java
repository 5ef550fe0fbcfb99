/*
 * Replays one of two detail composables with stored arguments. Mode 0 treats response as a
 * VodInfoResponse and data as a String, then calls UiHelpers.MovieDetailsContent. Any other mode
 * treats response as a TvApi and data as a SeriesInfoResponse, then calls
 * SeriesDetailScreens.SeriesDetailContent. Both get index, flag, onDismiss, content, onAction, the
 * composer and the adjusted flags.
 */
package app.movies;

import kotlin.Unit;

import com.lanvetec.tv.data.models.SeriesInfoResponse;
import com.lanvetec.tv.data.models.VodInfoResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.api.TvApi;
import app.detail.SeriesDetailScreens;
import app.ui.UiHelpers;

public final class VodOrSeriesContent implements Function2 {
    public final int mode;
    /**
     * Typed as Object so it can hold either a VodInfoResponse or a TvApi, and a mismatch with mode
     * throws ClassCastException at invoke.
     */
    public final Object response;
    public final int index;
    /**
     * Either a String or a SeriesInfoResponse, depending on mode.
     */
    public final Object data;
    public final boolean flag;
    public final Function0 onDismiss;
    public final Function2 content;
    public final Function0 onAction;
    public final int flags;

    public VodOrSeriesContent(Object response, int index, Object data, boolean flag, Function0 onDismiss, Function2 content, Function0 onAction, int flags, int mode) {
        this.mode = mode;
        this.response = response;
        this.index = index;
        this.data = data;
        this.flag = flag;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                H.p_2 composer = (H.p_2) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 of flags before H.d_2.Z. For example, 2 becomes 3.
                int changed = H.d_2.Z(this.flags | 1);
                UiHelpers.MovieDetailsContent((VodInfoResponse) this.response, this.index, (String) this.data, this.flag, this.onDismiss, this.content, this.onAction, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                H.p_2 composer = (H.p_2) obj;
                ((Integer) obj2).intValue();
                int changed = H.d_2.Z(this.flags | 1);
                // Same argument order as mode 0, with different types in the response and data
                // slots.
                SeriesDetailScreens.SeriesDetailContent((TvApi) this.response, this.index, (SeriesInfoResponse) this.data, this.flag, this.onDismiss, this.content, this.onAction, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
