/*
 * Keeps the home screen state in a flow that starts as LoadingState and exposes it wrapped in
 * e4.M_2. The constructor at once launches InitialLoadSuspendLambda in the scope from
 * androidx.lifecycle.J_2.i. selectIndex acts only on a ReadyState, replacing the selected channel
 * and its grid programme list. updateLanguages calls e(null) on the running loadJob, groups
 * favourite ids by xmltvId, and launches FetchEpgSuspendLambda with the distinct xmltv ids and
 * that grouping. The new job is stored back in loadJob.
 */
package app.epg.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeViewModel extends androidx.lifecycle.O_2 {
    public final L2.p_2 api;
    public final M2.g_2 livePayloadStore;
    public b4.C_2 loadJob;
    public b4.C_2 pendingJob;
    public final e4.M_2 state;
    public final e4.c0_2 stateFlow;

    public HomeViewModel(L2.p_2 api, M2.g_2 livePayloadStore) {
        R3.k_2.f(api, "api");
        R3.k_2.f(livePayloadStore, "livePayloadStore");
        this.api = api;
        this.livePayloadStore = livePayloadStore;
        e4.c0_2 initialFlow = e4.S_2.c(LoadingState.INSTANCE);
        this.stateFlow = initialFlow;
        this.state = new e4.M_2(initialFlow);
        b4.z_2.v(androidx.lifecycle.J_2.i(this), null, null, new InitialLoadSuspendLambda(this, null), 3);
    }

    /**
     * Returns early unless the current value is a ReadyState whose selectedChannelId differs from
     * index; a null selectedChannelId counts as different.
     */
    public final void selectIndex(int index) {
        e4.c0_2 flow = this.stateFlow;
        Object value = flow.getValue();
        ReadyState readyState = null;
        if (value instanceof ReadyState) {
            readyState = (ReadyState) value;
        }
        if (readyState == null) {
            return;
        }
        Integer num = readyState.selectedChannelId;
        if (num != null && num.intValue() == index) {
            return;
        }
        List list = (List) readyState.gridEpg.get(Integer.valueOf(index));
        if (list == null) {
            // A channel with no gridEpg entry gets E3.y_2.h as its list.
            list = E3.y_2.h;
        }
        List list2 = list;
        ReadyState readyStateCopy = ReadyState.copy(readyState, null, null, index, list2, null, 927);
        flow.getClass();
        flow.l(null, readyStateCopy);
    }

    public final void updateLanguages(List list) {
        b4.i0_2 job = this.loadJob;
        if (job != null) {
            // This runs before the empty check, so an empty list still reaches the previous job,
            // while loadJob itself stays set.
            job.e(null);
        }
        if (list.isEmpty()) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (FavoriteEntry favoriteEntry : (List<FavoriteEntry>) list) {
            String xmltvId = favoriteEntry.xmltvId;
            // Entries without an xmltvId produce no pair and are dropped.
            D3.j_2 pair = xmltvId != null ? new D3.j_2(favoriteEntry.id, xmltvId) : null;
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        Map idsByChannel = E3.E_2.C0(arrayList);
        if (idsByChannel.isEmpty()) {
            return;
        }
        // Group channel ids by their xmltv id
        HashMap map = new HashMap();
        Iterator it = idsByChannel.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            int iIntValue = ((Number) entry.getKey()).intValue();
            String value = (String) entry.getValue();
            // Example: ids 5 and 7 that both have xmltvId "x1" end up as {"x1": [5, 7]}, in the
            // iteration order of idsByChannel.
            Object obj = map.get(value);
            if (obj == null) {
                obj = new ArrayList();
                map.put(value, obj);
            }
            ((List) obj).add(Integer.valueOf(iIntValue));
        }
        Set setKeySet = map.keySet();
        R3.k_2.e(setKeySet, "<get-keys>(...)");
        // keys holds each distinct xmltv id once, and its order follows the HashMap key set.
        List keys = E3.p_2.X0((Iterable) setKeySet);
        this.loadJob = b4.z_2.v(androidx.lifecycle.J_2.i(this), null, null, new FetchEpgSuspendLambda(keys, map, this, null), 3);
    }
}
