package app.util.scan

import kotlin.sequences.SequenceScope

/**
 * Sequence body that yields every occupied element of [source]'s hash set, reading
 * the metadata one group of 8 slots at a time.
 */
internal fun slotScanLambda(
    source: SlotScanSource,
): suspend SequenceScope<Any?>.() -> Unit = {
    val set = source.set
    val elements = set.b
    val metadata = set.a
    val lastGroup = metadata.size - 2
    if (lastGroup >= 0) {
        var groupIndex = 0
        while (true) {
            // One Long holds the metadata bytes of 8 slots, lowest byte first. The shift below
            // moves to the next slot.
            var bits = metadata[groupIndex]
            // Skip groups whose slots are all empty or deleted.
            if ((bits.inv() shl 7 and bits and -9187201950435737472L) != -9187201950435737472L) {
                // The last group may be partial.
                val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                for (slot in 0 until slotCount) {
                    // A metadata byte below 0x80 marks an occupied slot.
                    if ((bits and 0xFFL) < 128L) {
                        // The element index is groupIndex * 8 + slot; for example, group 2 slot 3
                        // reads elements[19].
                        yield(elements[(groupIndex shl 3) + slot])
                    }
                    bits = bits shr 8
                }
                // A partial group can only be the last one, so the scan stops there.
                if (slotCount != 8) break
            }
            if (groupIndex == lastGroup) break
            groupIndex++
        }
    }
}
