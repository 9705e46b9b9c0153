/*
 * Reads and writes the stored auth record through authInfoDao, producing either an AuthInfo from
 * its idUser and sessionToken or, via userRepository.findRecord, the matching user. A write
 * inserts a new AuthInfoDb row and only then sends a local EVENT_AUTH_INFO_UPDATED broadcast, so
 * receivers hear of it after the insert call returns.
 */
package app.repository

import android.app.Application
import android.content.Intent
import app.dao.AuthDao
import app.error.ItemNotFoundException
import app.order.AuthInfo
import app.order.User
import data.access.ChangeStore
import data.access.RecordRepository
import io.reactivex.Scheduler
import h5.r_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class AuthInfoRepository(
    private val databaseScheduler: Scheduler,
    private val application: Application,
    private val authInfoDao: AuthDao,
    private val userRepository: RecordRepository
) : ChangeStore {

    override fun listChanges(): r_2<AuthInfo> = authInfoDao
        .authInfoDb()
        .f(databaseScheduler)
        .g(r_2.f(ItemNotFoundException("not exists")))
        .m { AuthInfo(it.idUser, it.sessionToken) }

    override fun saveChange(autInfo: AuthInfo) = h5.a_2.l {
        authInfoDao.insert(app.db.AuthInfoDb(autInfo.idUser, autInfo.sessionToken))
        LocalBroadcastManager
            .getInstance(application)
            .sendBroadcast(Intent("EVENT_AUTH_INFO_UPDATED"))
    }.y(databaseScheduler)

    /**
     * Same lookup as listChanges, but the stored idUser goes to findRecord instead of being
     * wrapped in AuthInfo.
     */
    override fun listChangeSets(): r_2<User> = authInfoDao
        .authInfoDb()
        .f(databaseScheduler)
        .g(r_2.f(ItemNotFoundException("not exists")))
        .h { userRepository.findRecord(it.idUser) }
}
