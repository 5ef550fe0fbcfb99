package app.movies;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import app.api.TvApi;
import app.channels.ChannelsViewModel;
import app.series.ShowListViewModel;

public final class ViewModelFactory implements Q_2 {
    public final int kind;
    public final TvApi api;

    public ViewModelFactory(TvApi tvApi, int kind) {
        this.kind = kind;
        this.api = tvApi;
    }

    @Override // androidx.lifecycle.Q_2
    public final ViewModel a(Class cls) {
        // cls is ignored, so kind alone decides the type: 0 gives movies, 1 gives channels, and
        // any other value gives shows.
        switch (this.kind) {
            case 0:
                return new MoviesViewModel(this.api);
            case 1:
                return new ChannelsViewModel(this.api);
            default:
                return new ShowListViewModel(this.api);
        }
    }
}
