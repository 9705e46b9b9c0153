package com.torvifen.comandi.data.database

import androidx.room.RoomDatabase
import app.dao.AuthDao
import app.dao.BaseEntityDao
import app.dao.BaseOrderLockDao
import app.dao.BaseTableDao
import dao.CategoryDao
import app.dao.ConfigDao
import dao.CourseChoiceDao
import dao.CourseDao
import dao.CoverChargeDao
import dao.CurrencyDao
import dao.EcrLastUpdateDao
import app.dao.ItemDao
import dao.MessageDao
import dao.OptionBindingDao
import dao.OptionValueBindingDao
import dao.OptionValueDao
import app.dao.OrderDao
import app.dao.OrderItemDao
import dao.OrderItemOptionValueDao
import app.dao.OrderTagDao
import dao.OutgoingMovementDao
import app.dao.PermissionDao
import dao.PriceDao
import dao.ReservationAnswerDao
import dao.ReservationDao
import app.dao.ReservationQuestionDao2
import dao.RoomDao
import dao.SalesModeDao
import app.dao.SkuDao
import dao.SkuOptionValueDao
import dao.StockStatusDao
import dao.UserDao

/**
 * Room generates every getter below, and each returns the DAO it declares. The order of the
 * getters has no effect. A new getter needs its DAO type to be one Room can generate.
 */
abstract class UserDatabase : RoomDatabase() {
    /* ENTITIES DAOs */
    abstract fun authDao(): AuthDao
    abstract fun categoryDao(): CategoryDao
    abstract fun configDao(): ConfigDao
    abstract fun courseChoiceDao(): CourseChoiceDao
    abstract fun courseDao(): CourseDao
    abstract fun coverChargeDao(): CoverChargeDao
    abstract fun currencyDao(): CurrencyDao
    abstract fun ecrLastUpdateDao(): EcrLastUpdateDao
    abstract fun itemDao(): ItemDao
    abstract fun messageDao(): MessageDao
    abstract fun optionBindingDao(): OptionBindingDao
    abstract fun baseEntityDao(): BaseEntityDao
    abstract fun optionValueBindingDao(): OptionValueBindingDao
    abstract fun optionValueDao(): OptionValueDao
    abstract fun orderDao(): OrderDao
    abstract fun orderItemDao(): OrderItemDao
    abstract fun orderItemOptionValueDao(): OrderItemOptionValueDao
    abstract fun baseOrderLockDao(): BaseOrderLockDao
    abstract fun orderTagDao(): OrderTagDao
    abstract fun outgoingMovementDao(): OutgoingMovementDao
    abstract fun permissionDao(): PermissionDao
    abstract fun priceDao(): PriceDao

    abstract fun reservationAnswerDao(): ReservationAnswerDao

    abstract fun reservationDao(): ReservationDao

    /**
     * The getter name differs from the DAO type, so callers reach it through
     * reservationQuestionDao().
     */
    abstract fun reservationQuestionDao(): ReservationQuestionDao2

    abstract fun roomDao(): RoomDao
    abstract fun salesModeDao(): SalesModeDao

    abstract fun skuDao(): SkuDao

    abstract fun skuOptionValueDao(): SkuOptionValueDao

    abstract fun stockStatusDao(): StockStatusDao

    abstract fun baseTableDao(): BaseTableDao

    abstract fun userDao(): UserDao
}
