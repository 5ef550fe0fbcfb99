/*
 * Continuation frame for LiveGuideViewModel.fetchEpgForChannels. Its fields hold that function's
 * maps, iterator, time and result between steps, and v re-enters the function with this frame
 * after storing the value it resumed with.
 */
package app.home;

import java.util.HashMap;
import java.util.Iterator;

public final class LoadChannelsContinuation extends J3.c_2 {
    public LiveGuideViewModel savedViewModel;
    public HashMap entries;
    public HashMap results;
    public Iterator iterator;
    public long timeMillis;
    public Object result;
    public int label;
    public final LiveGuideViewModel this$0;

    public LoadChannelsContinuation(LiveGuideViewModel liveGuideViewModel, J3.c_2 continuation) {
        super(continuation);
        this.this$0 = liveGuideViewModel;
    }

    @Override
    public final Object v(Object obj) {
        this.result = obj;
        // Only the top bit of label is set here; its lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the second argument; the state the function needs comes through this
        // frame.
        return LiveGuideViewModel.fetchEpgForChannels(this.this$0, null, this);
    }
}
