package app.movies;

import androidx.lifecycle.J_2;
import androidx.lifecycle.ViewModel;

import app.api.ContentFilter;
import app.api.TvApi;

import b4.C_2;
import b4.i0_2;
import b4.z_2;

import com.lanvetec.tv.data.models.MoviesResponse;
import com.lanvetec.tv.data.models.TvMovieCard;
import com.lanvetec.tv.data.models.TvMovieCategory;

import e4.M_2;
import e4.S_2;
import e4.c0_2;

import R3.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Starts the first load in its constructor and keeps the running load in job.
 */
public final class MoviesViewModel extends ViewModel {
    public final TvApi api;
    public final c0_2 mutableState;
    public final M_2 stateFlow;
    public final int pageSize;
    public C_2 job;

    public MoviesViewModel(TvApi api) {
        super();
        Intrinsics.f(api, "api");
        this.api = api;
        this.mutableState = S_2.c(InitialState.INSTANCE);
        this.stateFlow = new M_2(this.mutableState);
        this.pageSize = 100;
        // Cancel any running load before starting a new one.
        i0_2 previousJob = this.job;
        if (previousJob != null) {
            previousJob.e(null);
        }
        this.job = z_2.v(J_2.i(this), null, null, new LoadMoviesJob(this, null), 3);
    }

    /**
     * Categories and featured lose adult buckets, movies go through ContentFilter.filterMovies,
     * query is reset to empty and isFetchingMore to false.
     */
    public static final ReadyState toReadyState(MoviesViewModel moviesViewModel, MoviesResponse moviesResponse, String str) {
        moviesViewModel.getClass();
        Iterable<TvMovieCategory> categories = moviesResponse.getCategories();
        // Filtering happens before mapping, so counts are copied unchanged from the categories
        // that are kept. An empty response yields empty lists.
        ArrayList<TvMovieCategory> visibleCategories = new ArrayList<>();
        for (Object obj : categories) {
            if (!ContentFilter.isAdultBucket(((TvMovieCategory) obj).getName())) {
                visibleCategories.add((TvMovieCategory) obj);
            }
        }
        ArrayList arrayList = new ArrayList(E3.r_2.q0(visibleCategories, 10));
        for (TvMovieCategory tvMovieCategory : visibleCategories) {
            arrayList.add(new MovieCategory(tvMovieCategory.getName(), tvMovieCategory.getCount()));
        }
        Iterable<TvMovieCategory> featured = moviesResponse.getFeatured();
        ArrayList<TvMovieCategory> visibleFeatured = new ArrayList<>();
        for (Object obj : featured) {
            if (!ContentFilter.isAdultBucket(((TvMovieCategory) obj).getName())) {
                visibleFeatured.add((TvMovieCategory) obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(E3.r_2.q0(visibleFeatured, 10));
        for (TvMovieCategory tvMovieCategory2 : visibleFeatured) {
            arrayList2.add(new MovieCategory(tvMovieCategory2.getName(), tvMovieCategory2.getCount()));
        }
        ArrayList arrayList3 = ContentFilter.filterMovies(moviesResponse.getMovies());
        ArrayList arrayList4 = new ArrayList(E3.r_2.q0(arrayList3, 10));
        Iterator it = arrayList3.iterator();
        while (it.hasNext()) {
            TvMovieCard tvMovieCard = (TvMovieCard) it.next();
            int id = tvMovieCard.getId();
            String name = tvMovieCard.getName();
            String poster = tvMovieCard.getPoster();
            // The rating is narrowed to float. For example, 7.123456789 becomes about 7.123457.
            float rating = (float) tvMovieCard.getRating();
            String ext = tvMovieCard.getExt();
            // Blank extensions fall back to mp4.
            if (X3.j_2.s0(ext)) {
                ext = "mp4";
            }
            // category comes straight from getCat(), unlike ext, which has a fallback.
            arrayList4.add(new Movie(id, name, poster, rating, ext, tvMovieCard.getCat()));
        }
        // nextOffset is passed through as given and may be null, and ReadyState's hashCode maps
        // null to 0.
        return new ReadyState(arrayList, arrayList2, str, arrayList4, "", false, moviesResponse.getHasMore(), moviesResponse.getNextOffset());
    }
}
