/*
 * Declares operations on Bill drafts keyed by string id: saving, finding, loading, deleting,
 * locking and unlocking, renaming, publishing, sharing, merging and flagging. It also has bulk
 * calls that clear, archive, reset, sync or process all drafts, and counts of drafts and pending
 * items.
 */
package data.access

import app.order.Bill
import app.order.OrderLock
import h5.r_2
import h5.a_2

interface DraftService {
    fun saveDraft(draft: Bill): a_2
    fun deleteDraft(id: String): a_2
    fun getDraftBody(id: String): r_2<String>
    fun setDraftCount(id: String, count: Int): a_2
    fun findDraft(id: String): r_2<Bill>
    fun clearDrafts(): a_2
    fun getDraftTotal(): r_2<Int>
    fun getDraftCount(): r_2<Int>
    fun renameDraft(id: String): a_2
    fun publishDraft(id: String): a_2
    fun archiveDrafts(): a_2
    fun tagDraft(note: String): a_2
    /**
     * Bulk saving takes OrderLock values, not Bill.
     */
    fun saveDrafts(drafts: List<OrderLock>): a_2
    fun resetDrafts(): a_2
    fun getPendingCount(): r_2<Int>
    fun lockDraft(id: String): a_2
    /**
     * Unlike the other draft calls, this one takes its id as an Int.
     */
    fun setPriority(priority: String, id: Int): a_2
    fun unlockDraft(id: String): a_2
    fun syncDrafts(): a_2
    fun loadDraft(id: String): r_2<Bill>
    fun mergeDraft(id: String, target: String, source: String): a_2
    fun shareDraft(id: String): a_2
    fun setDraftFlag(id: String, value: String, title: Boolean): a_2
    fun removeDraft(id: String): a_2
    fun processDrafts(): a_2
}
