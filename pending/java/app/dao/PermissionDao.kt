package app.dao

import app.db.Permission
import h5.r_2

abstract class PermissionDao: BaseDao<Permission>() {

    /**
     * Role is passed as a String; the result list is non-null.
     */
    abstract fun getByRole(role: String): r_2<List<Permission>>
}
