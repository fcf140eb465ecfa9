// Stand-in for the store's index manager and local document views, in memory.
package index

import model.Document
import model.DocumentKey
import model.IndexOffset
import model.MutableDocument
import mutation.Overlay
import support.ValueSupplier

class IndexBackfiller(
    val indexManagerSupplier: ValueSupplier,
    val localDocumentsSupplier: ValueSupplier,
    val maxDocumentsToProcess: Int,
)

/** Offsets by collection group, least recently updated first; indexed holds the documents of updated entries. */
class IndexManager {
    val offsets = LinkedHashMap<String, IndexOffset>()
    val indexed = ArrayList<Document>()

    fun nextCollectionGroupToUpdate() = offsets.keys.firstOrNull()

    fun getMinOffset(collectionGroup: String) = offsets.getValue(collectionGroup)

    fun updateIndexEntries(documents: DocumentMap) = documents.forEach { indexed += it.value }

    fun updateCollectionGroup(collectionGroup: String, offset: IndexOffset) {
        offsets.remove(collectionGroup)
        offsets[collectionGroup] = offset
    }
}

class DocumentMap(private val documents: Map<DocumentKey, Document>) :
    Iterable<Map.Entry<DocumentKey, Document>> by documents.entries {
    fun size() = documents.size
}

class LocalDocumentsResult(val batchId: Int, val documents: DocumentMap) {
    companion object {
        fun create(batchId: Int, documents: DocumentMap) = LocalDocumentsResult(batchId, documents)
    }
}

class RemoteDocumentCache {
    val documents = LinkedHashMap<DocumentKey, MutableDocument>()

    fun getDocuments(collectionGroup: String, offset: IndexOffset, limit: Int): MutableMap<DocumentKey, MutableDocument> =
        documents.values
            .filter { it.key.collectionGroup == collectionGroup && IndexOffset.fromDocument(it).compareWith(offset) > 0 }
            .take(limit)
            .associateByTo(HashMap()) { it.key }

    fun getDocument(key: DocumentKey) = documents[key] ?: MutableDocument.newInvalidDocument(key)
}

class OverlayCache {
    val overlays = LinkedHashMap<DocumentKey, Overlay>()

    fun getOverlays(sinceBatchId: Int, count: Int, collectionGroup: String): Map<DocumentKey, Overlay> =
        overlays.entries
            .filter { it.key.collectionGroup == collectionGroup && it.value.largestBatchId > sinceBatchId }
            .take(count)
            .associateTo(HashMap()) { it.toPair() }
}

class LocalDocumentsView(val remoteDocuments: RemoteDocumentCache, val overlays: OverlayCache) {
    /** Adds the stored overlay of each key that has one. */
    fun populateOverlays(found: Map<DocumentKey, Overlay>, keys: Set<DocumentKey>) {
        // This overwrites entries already in found, whereas Firestore's view fetches overlays only
        // for keys not yet present.
        for (key in keys) overlays.overlays[key]?.let { (found as MutableMap<DocumentKey, Overlay>)[key] = it }
    }

    /**
     * This ignores overlays and changed keys and wraps the documents unchanged, whereas
     * Firestore's view applies each overlay's mutation to its document.
     */
    fun computeViews(documents: Map<DocumentKey, MutableDocument>, overlays: Map<DocumentKey, Overlay>, changed: Set<DocumentKey>) =
        DocumentMap(documents)
}
