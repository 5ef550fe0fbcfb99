/*
 * Fills a LazyColumn builder in one of two layouts, chosen by which constructor was used. The
 * constructor taking lists and a query string sets mode 1. That mode builds up to three sections
 * (channels, movies, series), each a fixed-key header followed by one row per element. The
 * constructor taking a map, an Integer and a set sets mode 0, a plain channel list whose rows are
 * drawn by EpgChannelItem. Both layouts share the same eight fields, so a field's real type
 * depends on the mode and invoke casts each one back to match.
 */
package app.epg.ui;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChannelListContent implements functions.Function1 {
    /**
     * Set only by the constructor: 0 for the channel list, 1 for the sectioned list; invoke treats
     * any value other than 0 as the sectioned layout.
     */
    public final int mode;
    public final List channels;
    /**
     * Mode 1 stores the movie List here; mode 0 stores the channel-number Map.
     */
    public final Object movies;
    /**
     * Mode 1 stores the series List here; mode 0 stores the focused Integer.
     */
    public final Object series;
    /**
     * Mode 1 stores the query String here; mode 0 stores the favorites Set.
     */
    public final Object query;
    public final functions.Function1 onChannelClick;
    /**
     * Mode 1 stores the two-argument movie click handler here; mode 0 stores the PressTimer that
     * EpgChannelItem receives.
     */
    public final Object onMovieClick;
    /**
     * Mode 1 stores the series click handler here; mode 0 stores the long-click handler.
     */
    public final functions.Function1 onSeriesClick;

    public ChannelListContent(List channels, List movies, List series, String query, functions.Function1 onChannelClick, functions.BinaryLambda onMovieClick, functions.Function1 onSeriesClick) {
        this.mode = 1;
        this.channels = channels;
        this.movies = movies;
        this.series = series;
        this.query = query;
        this.onChannelClick = onChannelClick;
        this.onMovieClick = onMovieClick;
        this.onSeriesClick = onSeriesClick;
    }

    /**
     * Values go into fields named for the other layout, and case 0 of invoke casts them back, so
     * any change here must stay in step with those casts.
     */
    public ChannelListContent(List channels, Map numbers, Integer focused, Set favorites, functions.Function1 onClick, functions.Function1 onLongClick, state.PressTimer pressTimer) {
        this.mode = 0;
        this.channels = channels;
        this.movies = numbers;
        this.series = focused;
        this.query = favorites;
        this.onChannelClick = onClick;
        this.onSeriesClick = onLongClick;
        this.onMovieClick = pressTimer;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.mode;
        lazy.LazyListBuilder builder = (lazy.LazyListBuilder) obj;
        switch (mode) {
            case 0: {
                lang.Checks.checkNotNullParameter(builder, "$this$LazyColumn");
                MappingLambda keyMapper = new MappingLambda(4);
                List channels = this.channels;
                int size = channels.size();
                // Row keys come from SwitchLambda mode 1, which takes channels.get(index) and
                // passes it through this MappingLambda.
                SwitchLambda keyLambda = new SwitchLambda(keyMapper, 1, channels);
                app.playback.compose.GridItemTypeFn typeLambda = new app.playback.compose.GridItemTypeFn(10, channels);
                functions.Function1 onLongClick = this.onSeriesClick;
                state.PressTimer pressTimer = (state.PressTimer) this.onMovieClick;
                Map numbers = (Map) this.movies;
                Integer focused = (Integer) this.series;
                Set favorites = (Set) this.query;
                functions.Function1 onClick = this.onChannelClick;
                EpgChannelItem itemContent = new EpgChannelItem(channels, numbers, focused, favorites, onClick, onLongClick, pressTimer);
                // A single addItems call registers all rows. An empty channel list gives size 0
                // and adds nothing, so this layout has no emptiness check, unlike mode 1.
                builder.addItems(size, keyLambda, typeLambda, new composable.ComposableLambda(-632812321, itemContent, true));
                return core.Unit.INSTANCE;
            }
            default: {
                lang.Checks.checkNotNullParameter(builder, "$this$LazyColumn");
                List channels = this.channels;
                boolean empty = channels.isEmpty();
                // The query is read once and shared by every section, so all result rows receive
                // the same text.
                String query = (String) this.query;
                // Each section, header included, is skipped when its list is empty. For example, 2
                // channels, 0 movies and 5 series add a header plus 2 rows, then a header plus 5
                // rows, and no movie header.
                if (!empty) {
                    app.home.SectionItems header = new app.home.SectionItems(2, channels);
                    // Each header has its own fixed key ("hdr-channels", "hdr-movies",
                    // "hdr-series"), so the three headers never share a key.
                    lazy.LazyListBuilder.addItem(builder, "hdr-channels", new composable.ComposableLambda(517849607, header, true), 2);
                    MappingLambda keyMapper = new MappingLambda(23);
                    int size = channels.size();
                    SwitchLambda keyLambda = new SwitchLambda(keyMapper, 9, channels);
                    app.playback.compose.GridItemTypeFn typeLambda = new app.playback.compose.GridItemTypeFn(15, channels);
                    functions.Function1 onChannelClick = this.onChannelClick;
                    ResultItemContent itemContent = new ResultItemContent(3, onChannelClick, query, channels);
                    builder.addItems(size, keyLambda, typeLambda, new composable.ComposableLambda(-632812321, itemContent, true));
                }
                List movies = (List) this.movies;
                if (!movies.isEmpty()) {
                    app.home.SectionItems header = new app.home.SectionItems(3, movies);
                    lazy.LazyListBuilder.addItem(builder, "hdr-movies", new composable.ComposableLambda(-1316657936, header, true), 2);
                    MappingLambda keyMapper = new MappingLambda(24);
                    int size = movies.size();
                    SwitchLambda keyLambda = new SwitchLambda(keyMapper, 10, movies);
                    app.playback.compose.GridItemTypeFn typeLambda = new app.playback.compose.GridItemTypeFn(16, movies);
                    // The movie handler takes two arguments, unlike the one-argument channel and
                    // series handlers, and it goes to ListItemContent rather than
                    // ResultItemContent.
                    functions.BinaryLambda onMovieClick = (functions.BinaryLambda) this.onMovieClick;
                    effects.ListItemContent itemContent = new effects.ListItemContent(movies, query, onMovieClick, 4);
                    builder.addItems(size, keyLambda, typeLambda, new composable.ComposableLambda(-632812321, itemContent, true));
                }
                List series = (List) this.series;
                if (!series.isEmpty()) {
                    app.home.SectionItems header = new app.home.SectionItems(4, series);
                    lazy.LazyListBuilder.addItem(builder, "hdr-series", new composable.ComposableLambda(-1553275761, header, true), 2);
                    MappingLambda keyMapper = new MappingLambda(25);
                    int size = series.size();
                    SwitchLambda keyLambda = new SwitchLambda(keyMapper, 8, series);
                    app.playback.compose.GridItemTypeFn typeLambda = new app.playback.compose.GridItemTypeFn(14, series);
                    functions.Function1 onSeriesClick = this.onSeriesClick;
                    // Series rows reuse ResultItemContent, as channel rows do; they differ in the
                    // first argument (2 here, 3 for channels) and in the list and handler passed.
                    ResultItemContent itemContent = new ResultItemContent(2, onSeriesClick, query, series);
                    builder.addItems(size, keyLambda, typeLambda, new composable.ComposableLambda(-632812321, itemContent, true));
                }
                return core.Unit.INSTANCE;
            }
        }
    }
}
