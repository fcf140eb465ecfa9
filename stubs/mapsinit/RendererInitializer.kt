// Stand-in for the map SDK's renderer initialization: reports the renderer it picks back to the host.
package mapsinit

import android.content.Context
import core.PlatformHost
import maps.RendererType

object RendererInitializer {
    fun initialize(context: Context, rendererCode: Int, host: PlatformHost) =
        host.onRendererReady(if (rendererCode == 1) RendererType.LEGACY else RendererType.LATEST)
}
