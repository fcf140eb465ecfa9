// Stand-in for the store's bundle handler and overlay decoder.
package store

import android.os.Bundle

fun interface BundleHandler {
    fun handle(bundle: Bundle?): Any?
}

fun interface OverlayDecoder {
    fun decode(bytes: ByteArray, largestBatchId: Int): Any?
}
