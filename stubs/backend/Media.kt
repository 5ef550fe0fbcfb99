// Stands in for the backend's media: the MPEG-TS of live channels, movies and episodes (one silent
// ADTS AAC track, written here byte by byte) and the poster images (a solid PNG per id).
package backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * Writes a transport stream: PAT (program 1), PMT (PID 0x1000, PCR on the audio PID) and AAC-LC
 * mono 48 kHz in ADTS (stream type 0x0F, PID 0x100), each PES holding 10 silent frames (213 ms)
 * with a PTS. PAT and PMT are repeated before every PES. The stream runs [seconds] of content, or
 * forever when null, kept [leadMillis] ahead of real time so a player can fill its buffer.
 */
internal class TsWriter(private val out: OutputStream, private val leadMillis: Long = 8_000) {
    private val counters = HashMap<Int, Int>()
    private val buf = ByteArrayOutputStream()

    fun run(seconds: Int?) {
        val started = System.nanoTime()
        val frames = seconds?.let { it * SAMPLE_RATE / 1024L }
        var sent = 0L
        while (frames == null || sent < frames) {
            val clock = 90_000L + sent * FRAME_TICKS
            psi(0, 0x00, byteArrayOf(0, 1, 0xC1.toByte(), 0, 0, 0, 1, (0xE0 or (PMT_PID shr 8)).toByte(), PMT_PID.toByte()))
            psi(PMT_PID, 0x02, byteArrayOf(0, 1, 0xC1.toByte(), 0, 0, (0xE0 or (AUDIO_PID shr 8)).toByte(), AUDIO_PID.toByte(),
                0xF0.toByte(), 0, 0x0F, (0xE0 or (AUDIO_PID shr 8)).toByte(), AUDIO_PID.toByte(), 0xF0.toByte(), 0))
            pes(clock + 9_000, clock)
            out.write(buf.toByteArray()); out.flush(); buf.reset()
            sent += FRAMES_PER_PES
            val ahead = sent * 1024_000L / SAMPLE_RATE - (System.nanoTime() - started) / 1_000_000 - leadMillis
            if (ahead > 0) Thread.sleep(ahead)
        }
    }

    /** One PSI section (with its CRC) in one packet, after a zero pointer field. */
    private fun psi(pid: Int, tableId: Int, body: ByteArray) {
        val len = body.size + 4
        val section = byteArrayOf(tableId.toByte(), (0xB0 or (len shr 8)).toByte(), len.toByte()) + body
        val crc = crc32Mpeg(section)
        packet(pid, true, null, byteArrayOf(0) + section + ByteArray(4) { (crc ushr (24 - 8 * it)).toByte() }, psi = true)
    }

    private fun pes(pts: Long, pcr: Long) {
        // ADTS header: sync, MPEG-4, no CRC, AAC LC, 48 kHz (index 3), 1 channel, frame length n, VBR fullness
        val adts = ByteArray(7 + SILENT_AAC.size).also { f ->
            val n = f.size
            byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x4C, (0x40 or (n shr 11)).toByte(), (n shr 3).toByte(),
                ((n and 7) shl 5 or 0x1F).toByte(), 0xFC.toByte()).copyInto(f)
            SILENT_AAC.copyInto(f, 7)
        }
        val payload = ByteArrayOutputStream().apply { repeat(FRAMES_PER_PES) { write(adts) } }.toByteArray()
        val header = byteArrayOf(0, 0, 1, 0xC0.toByte(), ((payload.size + 8) shr 8).toByte(), (payload.size + 8).toByte(),
            0x80.toByte(), 0x80.toByte(), 5, (0x21 or ((pts shr 29).toInt() and 0x0E)).toByte(), (pts shr 22).toByte(),
            ((pts shr 14).toInt() or 1).toByte(), (pts shr 7).toByte(), ((pts shl 1).toInt() or 1).toByte())
        val data = header + payload
        var pos = 0
        while (pos < data.size) {
            val first = pos == 0
            val room = 184 - if (first) 8 else 0
            val n = minOf(room, data.size - pos)
            packet(AUDIO_PID, first, if (first) pcr else null, data.copyOfRange(pos, pos + n))
            pos += n
        }
    }

    /**
     * A 188-byte packet. A [psi] payload is padded with 0xFF bytes after it; a short PES payload is
     * padded with adaptation-field stuffing before it, and that field also carries the PCR.
     */
    private fun packet(pid: Int, start: Boolean, pcr: Long?, payload: ByteArray, psi: Boolean = false) {
        val cc = counters.getOrDefault(pid, 0)
        counters[pid] = (cc + 1) and 15
        val p = ByteArray(188) { 0xFF.toByte() }
        p[0] = 0x47; p[1] = ((if (start) 0x40 else 0) or (pid shr 8)).toByte(); p[2] = pid.toByte()
        val af = if (psi) 0 else 184 - payload.size // adaptation field bytes; at least 8 when it holds a PCR
        p[3] = ((if (af > 0) 0x30 else 0x10) or cc).toByte()
        if (af > 0) {
            p[4] = (af - 1).toByte()
            if (af > 1) p[5] = if (pcr != null) 0x10 else 0
            if (pcr != null) {
                byteArrayOf((pcr shr 25).toByte(), (pcr shr 17).toByte(), (pcr shr 9).toByte(), (pcr shr 1).toByte(),
                    ((pcr.toInt() and 1) shl 7 or 0x7E).toByte(), 0).copyInto(p, 6)
            }
        }
        payload.copyInto(p, 4 + af)
        buf.write(p)
    }

    private companion object {
        const val PMT_PID = 0x1000
        const val AUDIO_PID = 0x100
        const val SAMPLE_RATE = 48_000L
        const val FRAMES_PER_PES = 10
        const val FRAME_TICKS = 1_920L // 1024 samples at 48 kHz, in 90 kHz ticks
        /** A mono AAC-LC raw data block: one channel element with no scale factor bands (silence), then END. */
        val SILENT_AAC = byteArrayOf(0x01, 0x40, 0x20, 0x07)

        fun crc32Mpeg(data: ByteArray): Int {
            var crc = -1
            for (b in data) {
                crc = crc xor (b.toInt() and 0xFF shl 24)
                repeat(8) { crc = if (crc < 0) crc shl 1 xor 0x04C11DB7 else crc shl 1 }
            }
            return crc
        }
    }
}

/** A solid [w] x [h] RGB PNG whose colour is derived from [id]. */
internal fun posterPng(id: Int, w: Int = 200, h: Int = 300): ByteArray {
    val hash = id * -0x61c88647
    val rgb = byteArrayOf((hash ushr 24 or 0x30).toByte(), (hash ushr 16 or 0x30).toByte(), (hash ushr 8 or 0x30).toByte())
    val row = ByteArray(1 + 3 * w) { if (it == 0) 0 else rgb[(it - 1) % 3] }
    val pixels = ByteArrayOutputStream().also { b -> DeflaterOutputStream(b).use { z -> repeat(h) { z.write(row) } } }.toByteArray()
    val png = ByteArrayOutputStream()
    val out = DataOutputStream(png)
    out.write(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A))
    fun chunk(type: String, data: ByteArray) {
        val body = type.toByteArray() + data
        out.writeInt(data.size); out.write(body); out.writeInt(CRC32().apply { update(body) }.value.toInt())
    }
    chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).array()) // 8-bit RGB
    chunk("IDAT", pixels)
    chunk("IEND", ByteArray(0))
    return png.toByteArray()
}
