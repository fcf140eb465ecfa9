// Stand-in for the maps plugin's types.
package maps

enum class RendererType { LEGACY, LATEST }

typealias MapsError = pigeon.PluginError

interface ResultCallback {
    fun success(bytes: ByteArray)

    fun error(error: MapsError)
}
