// Stand-in for the store's overlays and patches.
package mutation

import model.DocumentKey

class PatchMutation(key: DocumentKey, data: Any?, precondition: sa.m_2?) : sa.h_2(key, data, precondition)

class Overlay(val largestBatchId: Int, val mutation: sa.h_2)
