/*
 * A list iterator over a trie of 32-slot arrays. It keeps the chain of nodes from the root to the
 * current leaf in path, so stepping needs no descent from the root.
 */
package persistent.trie

import java.util.NoSuchElementException

class TrieIterator<E>(root: Array<Any?>, idx: Int, size: Int, height: Int) : TrieIteratorBase<E>(idx, size) {

    /**
     * When the iterator starts at size, the path is built for the last element, and leafDone marks
     * that index is one past it.
     */
    var leafDone = idx == size
    var height = height

    // node arrays from the root down to the current leaf
    var path = arrayOfNulls<Any>(height)

    init {
        this.path[0] = root
        fillPath(if (leafDone) idx - 1 else idx, 1)
    }

    private val currentValue: E get() {
        @Suppress("UNCHECKED_CAST")
        val array = path[height - 1] as Array<E>
        // The low five bits pick the slot within the leaf; for example, index 70 gives slot 6.
        val i = index.and(31)
        return array[i]
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()

        val currentValue = currentValue
        index += 1
        if (index == size) {
            // reached the end
            leafDone = true
            return currentValue
        }

        alignPath(0)
        return currentValue
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        index -= 1
        if (leafDone) {
            leafDone = false
            return currentValue
        }
        alignPath(31)
        return currentValue
    }

    // each trie level consumes 5 bits of the index
    private fun fillPath(index: Int, h: Int) {
        var s = (height - h) * 5
        for (level in h until height) {
            @Suppress("UNCHECKED_CAST")
            path[level] = (path[level - 1] as Array<Any?>)[T3.a_2.K(index, s)]
            s -= 5
        }
    }

    private fun alignPath(dummyIndex: Int) {
        var s = 0
        while (T3.a_2.K(index, s) == dummyIndex) s += 5

        // For height 3 and s 5, this refills only level 2, the leaf; for s 10 it refills levels 1
        // and 2.
        if (s > 0) fillPath(index, height - 1 - s / 5 + 1)
    }
}
