// Stand-in for the store's document model.
package model

data class DocumentKey(val path: String) : Comparable<DocumentKey> {
    val collectionGroup get() = path.substringBeforeLast('/').substringAfterLast('/')

    /**
     * Compares whole path strings; Firestore compares segment by segment, so keys with characters
     * sorting below '/' order differently.
     */
    override fun compareTo(other: DocumentKey) = path.compareTo(other.path)
}

data class SnapshotVersion(val time: Long) : Comparable<SnapshotVersion> {
    override fun compareTo(other: SnapshotVersion) = time.compareTo(other.time)

    companion object {
        @JvmField val NONE = SnapshotVersion(0)
    }
}

interface Document {
    val key: DocumentKey
    val readTime: SnapshotVersion
}

class MutableDocument(
    override val key: DocumentKey,
    val version: SnapshotVersion,
    private val state: Int,
    override val readTime: SnapshotVersion = version,
    private val localMutations: Boolean = false,
) : Document {
    fun isFoundDocument() = state == FOUND

    fun isNoDocument() = state == MISSING

    fun hasLocalMutations() = localMutations

    companion object {
        const val INVALID = 0
        const val FOUND = 1
        const val MISSING = 2

        fun newInvalidDocument(key: DocumentKey) = MutableDocument(key, SnapshotVersion.NONE, INVALID)
    }
}

data class IndexOffset(val readTime: SnapshotVersion, val documentKey: DocumentKey, val largestBatchId: Int) {
    fun compareWith(other: IndexOffset) =
        compareValuesBy(this, other, { it.readTime }, { it.documentKey }, { it.largestBatchId })

    companion object {
        fun fromDocument(document: Document) = IndexOffset(document.readTime, document.key, -1)
    }
}
