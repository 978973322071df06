// A destination of a navigation graph, its back-stack entry and the options a navigation is built
// with.
package navcommon

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import java.util.UUID
import navigation.NavGroup

open class NavDestination(val id: Int) {
    /** The graph holding this destination; set when it is added, cleared when it is removed. */
    var parent: NavGroup? = null

    /** Argument defaults; [addInDefaultArgs] puts them under the given arguments. */
    var defaultArguments: Bundle? = null

    fun addInDefaultArgs(args: Bundle?): Bundle? {
        if (args == null && defaultArguments == null) return null
        return Bundle().apply {
            defaultArguments?.let { putAll(it) }
            args?.let { putAll(it) }
        }
    }

    override fun toString(): String = "${this::class.simpleName}($id)"
}

class NavBackStackEntry(
    val destination: NavDestination,
    args: Bundle? = null,
    val savedState: Bundle? = null,
    val lifecycleState: Lifecycle.State = Lifecycle.State.CREATED,
    val viewModelStoreNonConfigurationState: Any? = null,
    val id: String = UUID.randomUUID().toString(),
) {
    val arguments = Arguments(args)

    /** The entry's arguments; [snapshot] hands out a copy the receiver may change. */
    class Arguments(private val bundle: Bundle?) {
        fun snapshot(): Bundle? = bundle?.let { Bundle(it) }
    }
}

class NavOptionsBuilder {
    var launchSingleTop = false
    var popUpToId = -1
    var inclusive = false
    var saveState = false
    val data = Anims()

    class Anims {
        var enterAnim = -1
        var exitAnim = -1
    }
}
