/*
 * Models a request outcome as one of five sealed cases so callers can branch with when over
 * success data, server-reported failures, thrown errors and loading state.
 */
package org.pelnenex.android.activity.network

sealed class WrappedResult<out T> {
  /**
   * The payload is typed Any?, so readers cast it to the type they expect.
   */
  data class Success<out T>(val data: Any?): WrappedResult<T>()
  data class CallFailure(val data: String): WrappedResult<Nothing>()
  data class Failure(val error: Throwable): WrappedResult<Nothing>()
  class Result<out T> protected constructor() : WrappedResult<T>() {
    private var data: Any? = null

    override fun toString(): String {
      return "Result(data=" + data + ")"
    }

    /**
     * Equality and hashCode both use only the private data field, so they stay consistent for
     * hash-based collections.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Result<*>) {
        return false
      }
      if (data != other.data) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return if (data == null) 0 else data.hashCode()
    }
  }

  data class Loading(val loading: Boolean): WrappedResult<Nothing>()
}
