// Stand-in for the web view plugin's instance registry and creation APIs.
package webview

class InstanceManager {
    val instances = HashMap<Long, Any>()

    fun addInstance(instance: Any, identifier: Long) {
        instances[identifier] = instance
    }
}

class Registrar(val instanceManager: InstanceManager)

interface CreationApi

class CreationApiImpl(val registrar: Any?) : CreationApi

class NamedCreationApi(val registrar: Any?)

class CreatedInstance(val api: CreationApi)

class NamedInstance(val name: String, val api: NamedCreationApi)
