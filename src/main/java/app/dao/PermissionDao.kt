package app.dao

import app.db.PermissionDb
import h5.r_2

abstract class PermissionDao: BaseDao<PermissionDb>() {

    abstract fun deleteOutdated(lastSyncTime: Long)

    /**
     * The user id is passed as a String; the result list is non-null.
     */
    abstract fun permissionsByUserId(userId: String): r_2<List<PermissionDb>>
}
