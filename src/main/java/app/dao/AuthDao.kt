/*
 * An interface rather than a BaseDao subclass: inserts an AuthInfoDb and reads it back as
 * nullable.
 */
package app.dao

import app.db.AuthInfoDb
import h5.i_2

interface AuthDao {
    fun insert(authInfo: AuthInfoDb)

    fun authInfoDb(): i_2<AuthInfoDb?>
}
