// Stand-in for the resolver's continuation: passes the sign-in task on.
package authtasks

import authimpl.ResolverImpl
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class ResolverContinuation(val resolver: ResolverImpl, kind: Int) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>) = task
}
