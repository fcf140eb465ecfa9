// Stand-in for the list documents response: its read time and documents (name, update time).
package proto

class ListDocumentsResponse(private val readTime: Long, private val documents: List<Pair<String, Long>>) {
    fun getReadTime() = readTime

    fun getDocumentsCount() = documents.size

    fun getDocuments(index: Int) = documents[index]
}
