// Stand-in for the store's logger: the same as a5.p_2.
package logging

object Logger {
    fun log(level: Int, tag: String, format: String, vararg args: Any?) = a5.p_2.f(level, tag, format, *args)
}
