// Stand-in for the app lookup by name.
package appcore

object AppInstance {
    fun byName(name: String) = q9.h_2.f(name)
}
