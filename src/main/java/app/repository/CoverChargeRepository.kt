/*
 * Reads cover charges through CoverChargeDao and turns each CoverChargeDb row into a CoverCharge
 * through a private extension. It offers both a full list and a single lookup by id through
 * MessageRepository. Both reads hand databaseScheduler to the DAO's stream.
 */
package app.repository

import app.dao.CoverChargeDao
import app.db.CoverChargeDb
import app.error.ItemNotFoundException
import app.order.CoverCharge
import app.util.Optional
import data.access.MessageRepository
import io.reactivex.Scheduler
import h5.r_2

class CoverChargeRepository(private val databaseScheduler:Scheduler,
                       private val coverChargeDao:CoverChargeDao):
                       MessageRepository{


    override fun listMessages(): r_2<List<CoverCharge>> =
        coverChargeDao.coverCharges()
            .u(databaseScheduler)
            .m { list -> list.map { it.toCoverChargeDetail() } }

    override fun findMessage(messageId:String?): r_2<Optional<CoverCharge>> =
        if (messageId == null) {
            // A null id yields an absent Optional without calling the DAO.
            r_2.l(Optional.absent<CoverCharge>())

        } else {
            coverChargeDao.coverChargeById(messageId)
                .f(databaseScheduler)
                .g(r_2.f(ItemNotFoundException("idCoverCharge not found")))
                .m { coverCharge ->
                    Optional.of(coverCharge.toCoverChargeDetail())
                }
                .p {
                    // This lambda also produces an absent Optional, the same value the null-id
                    // branch returns.
                    Optional.absent<CoverCharge>()
                }
        }

    private fun CoverChargeDb.toCoverChargeDetail() = CoverCharge(
        id,
        description,
        price
    )

}
