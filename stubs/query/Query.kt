// Stand-in for the store's query, view snapshot and transaction types.
package query

import model.DocumentKey
import model.SnapshotVersion

class CoreQuery

class ViewSnapshot

class TransactionState {
    val readVersions = HashMap<DocumentKey, SnapshotVersion>()
}
