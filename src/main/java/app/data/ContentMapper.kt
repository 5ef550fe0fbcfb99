package app.data

import app.api.ContentFilter
import com.lanvetec.tv.data.models.Series
import com.lanvetec.tv.data.models.TvChannel
import com.lanvetec.tv.data.models.TvMovieCard

/**
 * Turns backend lists into the items the search screen shows. The items are the models
 * themselves; what ContentFilter counts as adult is left out, as in the rest of the app.
 */
object ContentMapper {
    fun mapChannels(channels: List<TvChannel>): List<TvChannel> = ContentFilter.filterChannels(channels)

    fun mapMovies(movies: List<TvMovieCard>): List<TvMovieCard> = ContentFilter.filterMovies(movies)

    /** The series of the series catalogue. */
    fun mapSeries(series: List<Series>): List<Series> = ContentFilter.filterSeries(series)
}
