// Stand-in for the futures library's settable future.
package futures

import java.util.concurrent.CompletableFuture

open class ResultFuture : CompletableFuture<Any?>()
