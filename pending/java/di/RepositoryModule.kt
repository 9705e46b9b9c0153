package di

import app.cloud.CloudClient
import app.cloud.CloudService
import app.di2.BooleanDefaults
import app.discovery.CashRegisterDiscovery
import app.discovery.NsdCashRegisterDiscovery
import app.discovery.StaticCashRegisterDiscovery
import app.domain.AttributeRepository
import app.domain.AuthInfoRepository
import app.domain.BugReportRepository
import app.domain.CategoryRepository
import app.domain.CloudRepository
import app.repository.ConfigRepository
import app.repository.ConnectedCashRegisterRepository
import app.domain.ConnectionStatusRepository
import app.domain.CourseChoiceRepository
import app.repository.CourseRepository
import app.repository.CoverChargeRepository
import app.domain.CurrencyRepository
import app.domain.CurrentMenuEntryRepository
import app.domain.CurrentMenuRepository
import app.domain.CurrentOrderRepository
import app.domain.CurrentOrderTagRepository
import app.domain.CurrentProductRepository
import app.domain.DatabaseRepository
import app.domain.ItemRepository
import app.domain.MenuRepository
import app.domain.MessageRepository
import app.domain.ModifierRepository
import app.domain.OrderRepository
import app.repository.PriceRepository
import app.repository.ReservationRepository
import app.repository.RoomRepository
import app.repository.SalesModeRepository
import app.domain.SettingsRepository
import app.repository.SkuRepository
import app.repository.StockStatusRepository
import app.repository.TableRepository
import app.domain.TableStatusRepository
import app.domain.UserRepository
import app.repository.AttributeDataRepository
import app.repository.AuthInfoDataRepository
import app.repository.BugReportDataRepository
import app.repository.CategoryDataRepository
import app.repository.CloudDataRepository
import app.repository.ConfigDataRepository
import app.repository.ConnectedCashRegisterDataRepository
import app.repository.ConnectionStatusDataRepository
import app.repository.CourseChoiceDataRepository
import app.repository.CourseDataRepository
import app.repository.CoverChargeDataRepository
import app.repository.CurrencyDataRepository
import app.repository.CurrentMenuDataRepository
import app.repository.CurrentMenuEntryDataRepository
import app.repository.CurrentOrderDataRepository
import app.repository.CurrentOrderTagDataRepository
import app.repository.CurrentProductDataRepository
import app.repository.DatabaseDataRepository
import app.repository.ItemDataRepository
import app.repository.MenuDataRepository
import app.repository.MessageDataRepository
import app.repository.ModifierDataRepository
import app.repository.OrderDataRepository
import app.repository.PriceDataRepository
import app.repository.ReservationDataRepository
import app.repository.RoomDataRepository
import app.repository.SalesModeDataRepository
import app.repository.SettingsDataRepository
import app.repository.SkuDataRepository
import app.repository.StockStatusDataRepository
import app.repository.TableDataRepository
import app.repository.TableStatusDataRepository
import app.repository.UserDataRepository

/**
 * Maps each concrete implementation to the interface its callers depend on. No provider builds
 * anything: each returns its argument unchanged, so one instance serves as both the concrete and
 * the interface type. Several interfaces come from app.repository, the same package as their
 * implementations, and the rest come from app.domain. The imports decide which interface is bound.
 */
class RepositoryModule {

    /**
     * The interface return type hides members that exist only on the data class.
     */
    fun provideTableDataRepository(tableDataRepository: TableDataRepository): TableRepository {
        return tableDataRepository
    }

    fun provideTableStatusDataRepository(tableStatusDataRepository: TableStatusDataRepository): TableStatusRepository {
        return tableStatusDataRepository
    }

    fun provideMessageDataRepository(messageDataRepository: MessageDataRepository): MessageRepository {
        return messageDataRepository
    }

    fun provideItemDataRepository(itemDataRepository: ItemDataRepository): ItemRepository {
        return itemDataRepository
    }

    fun provideCurrentMenuDataRepository(currentMenuDataRepository: CurrentMenuDataRepository): CurrentMenuRepository {
        return currentMenuDataRepository
    }

    fun provideAuthInfoDataRepository(authInfoDataRepository: AuthInfoDataRepository): AuthInfoRepository {
        return authInfoDataRepository
    }

    fun provideCourseDataRepository(courseDataRepository: CourseDataRepository): CourseRepository {
        return courseDataRepository
    }

    fun provideCourseChoiceDataRepository(courseChoiceDataRepository: CourseChoiceDataRepository): CourseChoiceRepository {
        return courseChoiceDataRepository
    }

    fun providePriceDataRepository(priceDataRepository: PriceDataRepository): PriceRepository {
        return priceDataRepository
    }

