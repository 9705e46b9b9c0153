/*
 * Binds concrete classes, mostly from app.repository, to the abstract types that other code asks
 * for, with one provider method per returned type. Each provider takes an instance that is already
 * built and returns it as the declared type, so building and scoping happen wherever the arguments
 * come from; provideCashRegisterDiscovery alone chooses between two arguments. The import aliases
 * drive every binding: a return type such as TableRepository means data.access.UserRepository, so
 * check the import list before changing a signature. Each return compiles only while the
 * argument's class is a subtype of the aliased return type.
 */
package di

import app.cloud.CloudClient
import app.cloud.CloudService
import app.di2.BooleanDefaults
import app.discovery.CashRegisterDiscovery
import app.discovery.NsdCashRegisterDiscovery
import app.discovery.StaticCashRegisterDiscovery
import data.access.NameSearch as AttributeRepository
import data.access.ChangeStore as AuthInfoRepository
import data.access.SyncController as BugReportRepository
import data.access.FrameSource as CategoryRepository
import app.cloud.CloudRepository
import data.access.ConfigSource as ConfigRepository
import data.access.ImageStore as ConnectedCashRegisterRepository
import data.access.QueueService as ConnectionStatusRepository
import data.access.TagSearch as CourseChoiceRepository
import data.access.AccountRepository as CourseRepository
import data.access.MessageRepository as CoverChargeRepository
import data.access.StatusSource as CurrencyRepository
import data.access.ScheduleService as CurrentMenuEntryRepository
import data.access.TokenService as CurrentMenuRepository
import data.access.OrderService as CurrentOrderRepository
import data.access.EventSink as CurrentOrderTagRepository
import data.access.VersionRepository as CurrentProductRepository
import data.access.SignalService as DatabaseRepository
import data.access.CatalogRepository as ItemRepository
import data.access.TokenFlush as MenuRepository
import data.access.SettingsRepository as MessageRepository
import data.access.ThreadSearch as ModifierRepository
import data.access.DraftService as OrderRepository
import data.access.BatchQuery as PriceRepository
import data.access.ProfileRepository as ReservationRepository
import data.access.BadgeSource as RoomRepository
import data.access.PageRepository as SalesModeRepository
import data.access.ItemRepository as SettingsRepository
import data.access.ReportQuery as SkuRepository
import data.access.LookupRepository as StockStatusRepository
import data.access.UserRepository as TableRepository
import data.access.TaskRepository as TableStatusRepository
import data.access.RecordRepository as UserRepository
import app.repository.ItemOptionRepository as AttributeDataRepository
import app.repository.AuthInfoRepository as AuthInfoDataRepository
import app.repository.BugsnagCrashReporter as BugReportDataRepository
import app.repository.CategoryRepositoryImpl as CategoryDataRepository
import app.cloud.CloudDataRepository
import app.repository.ConfigRepository as ConfigDataRepository
import app.repository.ConnectedCashRegisterRepository as ConnectedCashRegisterDataRepository
import app.repository.ConnectionStatusStore as ConnectionStatusDataRepository
import app.repository.CourseChoiceItemRepository as CourseChoiceDataRepository
import app.repository.CourseRepository as CourseDataRepository
import app.repository.CoverChargeRepository as CoverChargeDataRepository
import app.repository.CurrencyRepositoryImpl as CurrencyDataRepository
import app.repository.CurrentMenuStore as CurrentMenuDataRepository
import app.repository.CurrentMenuEntryStore as CurrentMenuEntryDataRepository
import app.repository.CurrentOrderHolder as CurrentOrderDataRepository
import app.repository.OrderTagRepository as CurrentOrderTagDataRepository
import app.repository.ProductStore as CurrentProductDataRepository
import app.repository.DatabaseCleaner as DatabaseDataRepository
import app.repository.ItemRepository as ItemDataRepository
import app.repository.MenuSyncer as MenuDataRepository
import app.repository.MessageRepository as MessageDataRepository
import app.repository.ItemOptionRepository2 as ModifierDataRepository
import app.repository.OrderDataRepository
import app.repository.PriceRepository as PriceDataRepository
import app.repository.ReservationRepository as ReservationDataRepository
import app.repository.RoomRepository as RoomDataRepository
import app.repository.SalesModeRepository as SalesModeDataRepository
import app.repository.SettingsRepository as SettingsDataRepository
import app.repository.SkuRepository as SkuDataRepository
import app.repository.StockStatusRepository as StockStatusDataRepository
import app.repository.TableRepositoryImpl as TableDataRepository
import app.repository.TableRepository as TableStatusDataRepository
import app.repository.UserRepository as UserDataRepository

/**
 * Maps each concrete implementation to the interface its callers depend on. No provider builds
 * anything: each returns its argument unchanged, so one instance serves as both the concrete and
 * the interface type. The interfaces are data.access's, imported under the names that this module
 * gives them, and the imports decide which interface is bound.
 */
