package app.text

/**
 * Yields the ranges of [RegexInput.text] between the matches found by
 * [RegexInput.findNext], stopping after [RegexInput.limit] ranges when a limit is set.
 */
internal class RegexMatchIterator(private val input: RegexInput) : Iterator<IntRange> {
  private var nextRange: IntRange? = null
  private var matchCount = 0
  private var state = -1 // -1 = lazy, 0 = empty, 1 = yielding
  private var searchStart = input.startIndex.coerceIn(0, input.text.length)
  private var nextSearchIndex = searchStart

  private fun calculateNext() {
    if (nextSearchIndex < 0) {
      state = 0
      nextRange = null
      return
    }

    val input = input
    val text = input.text
    val limit = input.limit

    // With limit n, the nth range takes all remaining text, so at most n ranges come out. Example:
    // limit 2 on "a,b,c" split at commas yields 0..0, then 2..4.
    if ((limit > 0 && ++matchCount >= limit) || nextSearchIndex > text.length) {
      nextRange = searchStart..text.lastIndex
      nextSearchIndex = -1
    } else {
      val match = input.findNext(text, nextSearchIndex)
      if (match == null) {
        nextRange = searchStart..text.lastIndex
        nextSearchIndex = -1
      } else {
        val (index, length) = match
        // make sure we give the next starting location at least one more char if
        // this match doesn't consume a char
        nextRange = searchStart until index
        searchStart = index + length
        // An empty match moves the next search one char on so it is not found again forever;
        // searchStart stays at the match end.
        nextSearchIndex = searchStart + if (length == 0) 1 else 0
      }
    }
    state = 1
  }

  override fun hasNext(): Boolean {
    if (state == -1) calculateNext()
    return state == 1
  }

  override fun next(): IntRange {
    if (state == -1) calculateNext()
    if (state == 0) throw NoSuchElementException()
    val result = nextRange as IntRange
    nextRange = null
    state = -1
    return result
  }
}