    fun provideMenuDataRepository(menuDataRepository: MenuDataRepository): MenuRepository {
        return menuDataRepository
    }

    fun provideCurrentOrderDataRepository(currentOrderDataRepository: CurrentOrderDataRepository): CurrentOrderRepository {
        return currentOrderDataRepository
    }

    fun provideCurrentProductDataRepository(currentProductDataRepository: CurrentProductDataRepository): CurrentProductRepository {
        return currentProductDataRepository
    }

    /**
     * ConfigRepository comes from app.repository, as do the Table, Course and Price interfaces
     * above.
     */
    fun provideConfigDataRepository(configDataRepository: ConfigDataRepository): ConfigRepository {
        return configDataRepository
    }

    fun provideAttributeDataRepository(attributeDataRepository: AttributeDataRepository): AttributeRepository {
        return attributeDataRepository
    }

    fun provideModifierDataRepository(modifierDataRepository: ModifierDataRepository): ModifierRepository {
        return modifierDataRepository
    }

    fun provideConnectionStatusDataRepository(connectionStatusDataRepository: ConnectionStatusDataRepository): ConnectionStatusRepository {
        return connectionStatusDataRepository
    }

    fun provideConnectedCashRegisterDataRepository(connectedCashRegisterDataRepository: ConnectedCashRegisterDataRepository): ConnectedCashRegisterRepository {
        return connectedCashRegisterDataRepository
    }

    fun provideSettingsDataRepository(settingsDataRepository: SettingsDataRepository): SettingsRepository {
        return settingsDataRepository
    }

    fun provideUserDataRepository(userDataRepository: UserDataRepository): UserRepository {
        return userDataRepository
    }

    fun provideSalesModeDataRepository(salesModeDataRepository: SalesModeDataRepository): SalesModeRepository {
        return salesModeDataRepository
    }

    fun provideRoomDataRepository(roomDataRepository: RoomDataRepository): RoomRepository {
        return roomDataRepository
    }

    fun provideSkuDataRepository(skuDataRepository: SkuDataRepository): SkuRepository {
        return skuDataRepository
    }

    fun provideReservationDataRepository(reservationDataRepository: ReservationDataRepository): ReservationRepository {
        return reservationDataRepository
    }

    fun provideStockStatusDataRepository(stockStatusDataRepository: StockStatusDataRepository): StockStatusRepository {
        return stockStatusDataRepository
    }

    fun provideDatabaseDataRepository(databaseDataRepository: DatabaseDataRepository): DatabaseRepository {
        return databaseDataRepository
    }

    fun provideBugReportDataRepository(bugReportDataRepository: BugReportDataRepository): BugReportRepository {
        return bugReportDataRepository
    }

    /**
     * Both implementations are parameters, so both must be obtainable even though only one is
     * returned.
     */
    fun provideCashRegisterDiscovery(
        cashRegisterDiscovery: NsdCashRegisterDiscovery,
        cashRegisterDiscoveryMock: StaticCashRegisterDiscovery
    ): CashRegisterDiscovery {
        // The flag is read each time this provider runs. The discovery used follows its value at
        // that moment.
        return if (BooleanDefaults.DISCOVERY_MOCK) cashRegisterDiscoveryMock else cashRegisterDiscovery
    }

    /**
     * This is the only provider here that binds a client rather than a data repository. It still
     * returns its argument as is.
     */
    fun provideCloudService(cloudService: CloudClient): CloudService {
        return cloudService
    }

    fun provideCloudDataRepository(cloudDataRepository: CloudDataRepository): CloudRepository {
        return cloudDataRepository
    }

    fun provideCategoryDataRepository(categoryDataRepository: CategoryDataRepository): CategoryRepository {
        return categoryDataRepository
    }

    fun provideCoverChargeDataRepository(coverChargeDataRepository: CoverChargeDataRepository): CoverChargeRepository {
        return coverChargeDataRepository
    }

    fun provideCurrencyDataRepository(currencyDataRepository: CurrencyDataRepository): CurrencyRepository {
        return currencyDataRepository
    }

    fun provideCurrentMenuEntryDataRepository(currentMenuEntryDataRepository: CurrentMenuEntryDataRepository): CurrentMenuEntryRepository {
        return currentMenuEntryDataRepository
    }

    fun provideCurrentOrderTagDataRepository(currentOrderTagDataRepository: CurrentOrderTagDataRepository): CurrentOrderTagRepository {
        return currentOrderTagDataRepository
    }

    /**
     * OrderRepository is a separate binding from CurrentOrderRepository, and each gets its own
     * data repository.
     */
    fun provideOrderDataRepository(orderDataRepository: OrderDataRepository): OrderRepository {
        return orderDataRepository
    }

}
