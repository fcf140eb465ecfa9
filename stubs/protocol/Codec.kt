// Stand-in for the channel reply, and the store's wire decoding (a document is its name and update time).
package protocol

import model.DocumentKey
import model.MutableDocument
import model.SnapshotVersion

interface Codec {
    fun send(reply: Any?)

    companion object {
        fun decodeVersion(time: Long) = SnapshotVersion(time)

        fun decodeDocument(document: Pair<String, Long>, readTime: SnapshotVersion) =
            MutableDocument(DocumentKey(document.first), SnapshotVersion(document.second), MutableDocument.FOUND, readTime)
    }
}
