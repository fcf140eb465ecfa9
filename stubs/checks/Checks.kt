// Stand-in for the argument checks.
package checks

object Checks {
    fun checkNotNull(value: Any?) = value ?: throw NullPointerException("null reference")

    fun checkNotEmpty(value: String?) = if (value.isNullOrEmpty()) throw IllegalArgumentException("empty string") else value
}
