/*
 * Reads and changes the pinned codes kept in the country store. Each writer except clearPinned
 * upper-cases its code with Locale.ROOT and trims it, then passes an edit block to
 * PreferencesKt.edit. The blocks parse the current entry with parseCsv and write a comma-joined
 * string back under pinnedKey. Reading goes through two flows created once in the constructor, the
 * second built over the first; the getters return those same instances.
 */
package app.api;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;

/**
 * Holds the ordered pinned codes as one comma-joined preferences entry in the country store. It
 * exposes them through pinnedCodesFlow and primaryCountryFlow.
 */
public final class PinnedRepository extends PinnedCountries {
    public final MultiSourceFlow primaryCountryFlow;
    public final Context context;
    public final Preferences.Key<String> pinnedKey;
    public final TransformingFlow pinnedCodesFlow;

    /* Splits the stored comma-separated value into trimmed, non-empty entries. */
    public static final List parseCsv(PinnedRepository repository, String str) {
        List arrayList;
        if (str != null) {
            // Limit 0 keeps every piece, including empties from ",," or a trailing comma, which
            // the filter below drops: " US, ,FR," becomes ["US", "FR"].
            Iterable parts = StringsKt.split(str, new String[]{","}, false, 0);
            List arrayList2 = new ArrayList();
            for (String str2 : (Iterable<String>) parts) {
                arrayList2.add(StringsKt.trim((CharSequence) str2).toString());
            }
            arrayList = new ArrayList();
            for (Object str3 : arrayList2) {
                // Emptiness is checked after trimming, so pieces made only of spaces are dropped
                // as well.
                if (((String) str3).length() > 0) {
                    arrayList.add(str3);
                }
            }
        } else {
            arrayList = null;
        }
        // Callers never receive null. An absent entry yields an empty list.
        return arrayList != null ? arrayList : CollectionsKt.emptyList();
    }

    public final Object addPinned(String code, Continuation completion) {
        Locale locale = Locale.ROOT;
        // Locale.ROOT makes the upper-casing independent of the device's language setting, so the
        // same input maps to the same stored code on any device.
        String upperCase = code.toUpperCase(locale);
        String item = StringsKt.trim((CharSequence) upperCase).toString();
        // A code that is blank after trimming returns Unit without opening an edit, so no empty
        // entry is added.
        if (item.length() == 0) {
            return Unit.INSTANCE;
        }
        Object result = PreferencesKt.edit(CountryStoreKt.getCountryStore(this.context), new AddPinnedAction(this, item, null), completion);
        // The suspension marker passes through unchanged; any other result becomes Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final Object moveToFront(String code, Continuation completion) {
        Locale locale = Locale.ROOT;
        String upperCase = code.toUpperCase(locale);
        String item = StringsKt.trim((CharSequence) upperCase).toString();
        // Same normalization and blank check as addPinned, applied before the edit runs.
        if (item.length() == 0) {
            return Unit.INSTANCE;
        }
        Object result = PreferencesKt.edit(CountryStoreKt.getCountryStore(this.context), new PinToFrontAction(this, item, null), completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final Object clearPinned(Continuation completion) {
        Object result = PreferencesKt.edit(CountryStoreKt.getCountryStore(this.context), new ClearPinnedAction(this, null), completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final Object removePinned(String code, Continuation completion) {
        Locale locale = Locale.ROOT;
        String upperCase = code.toUpperCase(locale);
        String item = StringsKt.trim((CharSequence) upperCase).toString();
        // There is no blank check here. A blank code still runs an edit, which rewrites the list
        // with nothing removed, since parseCsv never returns empty entries.
        Object result = PreferencesKt.edit(CountryStoreKt.getCountryStore(this.context), new RemovePinnedAction(this, item, null), completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public PinnedRepository(Context context) {
        this.context = context;
        // The key that AddPinnedAction, PinToFrontAction, RemovePinnedAction and ClearPinnedAction
        // all read or write.
        this.pinnedKey = new Preferences.Key<>("pinned_csv");
        Flow flow = CountryStoreKt.getCountryStore(context).getData();
        this.pinnedCodesFlow = new TransformingFlow(flow, this, 0);
        // primaryCountryFlow is built on pinnedCodesFlow, not directly on the store's data flow.
        this.primaryCountryFlow = new MultiSourceFlow(0, pinnedCodesFlow);
    }

    @Override
    public final Flow<List<String>> getPinnedCodes() {
        return (Flow) this.pinnedCodesFlow;
    }

    @Override
    public final Flow<String> getPrimaryCountry() {
        return (Flow) this.primaryCountryFlow;
    }
}
