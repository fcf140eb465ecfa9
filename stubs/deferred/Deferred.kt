// Stand-in for the deferred component interfaces.
package deferred

interface DeferredHandler {
    fun onAuthResult(provider: DeferredProvider)
}

fun interface DeferredProvider {
    fun get(): Any?
}