class RepositoryModule {

    /**
     * Binds app.repository.TableRepositoryImpl as data.access.UserRepository, which is the type
     * the TableRepository alias names here.
     */
    fun provideTableDataRepository(tableDataRepository: TableDataRepository): TableRepository {
        return tableDataRepository
    }

    /**
     * Binds app.repository.TableRepository, imported as TableStatusDataRepository, as
     * data.access.TaskRepository.
     */
    fun provideTableStatusDataRepository(tableStatusDataRepository: TableStatusDataRepository): TableStatusRepository {
        return tableStatusDataRepository
    }

    /**
     * Binds app.repository.MessageRepository as data.access.SettingsRepository, which is the type
     * behind the MessageRepository alias.
     */
    fun provideMessageDataRepository(messageDataRepository: MessageDataRepository): MessageRepository {
        return messageDataRepository
    }

    /**
     * Binds app.repository.ItemRepository as data.access.CatalogRepository;
     * data.access.ItemRepository is bound in provideSettingsDataRepository instead.
     */
    fun provideItemDataRepository(itemDataRepository: ItemDataRepository): ItemRepository {
        return itemDataRepository
    }

    /**
     * Binds app.repository.CurrentMenuStore as data.access.TokenService.
     */
    fun provideCurrentMenuDataRepository(currentMenuDataRepository: CurrentMenuDataRepository): CurrentMenuRepository {
        return currentMenuDataRepository
    }

    /**
     * Binds app.repository.AuthInfoRepository as data.access.ChangeStore.
     */
    fun provideAuthInfoDataRepository(authInfoDataRepository: AuthInfoDataRepository): AuthInfoRepository {
        return authInfoDataRepository
    }

    /**
     * Binds app.repository.CourseRepository as data.access.AccountRepository.
     */
    fun provideCourseDataRepository(courseDataRepository: CourseDataRepository): CourseRepository {
        return courseDataRepository
    }

    /**
     * Binds app.repository.CourseChoiceItemRepository as data.access.TagSearch.
     */
    fun provideCourseChoiceDataRepository(courseChoiceDataRepository: CourseChoiceDataRepository): CourseChoiceRepository {
        return courseChoiceDataRepository
    }

    /**
     * Binds app.repository.PriceRepository as data.access.BatchQuery.
     */
    fun providePriceDataRepository(priceDataRepository: PriceDataRepository): PriceRepository {
        return priceDataRepository
    }

    /**
     * Binds app.repository.MenuSyncer as data.access.TokenFlush, a different interface from the
     * TokenService bound for the current menu.
     */
    fun provideMenuDataRepository(menuDataRepository: MenuDataRepository): MenuRepository {
        return menuDataRepository
    }

    /**
     * Binds app.repository.CurrentOrderHolder as data.access.OrderService; the OrderRepository at
     * the end of this class is a separate binding.
     */
    fun provideCurrentOrderDataRepository(currentOrderDataRepository: CurrentOrderDataRepository): CurrentOrderRepository {
        return currentOrderDataRepository
    }

    /**
     * Binds app.repository.ProductStore as data.access.VersionRepository.
     */
    fun provideCurrentProductDataRepository(currentProductDataRepository: CurrentProductDataRepository): CurrentProductRepository {
        return currentProductDataRepository
    }

    /**
     * Binds app.repository.ConfigRepository as data.access.ConfigSource.
     */
    fun provideConfigDataRepository(configDataRepository: ConfigDataRepository): ConfigRepository {
        return configDataRepository
    }

    /**
     * Binds app.repository.ItemOptionRepository as data.access.NameSearch.
     */
    fun provideAttributeDataRepository(attributeDataRepository: AttributeDataRepository): AttributeRepository {
        return attributeDataRepository
    }

    /**
     * Binds app.repository.ItemOptionRepository2 as data.access.ThreadSearch; swapping the two
     * option classes would compile only if each also implemented the other's interface.
     */
    fun provideModifierDataRepository(modifierDataRepository: ModifierDataRepository): ModifierRepository {
        return modifierDataRepository
    }

    /**
     * Binds app.repository.ConnectionStatusStore as data.access.QueueService.
     */
    fun provideConnectionStatusDataRepository(connectionStatusDataRepository: ConnectionStatusDataRepository): ConnectionStatusRepository {
        return connectionStatusDataRepository
    }

    /**
     * Binds app.repository.ConnectedCashRegisterRepository as data.access.ImageStore.
     */
    fun provideConnectedCashRegisterDataRepository(connectedCashRegisterDataRepository: ConnectedCashRegisterDataRepository): ConnectedCashRegisterRepository {
        return connectedCashRegisterDataRepository
    }

    /**
     * Binds app.repository.SettingsRepository as data.access.ItemRepository, not as
     * data.access.SettingsRepository, which provideMessageDataRepository returns.
     */
    fun provideSettingsDataRepository(settingsDataRepository: SettingsDataRepository): SettingsRepository {
        return settingsDataRepository
    }

