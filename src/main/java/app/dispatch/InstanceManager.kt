package app.dispatch

import java.util.IdentityHashMap

/** Pairs each object shared with the Dart side with the identifier both sides know it by. */
class InstanceManager {
    private val identifiers = IdentityHashMap<Any, Long>()
    private val instances = HashMap<Long, Any>()
    private var nextIdentifier = 65536L

    @Synchronized
    fun addHostCreatedInstance(instance: Any): Long {
        val identifier = nextIdentifier++
        identifiers[instance] = identifier
        instances[identifier] = instance
        return identifier
    }

    @Synchronized
    fun containsInstance(instance: Any?): Boolean = instance != null && identifiers.containsKey(instance)

    @Synchronized
    fun getIdentifierForStrongReference(instance: Any?): Long? = instance?.let { identifiers[it] }

    @Synchronized
    fun getInstance(identifier: Long): Any? = instances[identifier]
}
