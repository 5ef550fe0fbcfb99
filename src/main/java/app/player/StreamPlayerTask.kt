/*
 * Builds a Media3 media source for one stream URL and hands it to the given ExoPlayer, then
 * prepares it. run first updates the shared player state, then builds an OkHttp data source
 * factory that adds a bearer token header when one is given. It picks the media source type from
 * the URL's ending. A live configuration is attached to every media item. run must be called from
 * a coroutine, and only the first client lookup runs on the IO dispatcher.
 */
package app.player

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreamPlayerTask(
    private val state: MutableState<PlayerState>,
    private val url: String,
    private val token: String?,
    private val player: ExoPlayer,
) {
    suspend fun run() {
        // Switch to the loading state before any network work, unless a retry
        // with a positive attempt count is already being shown.
        val current = state.value
        // A BufferingState whose recoveryAttempt is 0 or less, and any other state, is replaced by
        // IdleState; a recoveryAttempt of 2 is left as it is.
        if (current !is BufferingState || current.recoveryAttempt <= 0) {
            state.value = IdleState
        }
        // This runs the client lookup off the calling thread before the lookup on the next lines,
        // which runs on the caller's dispatcher.
        withContext(Dispatchers.IO) { HttpClientHolder.getHttpClient() }
        // A null, empty or whitespace-only token sends no header; a token "abc" becomes
        // "Authorization: Bearer abc" on every request.
        val headers: Map<String, String> =
                if (token != null && !token.isBlank()) {
                    mapOf("Authorization" to "Bearer ".plus(token))
                } else {
                    emptyMap()
                };
        val okHttpClient = HttpClientHolder.getHttpClient();
        val okHttpDataSourceFactory = OkHttpDataSource.Factory(okHttpClient);
        okHttpDataSourceFactory.setUserAgent("Orbitplay/1.0");
        okHttpDataSourceFactory.setDefaultRequestProperties(headers);
        // The player aims to stay 15 s behind the live edge, within 8 to 30 s. It corrects drift
        // by playing between 0.94x and 1.06x speed.
        val liveConfiguration = MediaItem.LiveConfiguration.Builder()
                .setTargetOffsetMs(15000L)
                .setMinOffsetMs(8000L)
                .setMaxOffsetMs(30000L)
                .setMinPlaybackSpeed(0.94f)
                .setMaxPlaybackSpeed(1.06f)
                .build();
        // The match is case-sensitive and looks only at the end of the string, so "a.m3u8?x=1" or
        // "A.TS" gives null and falls to the default branch.
        val mimeType: String? =
                if (url.endsWith(".m3u8")) {
                    MimeTypes.APPLICATION_M3U8
                } else {
                    if (url.endsWith(".ts")) {
                        MimeTypes.VIDEO_MP2T
                    } else {
                        null
                    }
                };
        val uri = Uri.parse(url);
        val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setMimeType(mimeType)
                .setLiveConfiguration(liveConfiguration)
                .build();
        val mediaSource: MediaSource;
        if (mimeType == MimeTypes.APPLICATION_M3U8) {
            Log.i("LivePlayer", "→ HlsMediaSource for ".plus(url));
            // media3-exoplayer-hls is not on the class path; this factory loads its HlsMediaSource when it is.
            mediaSource = DefaultMediaSourceFactory(okHttpDataSourceFactory).setLoadErrorHandlingPolicy(ExponentialBackoffPolicy(14)).createMediaSource(mediaItem);
        } else     if (mimeType == MimeTypes.VIDEO_MP2T) {
            Log.i("LivePlayer", "→ ProgressiveMediaSource(MP2T) for ".plus(url));
            val extractorsFactory = DefaultExtractorsFactory();
            mediaSource = ProgressiveMediaSource.Factory(okHttpDataSourceFactory, extractorsFactory)
                    .setLoadErrorHandlingPolicy(ExponentialBackoffPolicy(14)).createMediaSource(mediaItem);
        } else {
            // Unlike the other two branches, this one sets no custom load error handling policy.
            Log.i("LivePlayer", "→ DefaultMediaSourceFactory for ".plus(url));
            val defaultFactory = DefaultMediaSourceFactory(okHttpDataSourceFactory);
            mediaSource = defaultFactory.createMediaSource(mediaItem);
        };
        player.setMediaSource(mediaSource);
        // Preparing starts loading the source that was just set, so setMediaSource must come
        // first.
        player.prepare();
    }
}
