// Stand-in for the shared helpers: a reply value, and an internal assertion.
package common

object Util {
    fun wrapValue(value: Any?): List<Any?> = listOf(value)

    fun fail(message: String) {
        throw AssertionError(message)
    }
}
