// Stand-in for the auth plugin's error wrapping.
package errorutil

object ErrorUtils {
    fun wrapException(e: Exception) = pf.c_2.C(e)
}
