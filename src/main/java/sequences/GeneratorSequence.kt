package sequences

/**
 * Yields initial(), then step() applied to each previous value, stopping at the first null; every
 * iterator starts over from initial().
 */
internal class GeneratorSequence<T : Any>(private val initial: () -> T?,
                                          private val step: (T) -> T?) : Sequence<T> {
  override fun iterator(): Iterator<T> = object : Iterator<T> {
    internal var value: T? = null
    internal var state = -2 // -2: first value not computed, -1: next value not computed, 0: done, 1: value ready

    // State -2 calls initial(), otherwise step() on the last value; a null result sets state 0,
    // which is never left.
    private fun computeNext() {
      val nextValue = when (state) {
        -2 -> initial()
        else -> step(value!!)
      }
      value = nextValue
      state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
      if (state < 0) {
        computeNext()
      }
      return state == 1
    }

    override fun next(): T {
      if (state < 0) {
        computeNext()
      }

      if (state == 0) {
        throw NoSuchElementException()
      }
      val result = value as T
      // Lazy: step() runs only on the next hasNext() or next() call.
      state = -1 // we will calculate the next value of iterator on the next call
      return result
    }
  }
}
