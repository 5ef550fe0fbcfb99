/*
 * Holds the screen's UiState in a MutableStateFlow and also exposes it as uiState, a read-only
 * view of that same flow. Construction seeds InitialState and at once calls load, which launches
 * SeriesCategoryLoader, given this view model, in viewModelScope. load can be called again later.
 * cleanTitle is a static helper that normalises a show title string.
 */
package app.series;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.api.TvApi;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShowListViewModel extends ViewModel {
    public final TvApi api;
    public final MutableStateFlow<UiState> state;
    public final StateFlow<UiState> uiState;

    public ShowListViewModel(TvApi api) {
        super();
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
        // state has to hold InitialState before the loader is launched with this, so the
        // coroutine never sees it unset.
        state = StateFlowKt.MutableStateFlow(InitialState.INSTANCE);
        // uiState reflects every value written to state, because it wraps the same flow instead of
        // copying it.
        uiState = FlowKt.asStateFlow(state);
        load();
    }

    // Loads the shows again (the error state's retry); the loader publishes the loading state first.
    public final void load() {
        // Each call starts another coroutine in viewModelScope, which androidx cancels when the
        // view model is cleared; nothing here cancels an earlier load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeriesCategoryLoader(this));
    }

    // Removes marker symbols and short "CODE|" / "CODE-CODE|" prefixes, then collapses runs of whitespace
    public static final String cleanTitle(ShowListViewModel viewModel, String input) {
        viewModel.getClass();
        Pattern symbols = Pattern.compile("[\u2726\u25cf\u26ab\u26aa\u25c9\u25c6\u25c7\u25b6\u25ba]");
        Intrinsics.checkNotNullExpressionValue(symbols, "compile(...)");
        Intrinsics.checkNotNullParameter(input, "input");
        // Symbols go first, so a title that begins with a marker still has its code at the very
        // start, where the anchored prefix patterns need it.
        String withoutSymbols = symbols.matcher(input).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(withoutSymbols, "replaceAll(...)");
        // Anchored at the start and limited to uppercase letters or digits, so a leading space or
        // a lowercase code blocks the match; " US| X" ends as "US| X".
        Pattern codePrefix = Pattern.compile("^[A-Z0-9]{2,5}\\|\\s*");
        Intrinsics.checkNotNullExpressionValue(codePrefix, "compile(...)");
        String withoutCode = codePrefix.matcher(withoutSymbols).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(withoutCode, "replaceAll(...)");
        // Runs after the single-code pattern, so "AB|CD-EF| Title" loses both prefixes, while
        // "UK-US| News" matches only here and becomes "News".
        Pattern pairPrefix = Pattern.compile("^[A-Z0-9]{2,5}-[A-Z0-9]{2,5}\\|\\s*");
        Intrinsics.checkNotNullExpressionValue(pairPrefix, "compile(...)");
        String withoutPair = pairPrefix.matcher(withoutCode).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(withoutPair, "replaceAll(...)");
        Pattern whitespace = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(whitespace, "compile(...)");
        String collapsed = whitespace.matcher(withoutPair).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(collapsed, "replaceAll(...)");
        return StringsKt.trim((CharSequence) collapsed).toString();
    }
}
