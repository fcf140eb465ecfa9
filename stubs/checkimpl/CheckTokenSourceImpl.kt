// Stand-in for the app-check token source: keeps its listeners.
package checkimpl

import checkapi.CheckTokenSource

class CheckTokenSourceImpl : CheckTokenSource {
    val listeners = ArrayList<Any>()

    fun addTokenListener(listener: Any) {
        listeners += listener
    }
}