    /**
     * Binds app.repository.UserRepository as data.access.RecordRepository;
     * data.access.UserRepository comes from provideTableDataRepository.
     */
    fun provideUserDataRepository(userDataRepository: UserDataRepository): UserRepository {
        return userDataRepository
    }

    /**
     * Binds app.repository.SalesModeRepository as data.access.PageRepository.
     */
    fun provideSalesModeDataRepository(salesModeDataRepository: SalesModeDataRepository): SalesModeRepository {
        return salesModeDataRepository
    }

    /**
     * Binds app.repository.RoomRepository as data.access.BadgeSource.
     */
    fun provideRoomDataRepository(roomDataRepository: RoomDataRepository): RoomRepository {
        return roomDataRepository
    }

    /**
     * Binds app.repository.SkuRepository as data.access.ReportQuery.
     */
    fun provideSkuDataRepository(skuDataRepository: SkuDataRepository): SkuRepository {
        return skuDataRepository
    }

    /**
     * Binds app.repository.ReservationRepository as data.access.ProfileRepository.
     */
    fun provideReservationDataRepository(reservationDataRepository: ReservationDataRepository): ReservationRepository {
        return reservationDataRepository
    }

    /**
     * Binds app.repository.StockStatusRepository as data.access.LookupRepository.
     */
    fun provideStockStatusDataRepository(stockStatusDataRepository: StockStatusDataRepository): StockStatusRepository {
        return stockStatusDataRepository
    }

    /**
     * Binds app.repository.DatabaseCleaner as data.access.SignalService.
     */
    fun provideDatabaseDataRepository(databaseDataRepository: DatabaseDataRepository): DatabaseRepository {
        return databaseDataRepository
    }

    /**
     * Binds the class imported as BugReportDataRepository as data.access.SyncController.
     */
    fun provideBugReportDataRepository(bugReportDataRepository: BugReportDataRepository): BugReportRepository {
        return bugReportDataRepository
    }

    /**
     * This is the one provider that selects: the caller must supply both discovery
     * implementations, though only one of them is returned.
     */
    fun provideCashRegisterDiscovery(
        cashRegisterDiscovery: NsdCashRegisterDiscovery,
        cashRegisterDiscoveryMock: StaticCashRegisterDiscovery
    ): CashRegisterDiscovery {
        // True returns StaticCashRegisterDiscovery and false returns NsdCashRegisterDiscovery;
        // both branches must be CashRegisterDiscovery for the if expression to match the return
        // type.
        return if (BooleanDefaults.DISCOVERY_MOCK) cashRegisterDiscoveryMock else cashRegisterDiscovery
    }

    /**
     * Binds app.cloud.CloudClient as app.cloud.CloudService, outside the data.access interfaces.
     */
    fun provideCloudService(cloudService: CloudClient): CloudService {
        return cloudService
    }

    /**
     * Binds app.cloud.CloudDataRepository as app.cloud.CloudRepository; neither name is aliased.
     */
    fun provideCloudDataRepository(cloudDataRepository: CloudDataRepository): CloudRepository {
        return cloudDataRepository
    }

    /**
     * Binds app.repository.CategoryRepositoryImpl as data.access.FrameSource.
     */
    fun provideCategoryDataRepository(categoryDataRepository: CategoryDataRepository): CategoryRepository {
        return categoryDataRepository
    }

    /**
     * Binds app.repository.CoverChargeRepository as data.access.MessageRepository, which is not
     * the type behind the MessageRepository alias used in provideMessageDataRepository.
     */
    fun provideCoverChargeDataRepository(coverChargeDataRepository: CoverChargeDataRepository): CoverChargeRepository {
        return coverChargeDataRepository
    }

    /**
     * Binds app.repository.CurrencyRepositoryImpl as data.access.StatusSource.
     */
    fun provideCurrencyDataRepository(currencyDataRepository: CurrencyDataRepository): CurrencyRepository {
        return currencyDataRepository
    }

    /**
     * Binds app.repository.CurrentMenuEntryStore as data.access.ScheduleService.
     */
    fun provideCurrentMenuEntryDataRepository(currentMenuEntryDataRepository: CurrentMenuEntryDataRepository): CurrentMenuEntryRepository {
        return currentMenuEntryDataRepository
    }

    /**
     * Binds app.repository.OrderTagRepository as data.access.EventSink.
     */
    fun provideCurrentOrderTagDataRepository(currentOrderTagDataRepository: CurrentOrderTagDataRepository): CurrentOrderTagRepository {
        return currentOrderTagDataRepository
    }

    /**
     * Binds app.repository.OrderDataRepository, imported without an alias, as
     * data.access.DraftService.
     */
    fun provideOrderDataRepository(orderDataRepository: OrderDataRepository): OrderRepository {
        return orderDataRepository
    }

}
