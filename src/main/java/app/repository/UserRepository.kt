/*
 * Assembles User objects from a user row and its permission rows, read through two DAOs on
 * databaseScheduler. findRecords and findRecord both run the user and permission queries for one
 * idUser and pass the results to r_2.C with a combiner. findRecords wraps the user in an Optional,
 * while findRecord hands the row straight to createUser. getUsersByIds reads many users at once.
 */
package app.repository

import app.dao.PermissionDao
import app.dao.UserDao
import app.db.PermissionDb
import app.db.UserDb
import app.error.ItemNotFoundException
import app.order.User
import app.util.Optional
import data.access.RecordRepository
import io.reactivex.Scheduler
import h5.r_2

class UserRepository(
    private val databaseScheduler: Scheduler,
    private val userDao: UserDao,
    private val permissionDao: PermissionDao,
) : RecordRepository {

    private fun toPermission(permissionItem: PermissionDb): app.order.Permission =
        app.order.Permission(
            permissionItem.id,
            permissionItem.permission
        )

    /**
     * Permissions keep the order of permissionItemList, and each becomes an app.order.Permission
     * with the same id and permission value.
     */
    private fun createUser(user: UserDb, permissionItemList: List<PermissionDb>): User =
        User(
            user.id,
            user.username,
            user.passwordRequired,
            permissionItemList.map { permissionItem ->
                toPermission(permissionItem)
            }
        )

    /**
     * The user and their permissions are queried separately by the same idUser and combined into
     * one Optional, absent when no user is stored under idUser.
     */
    override fun findRecords(idUser: String): r_2<Optional<User>> =
        r_2.C(
            userDao.user(idUser).f(databaseScheduler).d { Optional.of(it) }.i(Optional.absent()),
            permissionDao.permissionsByUserId(idUser).u(databaseScheduler)
        ) { userItem, permissionItemList ->
            userItem.orNull()?.let {
                Optional.of(createUser(it, permissionItemList))
            } ?: Optional.absent()
        }

    /**
     * Unlike findRecords there is no Optional here: the combiner builds the User directly from the
     * row.
     */
    override fun findRecord(idUser: String): r_2<User> =
        r_2.C(
            userDao.user(idUser)
                .f(databaseScheduler)
                .g(r_2.f(ItemNotFoundException("idUser not found"))),
            permissionDao.permissionsByUserId(idUser).u(databaseScheduler)
        ) { userItem, permissionItemList ->
            createUser(userItem, permissionItemList)
        }

    @Suppress("unused")
    fun getUsersByIds(idUsers: List<String>): r_2<List<User>> =
        userDao.users(idUsers).u(databaseScheduler)
            .m {
                // Users come back with an empty permission list, so any permission check on them
                // finds none; findRecord returns a user with permissions.
                it.map { user ->
                    createUser(
                        user,
                        listOf()
                    )
                }
            }
}
