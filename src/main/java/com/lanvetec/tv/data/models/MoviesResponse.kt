package com.lanvetec.tv.data.models

import kotlinx.serialization.Serializable

/**
 * One page of movies from /api/tv/movies. activeBucket is the bucket the server filtered by, or
 * null when none was asked for.
 */
@Serializable
data class MoviesResponse(
    val categories: List<TvMovieCategory> = emptyList(),
    val featured: List<TvMovieCategory> = emptyList(),
    val movies: List<TvMovieCard> = emptyList(),
    val hasMore: Boolean = false,
    val nextOffset: Int? = null,
    val activeBucket: String? = null,
)
