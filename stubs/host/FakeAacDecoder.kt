// Stand-in for the TV's audio decoder: Robolectric has no media codecs, so the host registers one
// for AAC that turns each frame of the backend stand-in's silent track into silence.
package host

import android.media.MediaFormat
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * The device's AAC decoder under Robolectric: each AAC frame in, 1024 mono 16-bit samples of silence
 * out (the stand-in's track). Call it before a player starts.
 */
fun installFakeAacDecoder() {
    val name = "fake.aac.decoder"
    val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC) }
    val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
        .setMediaFormat(format).setProfileLevels(arrayOf()).build()
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(capabilities).build())
    ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output ->
        if (input.hasRemaining()) {
            input.position(input.limit())
            output.put(ByteArray(2048))
        }
    })
    MediaCodecUtil.clearDecoderInfoCache()
}

