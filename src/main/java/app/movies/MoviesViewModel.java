/*
 * Holds the movies screen state as a StateFlow that starts at InitialState, and launches
 * MoviesLoader(this).load in the view model scope as soon as it is constructed. toReadyState
 * converts a MoviesResponse into a ReadyState. It drops categories and featured entries for which
 * ContentFilter.isAdultBucket returns true, runs the movies through ContentFilter.filterMovies,
 * and maps each remaining card to a Movie. The mutable state stays private in use and is exposed
 * read-only as stateFlow.
 */
package app.movies;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.api.ContentFilter;
import app.api.TvApi;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

import com.lanvetec.tv.data.models.MoviesResponse;
import com.lanvetec.tv.data.models.TvMovieCard;
import com.lanvetec.tv.data.models.TvMovieCategory;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

public final class MoviesViewModel extends ViewModel {
    public final TvApi api;
    /**
     * Backing state, and stateFlow is its read-only view.
     */
    public final MutableStateFlow<MoviesUiState> state;
    public final StateFlow<MoviesUiState> stateFlow;
    public final int pageSize;
    /**
     * Handle to the launched load coroutine, kept so that a later load can cancel it.
     */
    public Job job;

    public MoviesViewModel(TvApi api) {
        super();
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
        this.state = StateFlowKt.MutableStateFlow(InitialState.INSTANCE);
        this.stateFlow = FlowKt.asStateFlow(this.state);
        this.pageSize = 100;
        // Cancel any running load before starting a new one.
        Job previousJob = this.job;
        if (previousJob != null) {
            previousJob.cancel((CancellationException) null);
        }
        // Starts with CoroutineStart.DEFAULT, so the load is scheduled at once and is cancelled
        // when the view model scope is cleared.
        this.job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MoviesLoader(this).load(continuation));
    }

    /**
     * Each output list keeps the response order. For example, categories A and B where
     * isAdultBucket(B) is true yield a single MovieCategory for A with A's count.
     */
    public final ReadyState toReadyState(MoviesResponse moviesResponse, String selectedCategory) {
        Iterable<TvMovieCategory> categories = moviesResponse.getCategories();
        ArrayList<TvMovieCategory> visibleCategories = new ArrayList<>();
        for (TvMovieCategory category : categories) {
            if (!ContentFilter.INSTANCE.isAdultBucket(category.getName())) {
                visibleCategories.add(category);
            }
        }
        // Presized to the filtered count, since each kept category maps to exactly one
        // MovieCategory.
        ArrayList arrayList = new ArrayList(visibleCategories.size());
        for (TvMovieCategory tvMovieCategory : visibleCategories) {
            arrayList.add(new MovieCategory(tvMovieCategory.getName(), tvMovieCategory.getCount()));
        }
        Iterable<TvMovieCategory> featured = moviesResponse.getFeatured();
        ArrayList<TvMovieCategory> visibleFeatured = new ArrayList<>();
        for (TvMovieCategory category : featured) {
            if (!ContentFilter.INSTANCE.isAdultBucket(category.getName())) {
                visibleFeatured.add(category);
            }
        }
        // Built the same way as the category list, from the featured entries that survive the
        // filter.
        ArrayList arrayList2 = new ArrayList(visibleFeatured.size());
        for (TvMovieCategory tvMovieCategory2 : visibleFeatured) {
            arrayList2.add(new MovieCategory(tvMovieCategory2.getName(), tvMovieCategory2.getCount()));
        }
        // Movie filtering is left entirely to ContentFilter.filterMovies, and each result element
        // is then cast to TvMovieCard.
        ArrayList arrayList3 = ContentFilter.INSTANCE.filterMovies(moviesResponse.getMovies());
        ArrayList arrayList4 = new ArrayList(arrayList3.size());
        Iterator it = arrayList3.iterator();
        while (it.hasNext()) {
            TvMovieCard tvMovieCard = (TvMovieCard) it.next();
            int id = tvMovieCard.getId();
            String name = tvMovieCard.getName();
            String poster = tvMovieCard.getPoster();
            // Converts the card rating to float, the type Movie stores.
            float rating = (float) tvMovieCard.getRating();
            String ext = tvMovieCard.getExt();
            // Blank extensions fall back to mp4.
            if (StringsKt.isBlank(ext)) {
                // For example, an ext of "  " becomes "mp4", while "mkv" is kept as is.
                ext = "mp4";
            }
            arrayList4.add(new Movie(id, name, poster, rating, ext, tvMovieCard.getCat()));
        }
        // The new state starts with an empty query and isFetchingMore set to false. hasMore and
        // nextOffset are copied from the response.
        return new ReadyState(arrayList, arrayList2, selectedCategory, arrayList4, "", false, moviesResponse.getHasMore(), moviesResponse.getNextOffset());
    }
}
