package app.dao

import app.db.AuthInfo
import h5.i_2

interface AuthDao {
    fun save(authInfo: AuthInfo)

    /**
     * Result type allows null, so callers must handle a missing record.
     */
    fun getAuthInfo(): i_2<AuthInfo?>
}
