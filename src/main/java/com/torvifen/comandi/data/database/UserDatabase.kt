/*
 * Declares the data access objects reachable through the user database: each abstract getter
 * returns one DAO type imported from app.dao, and a concrete subclass of this class has to
 * implement every one of them. Callers get a DAO through its getter and query through it, so
 * adding a table means adding a DAO import and a getter here. Both the class and its superclass
 * q_2 are abstract, so this type is never created directly.
 */
package com.torvifen.comandi.data.database

import androidx.room.q_2
import app.dao.AuthDao
import app.dao.OptionDao
import app.dao.BaseOrderLockDao
import app.dao.BaseTableDao
import app.dao.CategoryDao
import app.dao.ConfigDao
import app.dao.CourseChoiceDao
import app.dao.CourseDao
import app.dao.CoverChargeDao
import app.dao.CurrencyDao
import app.dao.EcrLastUpdateDao
import app.dao.ItemDao
import app.dao.MessageDao
import app.dao.OptionBindingDao
import app.dao.OptionValueBindingDao
import app.dao.OptionValueDao
import app.dao.OrderDao
import app.dao.OrderItemDao
import app.dao.OrderItemOptionValueDao
import app.dao.OrderTagDao
import app.dao.OutgoingMovementDao
import app.dao.PermissionDao
import app.dao.PriceDao
import app.dao.ReservationAnswerDao
import app.dao.ReservationDao
import app.dao.ReservationQuestionDao
import app.dao.RoomDao
import app.dao.SalesModeDao
import app.dao.SkuDao
import app.dao.SkuOptionValueDao
import app.dao.StockStatusDao
import app.dao.UserDao

/**
 * Callers should depend on the getters below, because the implementation behind them is not part
 * of this class.
 */
abstract class UserDatabase : q_2() {
    /* ENTITIES DAOs */
    abstract fun getAuthInfoDao(): AuthDao
    abstract fun getCategoryDao(): CategoryDao
    abstract fun getConfigDao(): ConfigDao
    abstract fun getCourseChoiceDao(): CourseChoiceDao
    abstract fun getCourseDao(): CourseDao
    abstract fun getCoverChargeDao(): CoverChargeDao
    abstract fun getCurrencyDao(): CurrencyDao
    abstract fun getEcrLastUpdateDao(): EcrLastUpdateDao
    abstract fun getItemDao(): ItemDao
    abstract fun getMessageDao(): MessageDao
    abstract fun getOptionBindingDao(): OptionBindingDao
    abstract fun getOptionDao(): OptionDao
    abstract fun getOptionValueBindingDao(): OptionValueBindingDao
    abstract fun getOptionValueDao(): OptionValueDao
    abstract fun getOrderDao(): OrderDao
    abstract fun getOrderItemDao(): OrderItemDao
    abstract fun getOrderItemOptionValueDao(): OrderItemOptionValueDao
    /**
     * The getter name and the type name differ here: getOrderLockDao returns BaseOrderLockDao.
     */
    abstract fun getOrderLockDao(): BaseOrderLockDao
    abstract fun getOrderTagDao(): OrderTagDao
    abstract fun getOutgoingMovementDao(): OutgoingMovementDao
    abstract fun getPermissionDao(): PermissionDao
    abstract fun getPriceDao(): PriceDao

    abstract fun getReservationAnswerDao(): ReservationAnswerDao

    abstract fun getReservationDao(): ReservationDao

    abstract fun getReservationQuestionDao(): ReservationQuestionDao

    /**
     * RoomDao is an application DAO type from app.dao, not the androidx.room package that supplies
     * the superclass q_2.
     */
    abstract fun getRoomDao(): RoomDao
    abstract fun getSalesModeDao(): SalesModeDao

    abstract fun getSkuDao(): SkuDao

    abstract fun getSkuOptionValueDao(): SkuOptionValueDao

    abstract fun getStockStatusDao(): StockStatusDao

    /**
     * As with the order lock getter, the getter name and the type name differ: getTableDao returns
     * BaseTableDao.
     */
    abstract fun getTableDao(): BaseTableDao

    /**
     * UserDao is a separate type from the AuthDao returned by getAuthInfoDao, so each type is
     * reached only through its own getter.
     */
    abstract fun getUserDao(): UserDao
}
