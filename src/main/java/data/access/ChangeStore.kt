/*
 * Saves an AuthInfo value and reads back the stored AuthInfo or a User.
 */
package data.access

import app.order.AuthInfo
import app.order.User
import h5.r_2
import h5.a_2

interface ChangeStore {
    fun saveChange(item: AuthInfo): a_2
    fun listChanges(): r_2<AuthInfo>
    fun listChangeSets(): r_2<User>
}
