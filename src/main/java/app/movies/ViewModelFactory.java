package app.movies;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.TvApi;

import app.series.ShowListViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final TvApi api;

    public ViewModelFactory(TvApi tvApi, int kind) {
        this.kind = kind;
        this.api = tvApi;
    }

    @Override
    public final ViewModel create(Class cls) {
        // cls is ignored, so kind alone decides the type: 0 gives movies, and any other value gives
        // shows.
        switch (this.kind) {
            case 0:
                return new MoviesViewModel(this.api);
            default:
                return new ShowListViewModel(this.api);
        }
    }
}
