/*
 * Wires the object graph by hand. The private constructor stores three modules and fills every
 * provider field in two passes: initialize() for subcomponent builders, platform objects,
 * databases and DAOs, then initialize2() for repositories and their interface-typed wrappers.
 * inject(Application) installs a DispatchingAndroidInjector that routes a registered screen or
 * service, by its class, to a new builder seeded with that instance. Most impls then set the
 * android injector and a newly built ViewModelFactory2, whose view-model factories call this
 * class's use-case methods. Use cases are constructed on every call, while bindings wrapped by
 * singleton() are shared for the component's life.
 */
package app.di2;

import android.app.Application;
import app.dao.AuthDao;
import app.dao.OptionDao;
import app.dao.BaseOrderLockDao;
import app.dao.BaseTableDao;
import app.dao.CashRegisterDao;
import app.dao.CategoryDao;
import app.dao.ConfigDao;
import app.dao.CourseChoiceDao;
import app.dao.CourseDao;
import app.dao.CoverChargeDao;
import app.dao.CurrencyDao;
import app.dao.EcrLastUpdateDao;
import app.dao.ItemDao;
import app.dao.MessageDao;
import app.dao.OptionBindingDao;
import app.dao.OptionValueBindingDao;
import app.dao.OptionValueDao;
import app.dao.OrderDao;
import app.dao.OrderItemDao;
import app.dao.OrderItemOptionValueDao;
import app.dao.OrderTagDao;
import app.dao.OutgoingMovementDao;
import app.dao.PermissionDao;
import app.dao.PriceDao;
import app.dao.ReservationAnswerDao;
import app.dao.ReservationDao;
import app.dao.ReservationQuestionDao;
import app.dao.RoomDao;
import app.dao.SalesModeDao;
import app.dao.SettingsDao;
import app.dao.SkuDao;
import app.dao.SkuOptionValueDao;
import app.dao.StockStatusDao;
import app.dao.UserDao;
import app.di.DatabaseModule;
import app.dialog.CameraDialog;
import app.discovery.CashRegisterDiscovery;
import app.discovery.NsdCashRegisterDiscovery;
import app.discovery.StaticCashRegisterDiscovery;
import app.fenlevia.FenleviaService;
import app.order2.AttributeFacade;
import app.order2.BadgeCountsProvider;
import app.order2.BugReportUseCase;
import app.order2.CashRegisterConnector;
import app.order2.CategoryUseCase;
import app.order2.ConfigUseCase;
import app.order2.ConnectionStatusProvider;
import app.order2.ConnectionUseCase;
import app.order2.CourseChoiceUseCase;
import app.order2.CourseSkuLoader;
import app.order2.CurrentMenuUseCase;
import app.order2.FenleviaStore;
import app.order2.ItemManager;
import app.order2.LoginManager;
import app.order2.MenuOrderManager;
import app.order2.MessageUseCase;
import app.order2.OrderInteractor;
import app.order2.OrderItemManager;
import app.order2.OrderUseCase;
import app.order2.OrderWorkflow;
import app.order2.ReservationFacade;
import app.order2.RoomManager;
import app.order2.SettingsUseCase;
import app.order2.SkuModifierUseCase;
import app.order2.SkuSearcher;
import app.order2.TableFacade;
import app.order2.TableStatusManager;
import app.repository.AuthInfoRepository;
import app.repository.BugsnagCrashReporter;
import app.repository.CategoryRepositoryImpl;
import app.repository.ConfigRepository;
import app.repository.ConnectedCashRegisterRepository;
import app.repository.ConnectionStatusStore;
import app.repository.CourseChoiceItemRepository;
import app.repository.CourseRepositoryFactory;
import app.repository.CoverChargeRepositoryFactory;
import app.repository.CurrencyRepositoryImpl;
import app.repository.CurrentMenuEntryStore;
import app.repository.CurrentMenuStore;
import app.repository.DatabaseCleaner;
import app.repository.FenleviaRepository;
import app.repository.FenleviaRepositoryFactory;
import app.repository.StockStatusRepositoryFactory;
import app.repository.ItemRepositoryFactory;
import app.repository.ItemOptionRepository2Factory;
import app.repository.ItemOptionRepository;
import app.repository.MenuSyncer;
import app.repository.OrderDataRepository;
import app.repository.PriceRepository;
import app.repository.RoomRepositoryFactory;
import app.repository.SalesModeRepository;
import app.repository.ProductStoreFactory;
import app.repository.ReservationRepositoryFactory;
import app.repository.SkuRepository;
import app.repository.TableRepositoryImplFactory;
import app.repository.TableRepositoryFactory;
import app.repository.UserRepositoryFactory;
import app.ui.fragments.ErrorHandlingFragment;
import app.util.TransactionRepositoryFactory;
import app.util.PaymentDeviceManagerFactory;
import app.util.PaymentDeviceManager;
import app.util.TransactionRepository;
import app.viewmodel.MainViewModelFactory;
import app.viewmodel.CurrentOrderViewModelFactory;
import app.viewmodel.NotificationTableStatusInvalidViewModelFactory;
import app.viewmodel.OrderSyncViewModelFactory;
import app.viewmodel.ReservationViewModelFactory;
import app.viewmodel.SetupOrderViewModelFactory;
import app.viewmodel.AuthViewModelFactory;
import app.viewmodel.BugReportViewModelFactory;
import app.viewmodel.RoomViewModelFactory;
import app.viewmodel.SettingsViewModelFactory;
import app.viewmodel.CashRegisterViewModelFactory;
import app.viewmodel.MessagesViewModelFactory;
import app.viewmodel.ProductModifierViewModelFactory;
import app.viewmodel.SplashViewModelFactory;
import app.viewmodel.MoveOrderViewModelFactory;
import app.viewmodel.RootComponentFactory;
import app.viewmodel.OrderEditorViewModelFactory;
import app.viewmodel.MainViewModel2Factory;
import app.viewmodel.OrderCompileViewModelFactory;
import app.viewmodel.ModifierViewModelFactory;
import app.viewmodel.SelectUserViewModelFactory;
import app.viewmodel.OrderActionViewModelFactory;
import app.viewmodel.PaymentViewModelFactory;
import app.viewmodel.ViewModelFactory2;
import com.torvifen.comandi.presentation.activity.NavigationActivity;
import com.torvifen.comandi.presentation.fragment.SplashFragment;
import app.dialog.OrderTagDialogFragment;
import app.navigation2.OrderTagsFragment;
import com.torvifen.comandi.presentation.fragment.MenuEntryCompileFragment;
import com.torvifen.comandi.presentation.fragment.ProductCompileFragment;
import com.torvifen.comandi.presentation.fragment.OrderSummaryFragment;
import com.torvifen.comandi.presentation.fragment.OrderSetupFragment;
import com.torvifen.comandi.presentation.fragment.NotificationsFragment;
import app.navigation2.NotificationMessagesFragment;
import app.navigation2.NotificationTableStatusPendingFragment;
import app.navigation2.NotificationTableStatusFragment;
import com.torvifen.comandi.presentation.fragment.ReservationsFragment;
import com.torvifen.comandi.presentation.fragment.TablesStatusFragment;
import app.dialog.FilterByRoomDialog;
import com.torvifen.comandi.presentation.fragment.MoveOrderFragment;
import com.torvifen.comandi.presentation.fragment.BillFragment;
import com.torvifen.comandi.presentation.fragment.PaymentFragment;
import com.torvifen.comandi.presentation.fragment.SettingsFragment;
import com.torvifen.comandi.presentation.fragment.ConnectedCashRegisterFragment;
import com.torvifen.comandi.presentation.fragment.ConfigureManuallyQrFragment;
import com.torvifen.comandi.presentation.fragment.ConfigureManuallyFragment;
import com.torvifen.comandi.presentation.fragment.SelectUserFragment;
import com.torvifen.comandi.presentation.fragment.SelectCashRegisterFragment;
import com.torvifen.comandi.presentation.fragment.OrderCompileFragment;
import app.navigation2.CategoriesFragment;
import app.navigation2.ItemsFragment;
import app.navigation2.SkusFragment;
import app.dialog.SkuAttributeFilterDialog;
import com.torvifen.comandi.presentation.fragment.MenuCompileFragment;
import app.navigation2.CoursesFragment;
import app.navigation2.CourseChoiceItemsFragment;
import app.navigation2.CourseChoiceSkusFragment;
import app.dialog.AttributeFilterDialog;
import com.torvifen.comandi.service.ConnectionService;
import com.torvifen.comandi.data.database.AppDatabase;
import com.torvifen.comandi.data.database.SessionDatabase;
import com.torvifen.comandi.data.database.UserDatabase;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import data.access.AccountRepository;
import data.access.AppService;
import data.access.BadgeSource;
import data.access.BatchQuery;
import data.access.CatalogRepository;
import data.access.ChangeStore;
import data.access.ConfigSource;
import data.access.DraftService;
import data.access.FrameSource;
import data.access.ImageStore;
import data.access.ItemRepository;
import data.access.LookupRepository;
import data.access.MessageRepository;
import data.access.NameSearch;
import data.access.OrderService;
import data.access.PageRepository;
import data.access.ProfileRepository;
import data.access.QueueService;
import data.access.RecordRepository;
import data.access.ReportQuery;
import data.access.ScheduleService;
import data.access.SettingsRepository;
import data.access.SignalService;
import data.access.StatusSource;
import data.access.SyncController;
import data.access.TagSearch;
import data.access.TaskRepository;
import data.access.ThreadSearch;
import data.access.TokenFlush;
import data.access.TokenService;
import data.access.UserRepository;
import data.access.VersionRepository;
import di.AppModule;
import di.ApplicationComponent;
import di.Initializer;
import di.RepositoryModule;
import io.reactivex.Scheduler;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * The Dagger root, written by hand in the form of the generated code beside it: one provider per
 * binding, the singletons (databases, DAOs, repositories, the cash register's client) behind
 * DoubleCheck, and dagger-android's injector map built from the subcomponents. A screen's
 * subcomponent joins the map with a builder provider (set in initialize()), one entry in
 * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() and a builder/impl pair like
 * SplashFragmentSubcomponentBuilder/Impl, whose inject sets the screen's injected fields.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent implements ApplicationComponent {
  // Supplies the Application, the database scheduler and the cash register client. build()
  // requires this module and gives it no default.
  private final AppModule appModule;

  // Creates the three databases and every DAO. build() makes a default instance when none was set.
  private final DatabaseModule databaseModule;

  // Turns each concrete repository into the interface type that use cases ask for. build() gives
  // it a default like databaseModule.
  private final RepositoryModule repositoryModule;

  // Lets the builder lambdas in initialize() pass the component to each new subcomponent builder.
  private final AppComponent appComponent = this;

  // Builder providers from here down are set in initialize(). Each get() returns a new builder
  // bound to this component. mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() reads these
  // fields when it runs, so they must be set before the first injection.
  private Provider<BaseObjectSubcomponent.BaseObjectSubcomponentBuilder> baseObjectSubcomponentBuilderProvider;

  private Provider<ConnectionServiceSubcomponent.ConnectionServiceSubcomponentBuilder> connectionServiceSubcomponentBuilderProvider;

  private Provider<NavigationActivitySubcomponent.NavigationActivitySubcomponentBuilder> navigationActivitySubcomponentBuilderProvider;

  private Provider<SplashFragmentSubcomponent.SplashFragmentSubcomponentBuilder> splashFragmentSubcomponentBuilderProvider;

  private Provider<OrderTagDialogFragmentSubcomponent.OrderTagDialogFragmentSubcomponentBuilder> orderTagDialogFragmentSubcomponentBuilderProvider;

  private Provider<OrderTagsFragmentSubcomponent.OrderTagsFragmentSubcomponentBuilder> orderTagsFragmentSubcomponentBuilderProvider;

  private Provider<MenuEntryCompileFragmentSubcomponent.MenuEntryCompileFragmentSubcomponentBuilder> menuEntryCompileFragmentSubcomponentBuilderProvider;

  private Provider<ProductCompileFragmentSubcomponent.ProductCompileFragmentSubcomponentBuilder> productCompileFragmentSubcomponentBuilderProvider;

  private Provider<OrderSummaryFragmentSubcomponent.OrderSummaryFragmentSubcomponentBuilder> orderSummaryFragmentSubcomponentBuilderProvider;

  private Provider<OrderSetupFragmentSubcomponent.OrderSetupFragmentSubcomponentBuilder> orderSetupFragmentSubcomponentBuilderProvider;

  private Provider<NotificationsFragmentSubcomponent.NotificationsFragmentSubcomponentBuilder> notificationsFragmentSubcomponentBuilderProvider;

  private Provider<NotificationMessagesFragmentSubcomponent.NotificationMessagesFragmentSubcomponentBuilder> notificationMessagesFragmentSubcomponentBuilderProvider;

  private Provider<NotificationTableStatusPendingFragmentSubcomponent.NotificationTableStatusPendingFragmentSubcomponentBuilder> notificationTableStatusPendingFragmentSubcomponentBuilderProvider;

  private Provider<NotificationTableStatusFragmentSubcomponent.NotificationTableStatusFragmentSubcomponentBuilder> notificationTableStatusFragmentSubcomponentBuilderProvider;

  private Provider<ReservationsFragmentSubcomponent.ReservationsFragmentSubcomponentBuilder> reservationsFragmentSubcomponentBuilderProvider;

  private Provider<TablesStatusFragmentSubcomponent.TablesStatusFragmentSubcomponentBuilder> tablesStatusFragmentSubcomponentBuilderProvider;

  private Provider<FilterByRoomDialogSubcomponent.FilterByRoomDialogSubcomponentBuilder> filterByRoomDialogSubcomponentBuilderProvider;

  private Provider<MoveOrderFragmentSubcomponent.MoveOrderFragmentSubcomponentBuilder> moveOrderFragmentSubcomponentBuilderProvider;

  private Provider<BillFragmentSubcomponent.BillFragmentSubcomponentBuilder> billFragmentSubcomponentBuilderProvider;

  private Provider<PaymentFragmentSubcomponent.PaymentFragmentSubcomponentBuilder> paymentFragmentSubcomponentBuilderProvider;

  private Provider<SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder> settingsFragmentSubcomponentBuilderProvider;

  private Provider<ConnectedCashRegisterFragmentSubcomponent.ConnectedCashRegisterFragmentSubcomponentBuilder> connectedCashRegisterFragmentSubcomponentBuilderProvider;

  private Provider<ConfigureManuallyQrFragmentSubcomponent.ConfigureManuallyQrFragmentSubcomponentBuilder> configureManuallyQrFragmentSubcomponentBuilderProvider;

  private Provider<ConfigureManuallyFragmentSubcomponent.ConfigureManuallyFragmentSubcomponentBuilder> configureManuallyFragmentSubcomponentBuilderProvider;

  private Provider<SelectUserFragmentSubcomponent.SelectUserFragmentSubcomponentBuilder> selectUserFragmentSubcomponentBuilderProvider;

  private Provider<SelectCashRegisterFragmentSubcomponent.SelectCashRegisterFragmentSubcomponentBuilder> selectCashRegisterFragmentSubcomponentBuilderProvider;

  private Provider<OrderCompileFragmentSubcomponent.OrderCompileFragmentSubcomponentBuilder> orderCompileFragmentSubcomponentBuilderProvider;

  private Provider<CategoriesFragmentSubcomponent.CategoriesFragmentSubcomponentBuilder> categoriesFragmentSubcomponentBuilderProvider;

  private Provider<ItemsFragmentSubcomponent.ItemsFragmentSubcomponentBuilder> itemsFragmentSubcomponentBuilderProvider;

  private Provider<SkusFragmentSubcomponent.SkusFragmentSubcomponentBuilder> skusFragmentSubcomponentBuilderProvider;

  private Provider<SkuAttributeFilterDialogSubcomponent.SkuAttributeFilterDialogSubcomponentBuilder> skuAttributeFilterDialogSubcomponentBuilderProvider;

  private Provider<MenuCompileFragmentSubcomponent.MenuCompileFragmentSubcomponentBuilder> menuCompileFragmentSubcomponentBuilderProvider;

  private Provider<CoursesFragmentSubcomponent.CoursesFragmentSubcomponentBuilder> coursesFragmentSubcomponentBuilderProvider;

  private Provider<CourseChoiceItemsFragmentSubcomponent.CourseChoiceItemsFragmentSubcomponentBuilder> courseChoiceItemsFragmentSubcomponentBuilderProvider;

  private Provider<CourseChoiceSkusFragmentSubcomponent.CourseChoiceSkusFragmentSubcomponentBuilder> courseChoiceSkusFragmentSubcomponentBuilderProvider;

  private Provider<AttributeFilterDialogSubcomponent.AttributeFilterDialogSubcomponentBuilder> attributeFilterDialogSubcomponentBuilderProvider;



  // Comes from ApplicationFactory over appModule and is not wrapped by singleton(). Every binding
  // that needs the Application goes through it.
  private Provider<Application> provideApplicationProvider;

  // Unscoped: appModule.provideDatabaseScheduler() runs again on every get(), and a null result
  // throws through checkNotNullFromProvides.
  private Provider<Scheduler> provideDatabaseSchedulerProvider;

  // Shared cash register client. The table repository, menu syncer, Fenlevia repository,
  // OrderDataRepository, OrderInteractor and OrderUseCase all receive the same instance.
  private Provider<FenleviaService> provideCashRegisterServiceProvider;

  // Its only consumer here is provideAppDaoProvider, so opening it is deferred until settings data
  // is first needed.
  private Provider<AppDatabase> provideAppDatabaseProvider;

  // Backs every DAO except the settings and cash register ones. It is also handed whole to
  // DatabaseCleaner, MenuSyncer, the table repository factory and OrderDataRepository.
  private Provider<UserDatabase> provideUserDatabaseProvider;

  // Backs only the cash register DAO here, and goes whole to DatabaseCleaner.
  private Provider<SessionDatabase> provideSessionDatabaseProvider;

  // Yields the SettingsDao taken from AppDatabase. app.repository.SettingsRepository is its only
  // consumer.
  private Provider<SettingsDao> provideAppDaoProvider;

  private Provider<AuthDao> authDaoProvider;

  private Provider<CategoryDao> categoryDaoProvider;

  private Provider<ConfigDao> configDaoProvider;

  private Provider<CashRegisterDao> cashRegisterDaoProvider;

  private Provider<CourseChoiceDao> courseChoiceDaoProvider;

  private Provider<CourseDao> courseDaoProvider;

  private Provider<CoverChargeDao> coverChargeDaoProvider;

  private Provider<CurrencyDao> currencyDaoProvider;

  private Provider<EcrLastUpdateDao> ecrLastUpdateDaoProvider;

  private Provider<ItemDao> itemDaoProvider;

  private Provider<MessageDao> messageDaoProvider;

  private Provider<OptionBindingDao> optionBindingDaoProvider;

  private Provider<OptionDao> optionDaoProvider;

  private Provider<OptionValueBindingDao> optionValueBindingDaoProvider;

  private Provider<OptionValueDao> optionValueDaoProvider;

  private Provider<OrderDao> orderDaoProvider;

  private Provider<OrderItemDao> orderItemDaoProvider;

  private Provider<OrderItemOptionValueDao> orderItemOptionValueDaoProvider;

  private Provider<BaseOrderLockDao> orderLockDaoProvider;

  private Provider<OrderTagDao> orderTagDaoProvider;

  private Provider<OutgoingMovementDao> outgoingMovementDaoProvider;

  private Provider<PermissionDao> permissionDaoProvider;

  private Provider<PriceDao> priceDaoProvider;

  private Provider<ReservationAnswerDao> reservationAnswerDaoProvider;

  private Provider<ReservationDao> reservationDaoProvider;

  private Provider<ReservationQuestionDao> reservationQuestionDaoProvider;

  private Provider<RoomDao> roomDaoProvider;

  private Provider<SalesModeDao> salesModeDaoProvider;

  private Provider<SkuDao> skuDaoProvider;

  private Provider<SkuOptionValueDao> skuOptionValueDaoProvider;

  private Provider<StockStatusDao> stockStatusDaoProvider;

  private Provider<BaseTableDao> tableDaoProvider;

  private Provider<UserDao> userDaoProvider;

  // Concrete repository over the user and permission DAOs. Its wrapper,
  // provideUserDataRepositoryProvider, feeds AuthInfoRepository and OrderDataRepository, while
  // TableRepositoryFactory is handed this provider itself.
  private Provider<app.repository.UserRepository> userRepositoryProvider;

  private Provider<AuthInfoRepository> authInfoRepositoryProvider;

  private Provider<BugsnagCrashReporter> bugsnagCrashReporterProvider;

  private Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<ConnectedCashRegisterRepository> connectedCashRegisterRepositoryProvider;

  private Provider<ConnectionStatusStore> connectionStatusStoreProvider;

  private Provider<CurrencyRepositoryImpl> currencyRepositoryImplProvider;

  private Provider<PriceRepository> priceRepositoryProvider;

  // Built by app.repository.ApplicationFactory, a different class from the ApplicationFactory
  // behind provideApplicationProvider.
  private Provider<app.repository.CurrentOrderHolder> currentOrderHolderProvider;

  private Provider<CurrentMenuStore> currentMenuStoreProvider;

  private Provider<CurrentMenuEntryStore> currentMenuEntryStoreProvider;

  private Provider<app.repository.ProductStore> productStoreProvider;

  private Provider<app.repository.StockStatusRepository> stockStatusRepositoryProvider;

  private Provider<SkuRepository> skuRepositoryProvider;

  private Provider<app.repository.ItemRepository> itemRepositoryProvider;

  private Provider<CourseChoiceItemRepository> courseChoiceItemRepositoryProvider;

  private Provider<app.repository.CourseRepository> courseRepositoryProvider;

  private Provider<app.repository.CoverChargeRepository> coverChargeRepositoryProvider;

  private Provider<DatabaseCleaner> databaseCleanerProvider;

  private Provider<ItemOptionRepository> itemOptionRepositoryProvider;

  private Provider<app.repository.ItemOptionRepository2> itemOptionRepository2Provider;

  private Provider<app.repository.MessageRepository> messageRepositoryProvider;

  private Provider<app.repository.SettingsRepository> settingsRepositoryProvider;

  private Provider<app.repository.ReservationRepository> reservationRepositoryProvider;

  private Provider<app.repository.RoomRepository> roomRepositoryProvider;

  private Provider<SalesModeRepository> salesModeRepositoryProvider;

  // TableRepositoryImpl and the TableRepository below are two separate singletons, both reading
  // the same BaseTableDao.
  private Provider<app.repository.TableRepositoryImpl> tableRepositoryImplProvider;

  private Provider<app.repository.TableRepository> tableRepositoryProvider;

  private Provider<MenuSyncer> menuSyncerProvider;

  // Not wrapped by singleton(), so each get() constructs a new NsdCashRegisterDiscovery.
  private Provider<NsdCashRegisterDiscovery> nsdCashRegisterDiscoveryProvider;

  private Provider<StaticCashRegisterDiscovery> staticCashRegisterDiscoveryProvider;

  private Provider<CashRegisterDiscovery> provideCashRegisterDiscoveryProvider;

  private Provider<FenleviaRepository> fenleviaRepositoryProvider;

  private Provider<OrderDataRepository> orderDataRepositoryProvider;

  // Wrapper providers from here on carry no singleton(). Each get() calls the repositoryModule
  // method again, passing the one shared concrete repository. Whether two gets return the same
  // object is decided by that module.
  private Provider<ChangeStore> provideAuthInfoDataRepositoryProvider;

  private Provider<SyncController> provideBugReportDataRepositoryProvider;

  private Provider<FrameSource> provideCategoryDataRepositoryProvider;

  private Provider<ConfigSource> provideConfigDataRepositoryProvider;

  private Provider<ImageStore> provideConnectedCashRegisterDataRepositoryProvider;

  private Provider<QueueService> provideConnectionStatusDataRepositoryProvider;

  private Provider<StatusSource> provideCurrencyDataRepositoryProvider;

  private Provider<BatchQuery> providePriceDataRepositoryProvider;

  private Provider<OrderService> provideCurrentOrderDataRepositoryProvider;

  private Provider<TokenService> provideCurrentMenuDataRepositoryProvider;

  private Provider<ScheduleService> provideCurrentMenuEntryDataRepositoryProvider;

  private Provider<VersionRepository> provideCurrentProductDataRepositoryProvider;

  private Provider<LookupRepository> provideStockStatusDataRepositoryProvider;

  private Provider<ReportQuery> provideSkuDataRepositoryProvider;

  private Provider<CatalogRepository> provideItemDataRepositoryProvider;

  private Provider<TagSearch> provideCourseChoiceDataRepositoryProvider;

  private Provider<AccountRepository> provideCourseDataRepositoryProvider;

  private Provider<MessageRepository> provideCoverChargeDataRepositoryProvider;

  private Provider<SignalService> provideDatabaseDataRepositoryProvider;

  private Provider<NameSearch> provideAttributeDataRepositoryProvider;

  private Provider<ThreadSearch> provideModifierDataRepositoryProvider;

  private Provider<SettingsRepository> provideMessageDataRepositoryProvider;

  private Provider<ItemRepository> provideSettingsDataRepositoryProvider;

  private Provider<ProfileRepository> provideReservationDataRepositoryProvider;

  private Provider<BadgeSource> provideRoomDataRepositoryProvider;

  private Provider<PageRepository> provideSalesModeDataRepositoryProvider;

  private Provider<UserRepository> provideTableDataRepositoryProvider;

  private Provider<TaskRepository> provideTableStatusDataRepositoryProvider;

  private Provider<RecordRepository> provideUserDataRepositoryProvider;

  private Provider<TokenFlush> provideMenuDataRepositoryProvider;

  private Provider<DraftService> provideOrderDataRepositoryProvider;

  // Passed as a provider to seven view-model factories (Main, OrderAction, OrderCompile,
  // ProductModifier, OrderEditor, CurrentOrder and Payment), so all of them reach the same
  // OrderInteractor.
  private Provider<OrderInteractor> orderInteractorProvider;

  // Singleton used by PaymentViewModelFactory and MainViewModel2Factory.
  // transactionRepositoryProvider below goes to MainViewModel2Factory alone.
  private Provider<PaymentDeviceManager> paymentDeviceManagerProvider;

  private Provider<TransactionRepository> transactionRepositoryProvider;

  // The order matters. initialize() hands appModule to ApplicationFactory at once, so the modules
  // must be stored first. initialize2() passes fields set in initialize() directly into several
  // factory create() calls, so swapping the two calls would give those factories null.
  private AppComponent(AppModule appModuleParam, DatabaseModule databaseModuleParam, RepositoryModule repositoryModuleParam) {
    this.appModule = appModuleParam;
    this.databaseModule = databaseModuleParam;
    this.repositoryModule = repositoryModuleParam;
    initialize();
    initialize2();
  }

  // The only way to build the component, since the constructor is private.
  public static Builder newBuilder() {
    return new Builder();
  }

  /** A singleton binding: the first get() builds the instance, every later one returns it. */
  private static <T> Provider<T> singleton(Provider<T> provider) {
    // DoubleCheck guards the first construction, so concurrent first calls still end with one
    // instance. The method reference exposes a plain Provider to callers.
    Provider<T> cached = DoubleCheck.provider(provider);
    return cached::get;
  }

  // A new LinkedHashMap is filled on every call, in registration order, and returned read-only.
  // The raw (Provider) casts drop the builder's generic type, so the compiler cannot check that a
  // key class and its builder agree. A mismatched pair would only show up at run time, when the
  // builder is seeded.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    // CameraDialog is keyed to the BaseObject builder. Its impl's inject has an empty body, so
    // injecting a CameraDialog finds a factory but sets nothing.
    map.put(CameraDialog.class, (Provider) baseObjectSubcomponentBuilderProvider);
    map.put(ConnectionService.class, (Provider) connectionServiceSubcomponentBuilderProvider);
    map.put(NavigationActivity.class, (Provider) navigationActivitySubcomponentBuilderProvider);
    map.put(SplashFragment.class, (Provider) splashFragmentSubcomponentBuilderProvider);
    map.put(OrderTagDialogFragment.class, (Provider) orderTagDialogFragmentSubcomponentBuilderProvider);
    map.put(OrderTagsFragment.class, (Provider) orderTagsFragmentSubcomponentBuilderProvider);
    map.put(MenuEntryCompileFragment.class, (Provider) menuEntryCompileFragmentSubcomponentBuilderProvider);
    map.put(ProductCompileFragment.class, (Provider) productCompileFragmentSubcomponentBuilderProvider);
    map.put(OrderSummaryFragment.class, (Provider) orderSummaryFragmentSubcomponentBuilderProvider);
    map.put(OrderSetupFragment.class, (Provider) orderSetupFragmentSubcomponentBuilderProvider);
    map.put(NotificationsFragment.class, (Provider) notificationsFragmentSubcomponentBuilderProvider);
    map.put(NotificationMessagesFragment.class, (Provider) notificationMessagesFragmentSubcomponentBuilderProvider);
    map.put(NotificationTableStatusPendingFragment.class, (Provider) notificationTableStatusPendingFragmentSubcomponentBuilderProvider);
    map.put(NotificationTableStatusFragment.class, (Provider) notificationTableStatusFragmentSubcomponentBuilderProvider);
    map.put(ReservationsFragment.class, (Provider) reservationsFragmentSubcomponentBuilderProvider);
    map.put(TablesStatusFragment.class, (Provider) tablesStatusFragmentSubcomponentBuilderProvider);
    map.put(FilterByRoomDialog.class, (Provider) filterByRoomDialogSubcomponentBuilderProvider);
    map.put(MoveOrderFragment.class, (Provider) moveOrderFragmentSubcomponentBuilderProvider);
    map.put(BillFragment.class, (Provider) billFragmentSubcomponentBuilderProvider);
    map.put(PaymentFragment.class, (Provider) paymentFragmentSubcomponentBuilderProvider);
    map.put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider);
    map.put(ConnectedCashRegisterFragment.class, (Provider) connectedCashRegisterFragmentSubcomponentBuilderProvider);
    map.put(ConfigureManuallyQrFragment.class, (Provider) configureManuallyQrFragmentSubcomponentBuilderProvider);
    map.put(ConfigureManuallyFragment.class, (Provider) configureManuallyFragmentSubcomponentBuilderProvider);
    map.put(SelectUserFragment.class, (Provider) selectUserFragmentSubcomponentBuilderProvider);
    map.put(SelectCashRegisterFragment.class, (Provider) selectCashRegisterFragmentSubcomponentBuilderProvider);
    map.put(OrderCompileFragment.class, (Provider) orderCompileFragmentSubcomponentBuilderProvider);
    map.put(CategoriesFragment.class, (Provider) categoriesFragmentSubcomponentBuilderProvider);
    map.put(ItemsFragment.class, (Provider) itemsFragmentSubcomponentBuilderProvider);
    map.put(SkusFragment.class, (Provider) skusFragmentSubcomponentBuilderProvider);
    map.put(SkuAttributeFilterDialog.class, (Provider) skuAttributeFilterDialogSubcomponentBuilderProvider);
    map.put(MenuCompileFragment.class, (Provider) menuCompileFragmentSubcomponentBuilderProvider);
    map.put(CoursesFragment.class, (Provider) coursesFragmentSubcomponentBuilderProvider);
    map.put(CourseChoiceItemsFragment.class, (Provider) courseChoiceItemsFragmentSubcomponentBuilderProvider);
    map.put(CourseChoiceSkusFragment.class, (Provider) courseChoiceSkusFragmentSubcomponentBuilderProvider);
    map.put(AttributeFilterDialog.class, (Provider) attributeFilterDialogSubcomponentBuilderProvider);
    return Collections.unmodifiableMap(map);
  }

  // Rebuilt on every call, including each screen injection, from a fresh map. No string-keyed
  // factories are registered, so a lookup succeeds only through the class map.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Sets builders, the Application, the scheduler, the cash register client, databases and DAOs.
  // None of these lambdas reads a repository field, so this pass depends on nothing from
  // initialize2().
  private void initialize() {
    this.baseObjectSubcomponentBuilderProvider = () -> new BaseObjectSubcomponentBuilder(appComponent);
    this.connectionServiceSubcomponentBuilderProvider = () -> new ConnectionServiceSubcomponentBuilder(appComponent);
    this.navigationActivitySubcomponentBuilderProvider = () -> new NavigationActivitySubcomponentBuilder(appComponent);
    this.splashFragmentSubcomponentBuilderProvider = () -> new SplashFragmentSubcomponentBuilder(appComponent);
    this.orderTagDialogFragmentSubcomponentBuilderProvider = () -> new OrderTagDialogFragmentSubcomponentBuilder(appComponent);
    this.orderTagsFragmentSubcomponentBuilderProvider = () -> new OrderTagsFragmentSubcomponentBuilder(appComponent);
    this.menuEntryCompileFragmentSubcomponentBuilderProvider = () -> new MenuEntryCompileFragmentSubcomponentBuilder(appComponent);
    this.productCompileFragmentSubcomponentBuilderProvider = () -> new ProductCompileFragmentSubcomponentBuilder(appComponent);
    this.orderSummaryFragmentSubcomponentBuilderProvider = () -> new OrderSummaryFragmentSubcomponentBuilder(appComponent);
    this.orderSetupFragmentSubcomponentBuilderProvider = () -> new OrderSetupFragmentSubcomponentBuilder(appComponent);
    this.notificationsFragmentSubcomponentBuilderProvider = () -> new NotificationsFragmentSubcomponentBuilder(appComponent);
    this.notificationMessagesFragmentSubcomponentBuilderProvider = () -> new NotificationMessagesFragmentSubcomponentBuilder(appComponent);
    this.notificationTableStatusPendingFragmentSubcomponentBuilderProvider = () -> new NotificationTableStatusPendingFragmentSubcomponentBuilder(appComponent);
    this.notificationTableStatusFragmentSubcomponentBuilderProvider = () -> new NotificationTableStatusFragmentSubcomponentBuilder(appComponent);
    this.reservationsFragmentSubcomponentBuilderProvider = () -> new ReservationsFragmentSubcomponentBuilder(appComponent);
    this.tablesStatusFragmentSubcomponentBuilderProvider = () -> new TablesStatusFragmentSubcomponentBuilder(appComponent);
    this.filterByRoomDialogSubcomponentBuilderProvider = () -> new FilterByRoomDialogSubcomponentBuilder(appComponent);
    this.moveOrderFragmentSubcomponentBuilderProvider = () -> new MoveOrderFragmentSubcomponentBuilder(appComponent);
    this.billFragmentSubcomponentBuilderProvider = () -> new BillFragmentSubcomponentBuilder(appComponent);
    this.paymentFragmentSubcomponentBuilderProvider = () -> new PaymentFragmentSubcomponentBuilder(appComponent);
    this.settingsFragmentSubcomponentBuilderProvider = () -> new SettingsFragmentSubcomponentBuilder(appComponent);
    this.connectedCashRegisterFragmentSubcomponentBuilderProvider = () -> new ConnectedCashRegisterFragmentSubcomponentBuilder(appComponent);
    this.configureManuallyQrFragmentSubcomponentBuilderProvider = () -> new ConfigureManuallyQrFragmentSubcomponentBuilder(appComponent);
    this.configureManuallyFragmentSubcomponentBuilderProvider = () -> new ConfigureManuallyFragmentSubcomponentBuilder(appComponent);
    this.selectUserFragmentSubcomponentBuilderProvider = () -> new SelectUserFragmentSubcomponentBuilder(appComponent);
    this.selectCashRegisterFragmentSubcomponentBuilderProvider = () -> new SelectCashRegisterFragmentSubcomponentBuilder(appComponent);
    this.orderCompileFragmentSubcomponentBuilderProvider = () -> new OrderCompileFragmentSubcomponentBuilder(appComponent);
    this.categoriesFragmentSubcomponentBuilderProvider = () -> new CategoriesFragmentSubcomponentBuilder(appComponent);
    this.itemsFragmentSubcomponentBuilderProvider = () -> new ItemsFragmentSubcomponentBuilder(appComponent);
    this.skusFragmentSubcomponentBuilderProvider = () -> new SkusFragmentSubcomponentBuilder(appComponent);
    this.skuAttributeFilterDialogSubcomponentBuilderProvider = () -> new SkuAttributeFilterDialogSubcomponentBuilder(appComponent);
    this.menuCompileFragmentSubcomponentBuilderProvider = () -> new MenuCompileFragmentSubcomponentBuilder(appComponent);
    this.coursesFragmentSubcomponentBuilderProvider = () -> new CoursesFragmentSubcomponentBuilder(appComponent);
    this.courseChoiceItemsFragmentSubcomponentBuilderProvider = () -> new CourseChoiceItemsFragmentSubcomponentBuilder(appComponent);
    this.courseChoiceSkusFragmentSubcomponentBuilderProvider = () -> new CourseChoiceSkusFragmentSubcomponentBuilder(appComponent);
    this.attributeFilterDialogSubcomponentBuilderProvider = () -> new AttributeFilterDialogSubcomponentBuilder(appComponent);
    this.provideApplicationProvider = ApplicationFactory.create(appModule);
    // A plain lambda rather than singleton(), so every repository built below asks the module for
    // its scheduler at its own construction time.
    this.provideDatabaseSchedulerProvider = () -> Preconditions.checkNotNullFromProvides(appModule.provideDatabaseScheduler());
    this.provideCashRegisterServiceProvider = singleton(CashRegisterServiceFactory.create(appModule));
    // Each database depends only on the Application. The first DAO request opens its database, and
    // later DAOs reuse that instance.
    this.provideAppDatabaseProvider = singleton(() -> databaseModule.provideAppDatabase(provideApplicationProvider.get()));
    this.provideUserDatabaseProvider = singleton(() -> databaseModule.provideUserDatabase(provideApplicationProvider.get()));
    this.provideSessionDatabaseProvider = singleton(() -> databaseModule.provideSessionDatabase(provideApplicationProvider.get()));
    // DAO lambdas read their database provider only inside get(), so a DAO and its database are
    // both created on first use and not before.
    this.provideAppDaoProvider = singleton(() -> databaseModule.provideSettingsDao(provideAppDatabaseProvider.get()));
    this.authDaoProvider = singleton(() -> databaseModule.provideAuthDao(provideUserDatabaseProvider.get()));
    this.categoryDaoProvider = singleton(() -> databaseModule.provideCategoryDao(provideUserDatabaseProvider.get()));
    this.configDaoProvider = singleton(() -> databaseModule.provideConfigDao(provideUserDatabaseProvider.get()));
    // The one DAO taken from SessionDatabase.
    this.cashRegisterDaoProvider = singleton(() -> databaseModule.provideCashRegisterDao(provideSessionDatabaseProvider.get()));
    this.courseChoiceDaoProvider = singleton(() -> databaseModule.provideCourseChoiceDao(provideUserDatabaseProvider.get()));
    this.courseDaoProvider = singleton(() -> databaseModule.provideCourseDao(provideUserDatabaseProvider.get()));
    this.coverChargeDaoProvider = singleton(() -> databaseModule.provideCoverChargeDao(provideUserDatabaseProvider.get()));
    this.currencyDaoProvider = singleton(() -> databaseModule.provideCurrencyDao(provideUserDatabaseProvider.get()));
    this.ecrLastUpdateDaoProvider = singleton(() -> databaseModule.provideEcrLastUpdateDao(provideUserDatabaseProvider.get()));
    this.itemDaoProvider = singleton(() -> databaseModule.provideItemDao(provideUserDatabaseProvider.get()));
    this.messageDaoProvider = singleton(() -> databaseModule.provideMessageDao(provideUserDatabaseProvider.get()));
    this.optionBindingDaoProvider = singleton(() -> databaseModule.provideOptionBindingDao(provideUserDatabaseProvider.get()));
    this.optionDaoProvider = singleton(() -> databaseModule.provideOptionDao(provideUserDatabaseProvider.get()));
    this.optionValueBindingDaoProvider = singleton(() -> databaseModule.provideOptionValueBindingDao(provideUserDatabaseProvider.get()));
    this.optionValueDaoProvider = singleton(() -> databaseModule.provideOptionValueDao(provideUserDatabaseProvider.get()));
    this.orderDaoProvider = singleton(() -> databaseModule.provideOrderDao(provideUserDatabaseProvider.get()));
    this.orderItemDaoProvider = singleton(() -> databaseModule.provideOrderItemDao(provideUserDatabaseProvider.get()));
    this.orderItemOptionValueDaoProvider = singleton(() -> databaseModule.provideOrderItemOptionValueDao(provideUserDatabaseProvider.get()));
    this.orderLockDaoProvider = singleton(() -> databaseModule.provideBaseOrderLockDao(provideUserDatabaseProvider.get()));
    this.orderTagDaoProvider = singleton(() -> databaseModule.provideOrderTagDao(provideUserDatabaseProvider.get()));
    this.outgoingMovementDaoProvider = singleton(() -> databaseModule.provideOutgoingMovementDao(provideUserDatabaseProvider.get()));
    this.permissionDaoProvider = singleton(() -> databaseModule.providePermissionDao(provideUserDatabaseProvider.get()));
    this.priceDaoProvider = singleton(() -> databaseModule.providePriceDao(provideUserDatabaseProvider.get()));
    this.reservationAnswerDaoProvider = singleton(() -> databaseModule.provideReservationAnswerDao(provideUserDatabaseProvider.get()));
    this.reservationDaoProvider = singleton(() -> databaseModule.provideReservationDao(provideUserDatabaseProvider.get()));
    this.reservationQuestionDaoProvider = singleton(() -> databaseModule.provideReservationQuestionDao(provideUserDatabaseProvider.get()));
    this.roomDaoProvider = singleton(() -> databaseModule.provideRoomDao(provideUserDatabaseProvider.get()));
    this.salesModeDaoProvider = singleton(() -> databaseModule.provideSalesModeDao(provideUserDatabaseProvider.get()));
    this.skuDaoProvider = singleton(() -> databaseModule.provideSkuDao(provideUserDatabaseProvider.get()));
    this.skuOptionValueDaoProvider = singleton(() -> databaseModule.provideSkuOptionValueDao(provideUserDatabaseProvider.get()));
    this.stockStatusDaoProvider = singleton(() -> databaseModule.provideStockStatusDao(provideUserDatabaseProvider.get()));
    this.tableDaoProvider = singleton(() -> databaseModule.provideBaseTableDao(provideUserDatabaseProvider.get()));
    // UserDao from UserDatabase. Its consumers are UserRepositoryFactory and MenuSyncer.
    this.userDaoProvider = singleton(() -> databaseModule.provideUserDao(provideUserDatabaseProvider.get()));
  }

  // Repositories are wired here, each followed by its module wrapper. A line that passes provider
  // fields straight into a Factory.create(...) call reads those fields now, so it must stay below
  // the assignments it names. Lambdas read fields only when get() runs and are free of that rule.
  private void initialize2() {
    // Receives its three providers by value. All three were set in initialize(), so this line may
    // stay first.
    this.userRepositoryProvider = singleton(UserRepositoryFactory.create(provideDatabaseSchedulerProvider, userDaoProvider, permissionDaoProvider));
    this.provideUserDataRepositoryProvider = () -> repositoryModule.provideUserDataRepository(userRepositoryProvider.get());
    // Depends on the user repository through its wrapper. Building AuthInfoRepository first
    // therefore also builds UserRepository.
    this.authInfoRepositoryProvider = singleton(() -> new AuthInfoRepository(provideDatabaseSchedulerProvider.get(), provideApplicationProvider.get(), authDaoProvider.get(), provideUserDataRepositoryProvider.get()));
    this.provideAuthInfoDataRepositoryProvider = () -> repositoryModule.provideAuthInfoDataRepository(authInfoRepositoryProvider.get());
    this.bugsnagCrashReporterProvider = singleton(() -> new BugsnagCrashReporter(provideApplicationProvider.get()));
    this.provideBugReportDataRepositoryProvider = () -> repositoryModule.provideBugReportDataRepository(bugsnagCrashReporterProvider.get());
    this.categoryRepositoryImplProvider = singleton(() -> new CategoryRepositoryImpl(provideDatabaseSchedulerProvider.get(), categoryDaoProvider.get()));
    this.provideCategoryDataRepositoryProvider = () -> repositoryModule.provideCategoryDataRepository(categoryRepositoryImplProvider.get());
    this.configRepositoryProvider = singleton(() -> new ConfigRepository(provideDatabaseSchedulerProvider.get(), configDaoProvider.get()));
    this.provideConfigDataRepositoryProvider = () -> repositoryModule.provideConfigDataRepository(configRepositoryProvider.get());
    this.connectedCashRegisterRepositoryProvider = singleton(() -> new ConnectedCashRegisterRepository(provideDatabaseSchedulerProvider.get(), cashRegisterDaoProvider.get()));
    this.provideConnectedCashRegisterDataRepositoryProvider = () -> repositoryModule.provideConnectedCashRegisterDataRepository(connectedCashRegisterRepositoryProvider.get());
    // ConnectionStatusStore, CurrentMenuStore and CurrentMenuEntryStore take no arguments, and
    // singleton() alone makes each of them shared.
    this.connectionStatusStoreProvider = singleton(ConnectionStatusStore::new);
    this.provideConnectionStatusDataRepositoryProvider = () -> repositoryModule.provideConnectionStatusDataRepository(connectionStatusStoreProvider.get());
    this.currencyRepositoryImplProvider = singleton(() -> new CurrencyRepositoryImpl(provideDatabaseSchedulerProvider.get(), currencyDaoProvider.get()));
    this.provideCurrencyDataRepositoryProvider = () -> repositoryModule.provideCurrencyDataRepository(currencyRepositoryImplProvider.get());
    this.priceRepositoryProvider = singleton(() -> new PriceRepository(provideDatabaseSchedulerProvider.get(), priceDaoProvider.get()));
    this.providePriceDataRepositoryProvider = () -> repositoryModule.providePriceDataRepository(priceRepositoryProvider.get());
    // Reads provideApplicationProvider now, which is safe because initialize() set it.
    this.currentOrderHolderProvider = singleton(app.repository.ApplicationFactory.create(provideApplicationProvider));
    this.provideCurrentOrderDataRepositoryProvider = () -> repositoryModule.provideCurrentOrderDataRepository(currentOrderHolderProvider.get());
    this.currentMenuStoreProvider = singleton(CurrentMenuStore::new);
    this.provideCurrentMenuDataRepositoryProvider = () -> repositoryModule.provideCurrentMenuDataRepository(currentMenuStoreProvider.get());
    this.currentMenuEntryStoreProvider = singleton(CurrentMenuEntryStore::new);
    this.provideCurrentMenuEntryDataRepositoryProvider = () -> repositoryModule.provideCurrentMenuEntryDataRepository(currentMenuEntryStoreProvider.get());
    // ProductStoreFactory.instance() supplies the provider, and singleton() on top keeps one
    // ProductStore.
    this.productStoreProvider = singleton(ProductStoreFactory.instance());
    this.provideCurrentProductDataRepositoryProvider = () -> repositoryModule.provideCurrentProductDataRepository(productStoreProvider.get());
    // Reads the current-order and current-menu wrapper fields at this point, so those two
    // assignments have to stay above. The stock-status repository then reaches the stores through
    // wrappers that call the module on each get().
    this.stockStatusRepositoryProvider = singleton(StockStatusRepositoryFactory.create(provideDatabaseSchedulerProvider, stockStatusDaoProvider, outgoingMovementDaoProvider, provideCurrentOrderDataRepositoryProvider, provideCurrentMenuDataRepositoryProvider));
    this.provideStockStatusDataRepositoryProvider = () -> repositoryModule.provideStockStatusDataRepository(stockStatusRepositoryProvider.get());
    // SkuRepository resolves the price, currency and stock-status wrappers when it is built. Its
    // first construction can therefore also build those three repositories.
    this.skuRepositoryProvider = singleton(() -> new SkuRepository(provideDatabaseSchedulerProvider.get(), skuDaoProvider.get(), itemDaoProvider.get(), skuOptionValueDaoProvider.get(), providePriceDataRepositoryProvider.get(), provideCurrencyDataRepositoryProvider.get(), provideStockStatusDataRepositoryProvider.get()));
    this.provideSkuDataRepositoryProvider = () -> repositoryModule.provideSkuDataRepository(skuRepositoryProvider.get());
    // Takes provideSkuDataRepositoryProvider, which is assigned on the line above. Moving this
    // line higher would hand the factory null.
    this.itemRepositoryProvider = singleton(ItemRepositoryFactory.create(provideDatabaseSchedulerProvider, itemDaoProvider, providePriceDataRepositoryProvider, provideCurrencyDataRepositoryProvider, provideSkuDataRepositoryProvider));
    this.provideItemDataRepositoryProvider = () -> repositoryModule.provideItemDataRepository(itemRepositoryProvider.get());
    // Built on the item wrapper, which makes a chain: course choice → item → SKU → price, currency
    // and stock status. The first get() here can build all of them.
    this.courseChoiceItemRepositoryProvider = singleton(() -> new CourseChoiceItemRepository(provideDatabaseSchedulerProvider.get(), courseChoiceDaoProvider.get(), provideItemDataRepositoryProvider.get()));
    this.provideCourseChoiceDataRepositoryProvider = () -> repositoryModule.provideCourseChoiceDataRepository(courseChoiceItemRepositoryProvider.get());
    this.courseRepositoryProvider = singleton(CourseRepositoryFactory.create(provideDatabaseSchedulerProvider, courseDaoProvider));
    this.provideCourseDataRepositoryProvider = () -> repositoryModule.provideCourseDataRepository(courseRepositoryProvider.get());
    this.coverChargeRepositoryProvider = singleton(CoverChargeRepositoryFactory.create(provideDatabaseSchedulerProvider, coverChargeDaoProvider));
    this.provideCoverChargeDataRepositoryProvider = () -> repositoryModule.provideCoverChargeDataRepository(coverChargeRepositoryProvider.get());
    // Receives the user and session databases but not AppDatabase.
    this.databaseCleanerProvider = singleton(() -> new DatabaseCleaner(provideDatabaseSchedulerProvider.get(), provideUserDatabaseProvider.get(), provideSessionDatabaseProvider.get()));
    this.provideDatabaseDataRepositoryProvider = () -> repositoryModule.provideDatabaseDataRepository(databaseCleanerProvider.get());
    // ItemOptionRepository and ItemOptionRepository2 are separate singletons built from the same
    // three DAOs, one directly and one through its factory. They back the attribute wrapper and
    // the modifier wrapper respectively.
    this.itemOptionRepositoryProvider = singleton(() -> new ItemOptionRepository(provideDatabaseSchedulerProvider.get(), optionBindingDaoProvider.get(), optionValueBindingDaoProvider.get(), itemDaoProvider.get()));
    this.provideAttributeDataRepositoryProvider = () -> repositoryModule.provideAttributeDataRepository(itemOptionRepositoryProvider.get());
    this.itemOptionRepository2Provider = singleton(ItemOptionRepository2Factory.create(provideDatabaseSchedulerProvider, optionBindingDaoProvider, optionValueBindingDaoProvider, itemDaoProvider));
    this.provideModifierDataRepositoryProvider = () -> repositoryModule.provideModifierDataRepository(itemOptionRepository2Provider.get());
    // MessageRepository and SettingsRepository here are the fully qualified app.repository
    // classes, not the data.access interfaces of the same simple names imported above.
    this.messageRepositoryProvider = singleton(() -> new app.repository.MessageRepository(provideDatabaseSchedulerProvider.get(), provideApplicationProvider.get(), messageDaoProvider.get()));
    this.provideMessageDataRepositoryProvider = () -> repositoryModule.provideMessageDataRepository(messageRepositoryProvider.get());
    this.settingsRepositoryProvider = singleton(() -> new app.repository.SettingsRepository(provideDatabaseSchedulerProvider.get(), provideApplicationProvider.get(), provideAppDaoProvider.get()));
    this.provideSettingsDataRepositoryProvider = () -> repositoryModule.provideSettingsDataRepository(settingsRepositoryProvider.get());
    // Takes five DAOs: reservations, answers, questions, tables and orders. The same table, order,
    // reservation and answer DAO singletons also go to the table repository below.
    this.reservationRepositoryProvider = singleton(ReservationRepositoryFactory.create(provideDatabaseSchedulerProvider, reservationDaoProvider, reservationAnswerDaoProvider, reservationQuestionDaoProvider, tableDaoProvider, orderDaoProvider));
    this.provideReservationDataRepositoryProvider = () -> repositoryModule.provideReservationDataRepository(reservationRepositoryProvider.get());
    this.roomRepositoryProvider = singleton(RoomRepositoryFactory.create(provideDatabaseSchedulerProvider, roomDaoProvider));
    this.provideRoomDataRepositoryProvider = () -> repositoryModule.provideRoomDataRepository(roomRepositoryProvider.get());
    this.salesModeRepositoryProvider = singleton(() -> new SalesModeRepository(provideDatabaseSchedulerProvider.get(), salesModeDaoProvider.get()));
    this.provideSalesModeDataRepositoryProvider = () -> repositoryModule.provideSalesModeDataRepository(salesModeRepositoryProvider.get());
    // Needs the reservation wrapper field, which is assigned above. This singleton backs
    // provideTableDataRepositoryProvider, while tableRepositoryProvider backs
    // provideTableStatusDataRepositoryProvider.
    this.tableRepositoryImplProvider = singleton(TableRepositoryImplFactory.create(provideDatabaseSchedulerProvider, tableDaoProvider, provideReservationDataRepositoryProvider));
    this.provideTableDataRepositoryProvider = () -> repositoryModule.provideTableDataRepository(tableRepositoryImplProvider.get());
    // The widest factory call here, with thirteen providers. Every one of them was assigned
    // earlier in this pass or in initialize(), including the raw userRepositoryProvider rather
    // than its wrapper.
    this.tableRepositoryProvider = singleton(TableRepositoryFactory.create(provideDatabaseSchedulerProvider, provideApplicationProvider, provideAuthInfoDataRepositoryProvider, provideCashRegisterServiceProvider, provideUserDatabaseProvider, tableDaoProvider, orderDaoProvider, reservationDaoProvider, reservationAnswerDaoProvider, orderLockDaoProvider, provideCurrencyDataRepositoryProvider, userRepositoryProvider, provideReservationDataRepositoryProvider));
    this.provideTableStatusDataRepositoryProvider = () -> repositoryModule.provideTableStatusDataRepository(tableRepositoryProvider.get());
    // MenuSyncer receives resolved DAO instances, not providers. Its first get() therefore opens
    // the user database and builds each DAO it lists at once.
    this.menuSyncerProvider = singleton(() -> new MenuSyncer(provideDatabaseSchedulerProvider.get(), provideAuthInfoDataRepositoryProvider.get(), provideCashRegisterServiceProvider.get(), provideUserDatabaseProvider.get(), currencyDaoProvider.get(), ecrLastUpdateDaoProvider.get(), configDaoProvider.get(), coverChargeDaoProvider.get(), salesModeDaoProvider.get(), roomDaoProvider.get(), optionDaoProvider.get(), optionValueDaoProvider.get(), categoryDaoProvider.get(), optionBindingDaoProvider.get(), optionValueBindingDaoProvider.get(), itemDaoProvider.get(), priceDaoProvider.get(), skuDaoProvider.get(), skuOptionValueDaoProvider.get(), stockStatusDaoProvider.get(), courseDaoProvider.get(), courseChoiceDaoProvider.get(), userDaoProvider.get(), permissionDaoProvider.get(), reservationQuestionDaoProvider.get()));
    this.provideMenuDataRepositoryProvider = () -> repositoryModule.provideMenuDataRepository(menuSyncerProvider.get());
    this.nsdCashRegisterDiscoveryProvider = () -> new NsdCashRegisterDiscovery(provideApplicationProvider.get(), provideConnectedCashRegisterDataRepositoryProvider.get());
    // A constructor reference, so each get() creates a new StaticCashRegisterDiscovery.
    this.staticCashRegisterDiscoveryProvider = StaticCashRegisterDiscovery::new;
    // Resolves both discovery providers on every get() and passes the two new objects to
    // repositoryModule.
    this.provideCashRegisterDiscoveryProvider = () -> repositoryModule.provideCashRegisterDiscovery(nsdCashRegisterDiscoveryProvider.get(), staticCashRegisterDiscoveryProvider.get());
    // Receives the discovery provider unresolved. How many discovery objects exist depends on when
    // FenleviaRepositoryFactory calls get().
    this.fenleviaRepositoryProvider = singleton(FenleviaRepositoryFactory.create(provideCashRegisterServiceProvider, provideCashRegisterDiscoveryProvider));
    // Every argument is resolved at construction. The first get() can build the table, user, cover
    // charge, sales mode, currency, reservation and SKU repositories as well as opening the user
    // database.
    this.orderDataRepositoryProvider = singleton(() -> new OrderDataRepository(provideDatabaseSchedulerProvider.get(), provideApplicationProvider.get(), provideCashRegisterServiceProvider.get(), provideAuthInfoDataRepositoryProvider.get(), provideUserDatabaseProvider.get(), orderDaoProvider.get(), orderItemDaoProvider.get(), orderItemOptionValueDaoProvider.get(), orderTagDaoProvider.get(), outgoingMovementDaoProvider.get(), orderLockDaoProvider.get(), ecrLastUpdateDaoProvider.get(), stockStatusDaoProvider.get(), reservationDaoProvider.get(), reservationAnswerDaoProvider.get(), provideTableDataRepositoryProvider.get(), provideUserDataRepositoryProvider.get(), provideCoverChargeDataRepositoryProvider.get(), provideSalesModeDataRepositoryProvider.get(), provideCurrencyDataRepositoryProvider.get(), provideReservationDataRepositoryProvider.get(), provideSkuDataRepositoryProvider.get()));
    this.provideOrderDataRepositoryProvider = () -> repositoryModule.provideOrderDataRepository(orderDataRepositoryProvider.get());
    // Takes the raw OrderDataRepository singleton, not the DraftService wrapper that
    // BadgeCountsProvider, ConnectionStatusProvider, ConnectionUseCase and OrderWorkflow receive.
    this.orderInteractorProvider = singleton(() -> new OrderInteractor(orderDataRepositoryProvider.get(), provideCurrentOrderDataRepositoryProvider.get(), provideAuthInfoDataRepositoryProvider.get(), provideCashRegisterServiceProvider.get(), provideTableDataRepositoryProvider.get(), provideSalesModeDataRepositoryProvider.get(), provideCoverChargeDataRepositoryProvider.get(), provideCurrencyDataRepositoryProvider.get(), provideConfigDataRepositoryProvider.get(), provideStockStatusDataRepositoryProvider.get()));
    // Both payment-side singletons depend only on the Application.
    this.paymentDeviceManagerProvider = singleton(PaymentDeviceManagerFactory.create(provideApplicationProvider));
    this.transactionRepositoryProvider = singleton(TransactionRepositoryFactory.create(provideApplicationProvider));
  }

  // From here to tableStatusManager(), each method constructs a new object on every call, over
  // singletons reached through the wrapper providers. Nothing caches the result, so a view-model
  // factory holding a method reference gets a fresh use case each time it invokes it.
  private AttributeFacade attributeFacade() {
    return new AttributeFacade(provideAttributeDataRepositoryProvider.get());
  }

  // Combines message data with the DraftService wrapper over OrderDataRepository. Only
  // MainViewModelFactory calls it.
  private BadgeCountsProvider badgeCountsProvider() {
    return new BadgeCountsProvider(provideMessageDataRepositoryProvider.get(), provideOrderDataRepositoryProvider.get());
  }

  private BugReportUseCase bugReportUseCase() {
    return new BugReportUseCase(provideBugReportDataRepositoryProvider.get());
  }

  // Combines the database cleaner, the Fenlevia repository, the connected cash register store and
  // the bug reporter. Its consumers are SelectUserViewModelFactory and
  // CashRegisterViewModelFactory.
  private CashRegisterConnector cashRegisterConnector() {
    return new CashRegisterConnector(provideApplicationProvider.get(), provideDatabaseDataRepositoryProvider.get(), fenleviaRepositoryProvider.get(), provideConnectedCashRegisterDataRepositoryProvider.get(), provideBugReportDataRepositoryProvider.get());
  }

  private CategoryUseCase categoryUseCase() {
    return new CategoryUseCase(provideCategoryDataRepositoryProvider.get());
  }

  private ConfigUseCase configUseCase() {
    return new ConfigUseCase(provideConfigDataRepositoryProvider.get());
  }

  // The splash view model's only dependency. It receives connection, auth and order data, so the
  // first splash screen can trigger OrderDataRepository's construction.
  private ConnectionStatusProvider connectionStatusProvider() {
    return new ConnectionStatusProvider(provideApplicationProvider.get(), provideConnectedCashRegisterDataRepositoryProvider.get(), provideAuthInfoDataRepositoryProvider.get(), provideOrderDataRepositoryProvider.get());
  }

  // Reached only by the ConnectionService injection, never through ViewModelFactory2.
  private ConnectionUseCase connectionUseCase() {
    return new ConnectionUseCase(provideApplicationProvider.get(), fenleviaRepositoryProvider.get(), provideConnectedCashRegisterDataRepositoryProvider.get(), provideConnectionStatusDataRepositoryProvider.get(), provideOrderDataRepositoryProvider.get(), provideTableStatusDataRepositoryProvider.get(), provideMessageDataRepositoryProvider.get());
  }

  private CourseChoiceUseCase courseChoiceUseCase() {
    return new CourseChoiceUseCase(provideCourseChoiceDataRepositoryProvider.get());
  }

  private CourseSkuLoader courseSkuLoader() {
    return new CourseSkuLoader(provideCourseDataRepositoryProvider.get(), provideSkuDataRepositoryProvider.get());
  }

  // Widest use case, with twelve arguments: the Application plus auth, current order, menu, menu
  // entry, sales mode, config, stock, SKU, course, course choice and modifier data. All of them
  // are resolved per call.
  private CurrentMenuUseCase currentMenuUseCase() {
    return new CurrentMenuUseCase(provideApplicationProvider.get(), provideAuthInfoDataRepositoryProvider.get(), provideCurrentOrderDataRepositoryProvider.get(), provideCurrentMenuDataRepositoryProvider.get(), provideCurrentMenuEntryDataRepositoryProvider.get(), provideSalesModeDataRepositoryProvider.get(), provideConfigDataRepositoryProvider.get(), provideStockStatusDataRepositoryProvider.get(), provideSkuDataRepositoryProvider.get(), provideCourseDataRepositoryProvider.get(), provideCourseChoiceDataRepositoryProvider.get(), provideModifierDataRepositoryProvider.get());
  }

  private FenleviaStore fenleviaStore() {
    return new FenleviaStore(fenleviaRepositoryProvider.get());
  }

  private ItemManager itemManager() {
    return new ItemManager(provideItemDataRepositoryProvider.get());
  }

  // LoginManager reaches the menu data and table status wrappers. Its first use can build
  // MenuSyncer and TableRepository, and with them the user database and the DAOs they take.
  private LoginManager loginManager() {
    return new LoginManager(provideApplicationProvider.get(), provideDatabaseDataRepositoryProvider.get(), fenleviaRepositoryProvider.get(), provideAuthInfoDataRepositoryProvider.get(), provideSettingsDataRepositoryProvider.get(), provideMenuDataRepositoryProvider.get(), provideTableStatusDataRepositoryProvider.get(), provideAuthInfoDataRepositoryProvider.get(), fenleviaRepositoryProvider.get());
  }

  private MenuOrderManager menuOrderManager() {
    return new MenuOrderManager(provideAuthInfoDataRepositoryProvider.get(), provideCurrentMenuDataRepositoryProvider.get(), provideCurrentMenuEntryDataRepositoryProvider.get());
  }

  private MessageUseCase messageUseCase() {
    return new MessageUseCase(provideApplicationProvider.get(), provideMessageDataRepositoryProvider.get());
  }

  private OrderItemManager orderItemManager() {
    return new OrderItemManager(provideApplicationProvider.get(), provideAuthInfoDataRepositoryProvider.get(), provideCurrentOrderDataRepositoryProvider.get(), provideCurrentProductDataRepositoryProvider.get(), provideStockStatusDataRepositoryProvider.get());
  }

  // Reached by the Main, MoveOrder, OrderSync and NotificationTableStatusInvalid view-model
  // factories.
  private OrderUseCase orderUseCase() {
    return new OrderUseCase(orderDataRepositoryProvider.get(), provideAuthInfoDataRepositoryProvider.get(), provideCashRegisterServiceProvider.get());
  }

  // Mixes wrapper and raw bindings. Config comes from configRepositoryProvider itself rather than
  // provideConfigDataRepositoryProvider, so OrderWorkflow gets a ConfigRepository instance.
  private OrderWorkflow orderWorkflow() {
    return new OrderWorkflow(provideAuthInfoDataRepositoryProvider.get(), provideSalesModeDataRepositoryProvider.get(), provideCoverChargeDataRepositoryProvider.get(), provideOrderDataRepositoryProvider.get(), provideSettingsDataRepositoryProvider.get(), provideCurrentOrderDataRepositoryProvider.get(), provideReservationDataRepositoryProvider.get(), configRepositoryProvider.get(), fenleviaRepositoryProvider.get());
  }

  private ReservationFacade reservationFacade() {
    return new ReservationFacade(provideReservationDataRepositoryProvider.get());
  }

  private RoomManager roomManager() {
    return new RoomManager(provideRoomDataRepositoryProvider.get());
  }

  private SettingsUseCase settingsUseCase() {
    return new SettingsUseCase(provideSettingsDataRepositoryProvider.get());
  }

  private SkuModifierUseCase skuModifierUseCase() {
    return new SkuModifierUseCase(provideModifierDataRepositoryProvider.get(), provideSkuDataRepositoryProvider.get());
  }

  private SkuSearcher skuSearcher() {
    return new SkuSearcher(provideSkuDataRepositoryProvider.get());
  }

  private TableFacade tableFacade() {
    return new TableFacade(provideTableDataRepositoryProvider.get());
  }

  private TableStatusManager tableStatusManager() {
    return new TableStatusManager(provideTableStatusDataRepositoryProvider.get());
  }

  // Called once per injected screen, so each call rebuilds every view-model factory passed to
  // RootComponentFactory.create. Method references such as this::loginManager go in unresolved, so
  // no use case is built until a factory invokes one. The Application, OrderInteractor and payment
  // singletons go in as providers, and the trailing get() yields the ViewModelFactory2 handed
  // back.
  private ViewModelFactory2 viewModelFactory2() {
    return RootComponentFactory.create(
        SplashViewModelFactory.create(this::connectionStatusProvider),
        SelectUserViewModelFactory.create(this::fenleviaStore, this::loginManager, this::cashRegisterConnector),
        MainViewModelFactory.create(this::tableStatusManager, this::settingsUseCase, this::badgeCountsProvider, this::orderUseCase, orderInteractorProvider, this::loginManager, this::configUseCase, provideApplicationProvider),
        ReservationViewModelFactory.create(this::reservationFacade),
        SetupOrderViewModelFactory.create(this::orderWorkflow),
        CashRegisterViewModelFactory.create(this::cashRegisterConnector, this::loginManager),
        OrderActionViewModelFactory.create(orderInteractorProvider, this::currentMenuUseCase, this::configUseCase),
        OrderCompileViewModelFactory.create(orderInteractorProvider, this::currentMenuUseCase, this::categoryUseCase, this::itemManager, this::skuSearcher, this::attributeFacade, this::configUseCase, this::settingsUseCase, provideApplicationProvider),
        ProductModifierViewModelFactory.create(this::orderItemManager, orderInteractorProvider, this::skuModifierUseCase, this::settingsUseCase, this::configUseCase),
        OrderEditorViewModelFactory.create(provideApplicationProvider, this::currentMenuUseCase, orderInteractorProvider, this::courseSkuLoader, this::settingsUseCase, this::configUseCase, this::courseChoiceUseCase, this::skuSearcher, this::attributeFacade),
        ModifierViewModelFactory.create(this::menuOrderManager, this::skuModifierUseCase, this::settingsUseCase),
        RoomViewModelFactory.create(this::roomManager),
        SettingsViewModelFactory.create(this::settingsUseCase, provideApplicationProvider),
        AuthViewModelFactory.create(this::loginManager),
        BugReportViewModelFactory.create(this::bugReportUseCase),
        MessagesViewModelFactory.create(this::messageUseCase, provideApplicationProvider),
        MoveOrderViewModelFactory.create(this::roomManager, this::tableFacade, this::orderUseCase),
        OrderSyncViewModelFactory.create(this::tableStatusManager, this::orderUseCase, provideApplicationProvider),
        NotificationTableStatusInvalidViewModelFactory.create(this::tableStatusManager, this::orderUseCase, provideApplicationProvider),
        CurrentOrderViewModelFactory.create(orderInteractorProvider),
        PaymentViewModelFactory.create(provideApplicationProvider, orderInteractorProvider, this::configUseCase, this::settingsUseCase, paymentDeviceManagerProvider, this::loginManager),
        MainViewModel2Factory.create(provideApplicationProvider, paymentDeviceManagerProvider, transactionRepositoryProvider)).get();
  }

  @Override
  public void inject(com.torvifen.comandi.Application arg0) {
    // Gives the Application its dispatching injector. Call it only once build() has returned,
    // because the injector is built from providers set by the constructor.
    injectApplication(arg0);
  }

  @Override
  public Initializer initializer() {
    // Returns a new Initializer on each call. The bug-report wrapper it resolves sits over the one
    // BugsnagCrashReporter.
    return new Initializer(provideBugReportDataRepositoryProvider.get());
  }

  private com.torvifen.comandi.Application injectApplication(com.torvifen.comandi.Application instance) {
    // A fresh DispatchingAndroidInjector is built from the current builder providers.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Collects the three modules. A setter may be called again, and the last value wins.
  public static final class Builder {
    private AppModule appModule;

    private DatabaseModule databaseModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null through checkNotNull, so a module can be left unset but never set to null.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public ApplicationComponent build() {
      // appModule has no default, so build() fails here when it was never set. The other two
      // modules are created with their no-argument constructors when absent.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new AppComponent(appModule, databaseModule, repositoryModule);
    }
  }

  // Builder for CameraDialog. Its provider in initialize() constructs a new builder on every
  // get(), so no seed is shared between two injections. Each builder below follows the same
  // seed-then-build contract.
  private static final class BaseObjectSubcomponentBuilder extends BaseObjectSubcomponent.BaseObjectSubcomponentBuilder {
    private final AppComponent appComponent;

    private CameraDialog seedInstance;

    private BaseObjectSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(CameraDialog arg0) {
      // A null dialog is rejected here rather than later at build().
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BaseObjectSubcomponent build() {
      // Throws if seedInstance was never called, so no impl is produced without a seed.
      Preconditions.checkBuilderRequirement(seedInstance, CameraDialog.class);
      return new BaseObjectSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class BaseObjectSubcomponentImpl implements BaseObjectSubcomponent {
    private final AppComponent appComponent;

    private BaseObjectSubcomponentImpl(AppComponent appComponent, CameraDialog seedInstanceParam) {
      // seedInstanceParam is not stored. inject receives the dialog again as its own argument.
      this.appComponent = appComponent;
    }

    /**
     * An empty body, so a CameraDialog passes through injection with every field unchanged.
     */
    @Override
    public void inject(CameraDialog arg0) {
    }
  }

  // Builder for the service. Seeding and build checks match the screens, but its impl installs no
  // android injector.
  private static final class ConnectionServiceSubcomponentBuilder extends ConnectionServiceSubcomponent.ConnectionServiceSubcomponentBuilder {
    private final AppComponent appComponent;

    private ConnectionService seedInstance;

    private ConnectionServiceSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(ConnectionService arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ConnectionServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ConnectionService.class);
      return new ConnectionServiceSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class ConnectionServiceSubcomponentImpl implements ConnectionServiceSubcomponent {
    private final AppComponent appComponent;

    private ConnectionServiceSubcomponentImpl(AppComponent appComponent, ConnectionService seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ConnectionService arg0) {
      injectConnectionService(arg0);
    }

    /**
     * Sets only the connection use case. ConnectionService is the one entry that receives a use
     * case directly instead of a ViewModelFactory2.
     */
    private ConnectionService injectConnectionService(ConnectionService instance) {
      // connectionUseCase() builds a new ConnectionUseCase for each injection. Its first call
      // reaches the Fenlevia, order, table status and message bindings, so it can construct
      // OrderDataRepository and TableRepository on the spot.
      instance.setConnectionUC(appComponent.connectionUseCase());
      return instance;
    }
  }

  private static final class NavigationActivitySubcomponentBuilder extends NavigationActivitySubcomponent.NavigationActivitySubcomponentBuilder {
    private final AppComponent appComponent;

    private NavigationActivity seedInstance;

    private NavigationActivitySubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(NavigationActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public NavigationActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NavigationActivity.class);
      return new NavigationActivitySubcomponentImpl(appComponent, seedInstance);
    }
  }

  // The impl keeps only the parent component, so every object it sets comes from AppComponent's
  // providers or use-case methods.
  private static final class NavigationActivitySubcomponentImpl implements NavigationActivitySubcomponent {
    private final AppComponent appComponent;

    private NavigationActivitySubcomponentImpl(AppComponent appComponent, NavigationActivity seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NavigationActivity arg0) {
      injectNavigationActivity(arg0);
    }

    /**
     * An activity, so the AppCompat members injector is used instead of the fragment one. The
     * dispatching injector it installs is rebuilt from the full map.
     */
    private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // Set after the android injector. This ViewModelFactory2 comes from its own
      // viewModelFactory2() call, separate from the calls made for each fragment.
      instance.setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  // Fragment builder. Its build() returns an impl that drops the seed and injects whatever
  // instance inject is given.
  private static final class SplashFragmentSubcomponentBuilder extends SplashFragmentSubcomponent.SplashFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private SplashFragment seedInstance;

    private SplashFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(SplashFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SplashFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SplashFragment.class);
      return new SplashFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
    private final AppComponent appComponent;

    private SplashFragmentSubcomponentImpl(AppComponent appComponent, SplashFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SplashFragment arg0) {
      injectSplashFragment(arg0);
    }

    /**
     * The android injector is set first, the view-model factory second. The cast that follows
     * requires SplashFragment to be an ErrorHandlingFragment at run time, because
     * setViewModelFactory is reached only through that type; otherwise injection throws
     * ClassCastException.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  // Builder for the tag dialog. It is keyed to OrderTagDialogFragment in the map, and a mismatched
  // key would only fail at run time because of the raw casts there.
  private static final class OrderTagDialogFragmentSubcomponentBuilder extends OrderTagDialogFragmentSubcomponent.OrderTagDialogFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private OrderTagDialogFragment seedInstance;

    private OrderTagDialogFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(OrderTagDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public OrderTagDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OrderTagDialogFragment.class);
      return new OrderTagDialogFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class OrderTagDialogFragmentSubcomponentImpl implements OrderTagDialogFragmentSubcomponent {
    private final AppComponent appComponent;

    private OrderTagDialogFragmentSubcomponentImpl(AppComponent appComponent, OrderTagDialogFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(OrderTagDialogFragment arg0) {
      injectOrderTagDialogFragment(arg0);
    }

    /**
     * The dialog's fields are written directly rather than through a members injector.
     * childFragmentInjector and viewModelFactory must therefore stay visible from app.di2, which
     * for a class in app.dialog means public.
     */
    private OrderTagDialogFragment injectOrderTagDialogFragment(OrderTagDialogFragment instance) {
      // Cast to the raw DispatchingAndroidInjector type. This dialog takes the injector as is,
      // while FilterByRoomDialog and the two attribute-filter dialogs receive it through e5.f_2.
      instance.childFragmentInjector = (DispatchingAndroidInjector) appComponent.dispatchingAndroidInjectorOfObject();
      // Set after the child injector. Until inject runs, the field keeps its default value.
      instance.viewModelFactory = appComponent.viewModelFactory2();
      return instance;
    }
  }

  // Builder for the tags fragment. It pairs with the map entry for OrderTagsFragment, not with the
  // tag dialog's entry.
  private static final class OrderTagsFragmentSubcomponentBuilder extends OrderTagsFragmentSubcomponent.OrderTagsFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private OrderTagsFragment seedInstance;

    private OrderTagsFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(OrderTagsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public OrderTagsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OrderTagsFragment.class);
      return new OrderTagsFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class OrderTagsFragmentSubcomponentImpl implements OrderTagsFragmentSubcomponent {
    private final AppComponent appComponent;

    private OrderTagsFragmentSubcomponentImpl(AppComponent appComponent, OrderTagsFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(OrderTagsFragment arg0) {
      injectOrderTagsFragment(arg0);
    }

    /**
     * Same two steps as SplashFragment. OrderTagsFragment goes through DaggerFragment's members
     * injector, while OrderTagDialogFragment above gets direct field writes.
     */
    private OrderTagsFragment injectOrderTagsFragment(OrderTagsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  // Builder for the menu-entry screen. Preconditions rejects a null seed before build() can run.
  private static final class MenuEntryCompileFragmentSubcomponentBuilder extends MenuEntryCompileFragmentSubcomponent.MenuEntryCompileFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private MenuEntryCompileFragment seedInstance;

    private MenuEntryCompileFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(MenuEntryCompileFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MenuEntryCompileFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MenuEntryCompileFragment.class);
      return new MenuEntryCompileFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class MenuEntryCompileFragmentSubcomponentImpl implements MenuEntryCompileFragmentSubcomponent {
    private final AppComponent appComponent;

    private MenuEntryCompileFragmentSubcomponentImpl(AppComponent appComponent, MenuEntryCompileFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MenuEntryCompileFragment arg0) {
      injectMenuEntryCompileFragment(arg0);
    }

    /**
     * Each injection calls dispatchingAndroidInjectorOfObject(), which rebuilds the class map and
     * a new DispatchingAndroidInjector. Two MenuEntryCompileFragment instances therefore never
     * share an injector object.
     */
    private MenuEntryCompileFragment injectMenuEntryCompileFragment(MenuEntryCompileFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  // Builder for the product screen. build() requires the seed, though the impl it creates does not
  // keep it.
  private static final class ProductCompileFragmentSubcomponentBuilder extends ProductCompileFragmentSubcomponent.ProductCompileFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private ProductCompileFragment seedInstance;

    private ProductCompileFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(ProductCompileFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ProductCompileFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ProductCompileFragment.class);
      return new ProductCompileFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class ProductCompileFragmentSubcomponentImpl implements ProductCompileFragmentSubcomponent {
    private final AppComponent appComponent;

    private ProductCompileFragmentSubcomponentImpl(AppComponent appComponent, ProductCompileFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ProductCompileFragment arg0) {
      injectProductCompileFragment(arg0);
    }

    /**
     * inject delegates here and discards the return value, which is the same object it was given.
     */
    private ProductCompileFragment injectProductCompileFragment(ProductCompileFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  // Builder for the order summary screen. A new builder per get() means a failed build leaves no
  // state behind for the next injection.
  private static final class OrderSummaryFragmentSubcomponentBuilder extends OrderSummaryFragmentSubcomponent.OrderSummaryFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private OrderSummaryFragment seedInstance;

    private OrderSummaryFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(OrderSummaryFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public OrderSummaryFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OrderSummaryFragment.class);
      return new OrderSummaryFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class OrderSummaryFragmentSubcomponentImpl implements OrderSummaryFragmentSubcomponent {
    private final AppComponent appComponent;

    private OrderSummaryFragmentSubcomponentImpl(AppComponent appComponent, OrderSummaryFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(OrderSummaryFragment arg0) {
      injectOrderSummaryFragment(arg0);
    }

    /**
     * viewModelFactory2() runs for each injection, so every view-model factory is rebuilt when
     * this fragment is injected. Singletons such as OrderInteractor are only looked up again, not
     * rebuilt.
     */
    private OrderSummaryFragment injectOrderSummaryFragment(OrderSummaryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class OrderSetupFragmentSubcomponentBuilder extends OrderSetupFragmentSubcomponent.OrderSetupFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private OrderSetupFragment seedInstance;

    private OrderSetupFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(OrderSetupFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public OrderSetupFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OrderSetupFragment.class);
      return new OrderSetupFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  // A private static nested class, so only its builder's build() can create it, and it reaches
  // AppComponent's private methods under Java's nested-class access rules.
  private static final class OrderSetupFragmentSubcomponentImpl implements OrderSetupFragmentSubcomponent {
    private final AppComponent appComponent;

    private OrderSetupFragmentSubcomponentImpl(AppComponent appComponent, OrderSetupFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(OrderSetupFragment arg0) {
      injectOrderSetupFragment(arg0);
    }

    /**
     * Nothing here is scoped to the fragment. Each object it receives is either shared app-wide or
     * made new for this call.
     */
    private OrderSetupFragment injectOrderSetupFragment(OrderSetupFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  // Builder for the notifications screen. Its provider field is set in initialize() and read by
  // the map on each lookup.
  private static final class NotificationsFragmentSubcomponentBuilder extends NotificationsFragmentSubcomponent.NotificationsFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private NotificationsFragment seedInstance;

    private NotificationsFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(NotificationsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public NotificationsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NotificationsFragment.class);
      return new NotificationsFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class NotificationsFragmentSubcomponentImpl implements NotificationsFragmentSubcomponent {
    private final AppComponent appComponent;

    private NotificationsFragmentSubcomponentImpl(AppComponent appComponent, NotificationsFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NotificationsFragment arg0) {
      injectNotificationsFragment(arg0);
    }

    /**
     * A screen injected before the constructor finished both initialize passes would see null
     * providers. In practice that cannot happen, since injection needs the Application's injector,
     * which is built after construction.
     */
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class NotificationMessagesFragmentSubcomponentBuilder extends NotificationMessagesFragmentSubcomponent.NotificationMessagesFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private NotificationMessagesFragment seedInstance;

    private NotificationMessagesFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(NotificationMessagesFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public NotificationMessagesFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NotificationMessagesFragment.class);
      return new NotificationMessagesFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  // Keeps the parent and nothing else, so one impl could inject any NotificationMessagesFragment
  // passed to its inject.
  private static final class NotificationMessagesFragmentSubcomponentImpl implements NotificationMessagesFragmentSubcomponent {
    private final AppComponent appComponent;

    private NotificationMessagesFragmentSubcomponentImpl(AppComponent appComponent, NotificationMessagesFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NotificationMessagesFragment arg0) {
      injectNotificationMessagesFragment(arg0);
    }

    /**
     * The order of the two steps matches the other fragments: the android injector first, so child
     * fragments can be injected, then the view-model factory.
     */
    private NotificationMessagesFragment injectNotificationMessagesFragment(NotificationMessagesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  // Builder for the pending table-status screen. checkBuilderRequirement names
  // NotificationTableStatusPendingFragment when the seed is missing.
  private static final class NotificationTableStatusPendingFragmentSubcomponentBuilder extends NotificationTableStatusPendingFragmentSubcomponent.NotificationTableStatusPendingFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private NotificationTableStatusPendingFragment seedInstance;

    private NotificationTableStatusPendingFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(NotificationTableStatusPendingFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public NotificationTableStatusPendingFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NotificationTableStatusPendingFragment.class);
      return new NotificationTableStatusPendingFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class NotificationTableStatusPendingFragmentSubcomponentImpl implements NotificationTableStatusPendingFragmentSubcomponent {
    private final AppComponent appComponent;

    private NotificationTableStatusPendingFragmentSubcomponentImpl(AppComponent appComponent, NotificationTableStatusPendingFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NotificationTableStatusPendingFragment arg0) {
      injectNotificationTableStatusPendingFragment(arg0);
    }

    /**
     * Use cases reached through this factory are built lazily by method reference, so injecting
     * the screen constructs none of them by itself.
     */
    private NotificationTableStatusPendingFragment injectNotificationTableStatusPendingFragment(NotificationTableStatusPendingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class NotificationTableStatusFragmentSubcomponentBuilder extends NotificationTableStatusFragmentSubcomponent.NotificationTableStatusFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private NotificationTableStatusFragment seedInstance;

    private NotificationTableStatusFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(NotificationTableStatusFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public NotificationTableStatusFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NotificationTableStatusFragment.class);
      return new NotificationTableStatusFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class NotificationTableStatusFragmentSubcomponentImpl implements NotificationTableStatusFragmentSubcomponent {
    private final AppComponent appComponent;

    private NotificationTableStatusFragmentSubcomponentImpl(AppComponent appComponent, NotificationTableStatusFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NotificationTableStatusFragment arg0) {
      injectNotificationTableStatusFragment(arg0);
    }

    /**
     * Injection fails with ClassCastException at the cast that follows if this fragment is not an
     * ErrorHandlingFragment at run time.
     */
    private NotificationTableStatusFragment injectNotificationTableStatusFragment(NotificationTableStatusFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  // Builder for the reservations screen. The seed must be non-null before build(), which otherwise
  // throws.
  private static final class ReservationsFragmentSubcomponentBuilder extends ReservationsFragmentSubcomponent.ReservationsFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private ReservationsFragment seedInstance;

    private ReservationsFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(ReservationsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ReservationsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ReservationsFragment.class);
      return new ReservationsFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class ReservationsFragmentSubcomponentImpl implements ReservationsFragmentSubcomponent {
    private final AppComponent appComponent;

    private ReservationsFragmentSubcomponentImpl(AppComponent appComponent, ReservationsFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ReservationsFragment arg0) {
      injectReservationsFragment(arg0);
    }

    /**
     * The ViewModelFactory2 set here is reachable from the reservation facade method, which builds
     * a new ReservationFacade each time its factory calls it.
     */
    private ReservationsFragment injectReservationsFragment(ReservationsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  // Builder for the settings screen. It is constructed by the lambda in initialize(), never
  // reused.
  private static final class SettingsFragmentSubcomponentBuilder extends SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private SettingsFragment seedInstance;

    private SettingsFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(SettingsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SettingsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
      return new SettingsFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private final AppComponent appComponent;

    private SettingsFragmentSubcomponentImpl(AppComponent appComponent, SettingsFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SettingsFragment arg0) {
      injectSettingsFragment(arg0);
    }

    /**
     * Settings data behind this factory comes from AppDatabase through the SettingsDao. It is the
     * only screen path where that database's contents matter.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class ConnectedCashRegisterFragmentSubcomponentBuilder extends ConnectedCashRegisterFragmentSubcomponent.ConnectedCashRegisterFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private ConnectedCashRegisterFragment seedInstance;

    private ConnectedCashRegisterFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(ConnectedCashRegisterFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ConnectedCashRegisterFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ConnectedCashRegisterFragment.class);
      return new ConnectedCashRegisterFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class ConnectedCashRegisterFragmentSubcomponentImpl implements ConnectedCashRegisterFragmentSubcomponent {
    private final AppComponent appComponent;

    private ConnectedCashRegisterFragmentSubcomponentImpl(AppComponent appComponent, ConnectedCashRegisterFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ConnectedCashRegisterFragment arg0) {
      injectConnectedCashRegisterFragment(arg0);
    }

    /**
     * Connection-related view models reached from here call cashRegisterConnector(), whose first
     * use can build the database cleaner and the Fenlevia repository.
     */
    private ConnectedCashRegisterFragment injectConnectedCashRegisterFragment(ConnectedCashRegisterFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class ConfigureManuallyQrFragmentSubcomponentBuilder extends ConfigureManuallyQrFragmentSubcomponent.ConfigureManuallyQrFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private ConfigureManuallyQrFragment seedInstance;

    private ConfigureManuallyQrFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(ConfigureManuallyQrFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ConfigureManuallyQrFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ConfigureManuallyQrFragment.class);
      return new ConfigureManuallyQrFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  // The QR and manual configuration screens have separate builder and impl pairs even though their
  // injection bodies are identical, because each map key needs its own factory.
  private static final class ConfigureManuallyQrFragmentSubcomponentImpl implements ConfigureManuallyQrFragmentSubcomponent {
    private final AppComponent appComponent;

    private ConfigureManuallyQrFragmentSubcomponentImpl(AppComponent appComponent, ConfigureManuallyQrFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ConfigureManuallyQrFragment arg0) {
      injectConfigureManuallyQrFragment(arg0);
    }

    /**
     * Injector first, factory second, as elsewhere. The seed given to the builder is not consulted
     * here.
     */
    private ConfigureManuallyQrFragment injectConfigureManuallyQrFragment(ConfigureManuallyQrFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class ConfigureManuallyFragmentSubcomponentBuilder extends ConfigureManuallyFragmentSubcomponent.ConfigureManuallyFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private ConfigureManuallyFragment seedInstance;

    private ConfigureManuallyFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(ConfigureManuallyFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ConfigureManuallyFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ConfigureManuallyFragment.class);
      return new ConfigureManuallyFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class ConfigureManuallyFragmentSubcomponentImpl implements ConfigureManuallyFragmentSubcomponent {
    private final AppComponent appComponent;

    private ConfigureManuallyFragmentSubcomponentImpl(AppComponent appComponent, ConfigureManuallyFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ConfigureManuallyFragment arg0) {
      injectConfigureManuallyFragment(arg0);
    }

    /**
     * Every call rebuilds the DispatchingAndroidInjector, so later changes to builder providers
     * would be seen. Builder fields are only assigned in initialize(), though.
     */
    private ConfigureManuallyFragment injectConfigureManuallyFragment(ConfigureManuallyFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class SelectUserFragmentSubcomponentBuilder extends SelectUserFragmentSubcomponent.SelectUserFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private SelectUserFragment seedInstance;

    private SelectUserFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(SelectUserFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SelectUserFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SelectUserFragment.class);
      return new SelectUserFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  // The impl is discarded after inject returns. Anything that must outlive it has to be held by
  // the fragment or by an AppComponent singleton.
  private static final class SelectUserFragmentSubcomponentImpl implements SelectUserFragmentSubcomponent {
    private final AppComponent appComponent;

    private SelectUserFragmentSubcomponentImpl(AppComponent appComponent, SelectUserFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SelectUserFragment arg0) {
      injectSelectUserFragment(arg0);
    }

    /**
     * The user-selection view model's factory is given fenleviaStore, loginManager and
     * cashRegisterConnector as method references, so each is built only when invoked.
     */
    private SelectUserFragment injectSelectUserFragment(SelectUserFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class SelectCashRegisterFragmentSubcomponentBuilder extends SelectCashRegisterFragmentSubcomponent.SelectCashRegisterFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private SelectCashRegisterFragment seedInstance;

    private SelectCashRegisterFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(SelectCashRegisterFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SelectCashRegisterFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SelectCashRegisterFragment.class);
      return new SelectCashRegisterFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class SelectCashRegisterFragmentSubcomponentImpl implements SelectCashRegisterFragmentSubcomponent {
    private final AppComponent appComponent;

    private SelectCashRegisterFragmentSubcomponentImpl(AppComponent appComponent, SelectCashRegisterFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SelectCashRegisterFragment arg0) {
      injectSelectCashRegisterFragment(arg0);
    }

    /**
     * A fresh ViewModelFactory2 per injection means two instances of this screen never share
     * view-model factory objects, only the singletons behind them.
     */
    private SelectCashRegisterFragment injectSelectCashRegisterFragment(SelectCashRegisterFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  // Builder for the tables status screen. It appears after SelectCashRegisterFragment here but at
  // a different position in the map, and only the map's order matters at run time.
  private static final class TablesStatusFragmentSubcomponentBuilder extends TablesStatusFragmentSubcomponent.TablesStatusFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private TablesStatusFragment seedInstance;

    private TablesStatusFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(TablesStatusFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public TablesStatusFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TablesStatusFragment.class);
      return new TablesStatusFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class TablesStatusFragmentSubcomponentImpl implements TablesStatusFragmentSubcomponent {
    private final AppComponent appComponent;

    private TablesStatusFragmentSubcomponentImpl(AppComponent appComponent, TablesStatusFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TablesStatusFragment arg0) {
      injectTablesStatusFragment(arg0);
    }

    /**
     * Table status data reached from here comes from the TableRepository singleton, distinct from
     * the TableRepositoryImpl singleton that backs the table data wrapper.
     */
    private TablesStatusFragment injectTablesStatusFragment(TablesStatusFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class FilterByRoomDialogSubcomponentBuilder extends FilterByRoomDialogSubcomponent.FilterByRoomDialogSubcomponentBuilder {
    private final AppComponent appComponent;

    private FilterByRoomDialog seedInstance;

    private FilterByRoomDialogSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(FilterByRoomDialog arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FilterByRoomDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FilterByRoomDialog.class);
      return new FilterByRoomDialogSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class FilterByRoomDialogSubcomponentImpl implements FilterByRoomDialogSubcomponent {
    private final AppComponent appComponent;

    private FilterByRoomDialogSubcomponentImpl(AppComponent appComponent, FilterByRoomDialog seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FilterByRoomDialog arg0) {
      injectFilterByRoomDialog(arg0);
    }

    /**
     * One of three dialogs that pass the dispatching injector to e5.f_2 and store the result
     * instead of the injector itself. The assignment writes the field directly, so it must stay
     * visible from this package.
     */
    private FilterByRoomDialog injectFilterByRoomDialog(FilterByRoomDialog instance) {
      instance.childFragmentInjector = new e5.f_2(appComponent.dispatchingAndroidInjectorOfObject());
      // Set after childFragmentInjector. The dialog gets its own ViewModelFactory2, built for this
      // injection.
      instance.viewModelFactory = appComponent.viewModelFactory2();
      return instance;
    }
  }

  private static final class OrderCompileFragmentSubcomponentBuilder extends OrderCompileFragmentSubcomponent.OrderCompileFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private OrderCompileFragment seedInstance;

    private OrderCompileFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(OrderCompileFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public OrderCompileFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OrderCompileFragment.class);
      return new OrderCompileFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class OrderCompileFragmentSubcomponentImpl implements OrderCompileFragmentSubcomponent {
    private final AppComponent appComponent;

    private OrderCompileFragmentSubcomponentImpl(AppComponent appComponent, OrderCompileFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(OrderCompileFragment arg0) {
      injectOrderCompileFragment(arg0);
    }

    /**
     * The order-compile view model factory receives nine bindings, and OrderInteractor and the
     * Application go in as providers, so no use case exists until that factory invokes one.
     */
    private OrderCompileFragment injectOrderCompileFragment(OrderCompileFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class CategoriesFragmentSubcomponentBuilder extends CategoriesFragmentSubcomponent.CategoriesFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private CategoriesFragment seedInstance;

    private CategoriesFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(CategoriesFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CategoriesFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CategoriesFragment.class);
      return new CategoriesFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class CategoriesFragmentSubcomponentImpl implements CategoriesFragmentSubcomponent {
    private final AppComponent appComponent;

    private CategoriesFragmentSubcomponentImpl(AppComponent appComponent, CategoriesFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CategoriesFragment arg0) {
      injectCategoriesFragment(arg0);
    }

    /**
     * Categories view models reach categoryUseCase(), which wraps the category wrapper. The first
     * invocation may create CategoryRepositoryImpl and CategoryDao.
     */
    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class ItemsFragmentSubcomponentBuilder extends ItemsFragmentSubcomponent.ItemsFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private ItemsFragment seedInstance;

    private ItemsFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(ItemsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ItemsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ItemsFragment.class);
      return new ItemsFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class ItemsFragmentSubcomponentImpl implements ItemsFragmentSubcomponent {
    private final AppComponent appComponent;

    private ItemsFragmentSubcomponentImpl(AppComponent appComponent, ItemsFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ItemsFragment arg0) {
      injectItemsFragment(arg0);
    }

    /**
     * itemManager() builds on the item wrapper, whose first resolution can build the SKU, price,
     * currency and stock-status repositories too.
     */
    private ItemsFragment injectItemsFragment(ItemsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class SkusFragmentSubcomponentBuilder extends SkusFragmentSubcomponent.SkusFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private SkusFragment seedInstance;

    private SkusFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(SkusFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SkusFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SkusFragment.class);
      return new SkusFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class SkusFragmentSubcomponentImpl implements SkusFragmentSubcomponent {
    private final AppComponent appComponent;

    private SkusFragmentSubcomponentImpl(AppComponent appComponent, SkusFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SkusFragment arg0) {
      injectSkusFragment(arg0);
    }

    /**
     * Same two steps as the other DaggerFragment screens. The seed was checked for null by the
     * builder before this method could run.
     */
    private SkusFragment injectSkusFragment(SkusFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class SkuAttributeFilterDialogSubcomponentBuilder extends SkuAttributeFilterDialogSubcomponent.SkuAttributeFilterDialogSubcomponentBuilder {
    private final AppComponent appComponent;

    private SkuAttributeFilterDialog seedInstance;

    private SkuAttributeFilterDialogSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(SkuAttributeFilterDialog arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SkuAttributeFilterDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SkuAttributeFilterDialog.class);
      return new SkuAttributeFilterDialogSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class SkuAttributeFilterDialogSubcomponentImpl implements SkuAttributeFilterDialogSubcomponent {
    private final AppComponent appComponent;

    private SkuAttributeFilterDialogSubcomponentImpl(AppComponent appComponent, SkuAttributeFilterDialog seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SkuAttributeFilterDialog arg0) {
      injectSkuAttributeFilterDialog(arg0);
    }

    /**
     * Like FilterByRoomDialog, it wraps the dispatching injector in e5.f_2 and writes both fields
     * directly, so they must stay accessible from app.di2.
     */
    private SkuAttributeFilterDialog injectSkuAttributeFilterDialog(SkuAttributeFilterDialog instance) {
      instance.childFragmentInjector = new e5.f_2(appComponent.dispatchingAndroidInjectorOfObject());
      // Set second. The dialog has no members injector, so only these two field writes happen.
      instance.viewModelFactory = appComponent.viewModelFactory2();
      return instance;
    }
  }

  private static final class MenuCompileFragmentSubcomponentBuilder extends MenuCompileFragmentSubcomponent.MenuCompileFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private MenuCompileFragment seedInstance;

    private MenuCompileFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(MenuCompileFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MenuCompileFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MenuCompileFragment.class);
      return new MenuCompileFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class MenuCompileFragmentSubcomponentImpl implements MenuCompileFragmentSubcomponent {
    private final AppComponent appComponent;

    private MenuCompileFragmentSubcomponentImpl(AppComponent appComponent, MenuCompileFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MenuCompileFragment arg0) {
      injectMenuCompileFragment(arg0);
    }

    /**
     * Injected through DaggerFragment's members injector, unlike the attribute-filter dialogs
     * around it.
     */
    private MenuCompileFragment injectMenuCompileFragment(MenuCompileFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class CoursesFragmentSubcomponentBuilder extends CoursesFragmentSubcomponent.CoursesFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private CoursesFragment seedInstance;

    private CoursesFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(CoursesFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CoursesFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CoursesFragment.class);
      return new CoursesFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class CoursesFragmentSubcomponentImpl implements CoursesFragmentSubcomponent {
    private final AppComponent appComponent;

    private CoursesFragmentSubcomponentImpl(AppComponent appComponent, CoursesFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CoursesFragment arg0) {
      injectCoursesFragment(arg0);
    }

    /**
     * Course view models call courseSkuLoader(), which combines the course and SKU wrappers. Each
     * invocation builds a new CourseSkuLoader.
     */
    private CoursesFragment injectCoursesFragment(CoursesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class CourseChoiceItemsFragmentSubcomponentBuilder extends CourseChoiceItemsFragmentSubcomponent.CourseChoiceItemsFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private CourseChoiceItemsFragment seedInstance;

    private CourseChoiceItemsFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(CourseChoiceItemsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CourseChoiceItemsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CourseChoiceItemsFragment.class);
      return new CourseChoiceItemsFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class CourseChoiceItemsFragmentSubcomponentImpl implements CourseChoiceItemsFragmentSubcomponent {
    private final AppComponent appComponent;

    private CourseChoiceItemsFragmentSubcomponentImpl(AppComponent appComponent, CourseChoiceItemsFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CourseChoiceItemsFragment arg0) {
      injectCourseChoiceItemsFragment(arg0);
    }

    /**
     * courseChoiceUseCase() rests on the course choice repository, whose construction resolves the
     * item wrapper and the chain beneath it.
     */
    private CourseChoiceItemsFragment injectCourseChoiceItemsFragment(CourseChoiceItemsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class CourseChoiceSkusFragmentSubcomponentBuilder extends CourseChoiceSkusFragmentSubcomponent.CourseChoiceSkusFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private CourseChoiceSkusFragment seedInstance;

    private CourseChoiceSkusFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(CourseChoiceSkusFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CourseChoiceSkusFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CourseChoiceSkusFragment.class);
      return new CourseChoiceSkusFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class CourseChoiceSkusFragmentSubcomponentImpl implements CourseChoiceSkusFragmentSubcomponent {
    private final AppComponent appComponent;

    private CourseChoiceSkusFragmentSubcomponentImpl(AppComponent appComponent, CourseChoiceSkusFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CourseChoiceSkusFragment arg0) {
      injectCourseChoiceSkusFragment(arg0);
    }

    /**
     * Two consecutive injections of this screen each rebuild the map, the dispatching injector and
     * every view-model factory.
     */
    private CourseChoiceSkusFragment injectCourseChoiceSkusFragment(CourseChoiceSkusFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class AttributeFilterDialogSubcomponentBuilder extends AttributeFilterDialogSubcomponent.AttributeFilterDialogSubcomponentBuilder {
    private final AppComponent appComponent;

    private AttributeFilterDialog seedInstance;

    private AttributeFilterDialogSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(AttributeFilterDialog arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AttributeFilterDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AttributeFilterDialog.class);
      return new AttributeFilterDialogSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class AttributeFilterDialogSubcomponentImpl implements AttributeFilterDialogSubcomponent {
    private final AppComponent appComponent;

    private AttributeFilterDialogSubcomponentImpl(AppComponent appComponent, AttributeFilterDialog seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AttributeFilterDialog arg0) {
      injectAttributeFilterDialog(arg0);
    }

    private AttributeFilterDialog injectAttributeFilterDialog(AttributeFilterDialog instance) {
      // The third e5.f_2 dialog. Its child injector is wrapped the same way as
      // SkuAttributeFilterDialog's and FilterByRoomDialog's.
      instance.childFragmentInjector = new e5.f_2(appComponent.dispatchingAndroidInjectorOfObject());
      // Written directly after the child injector, with no members-injector call in between.
      instance.viewModelFactory = appComponent.viewModelFactory2();
      return instance;
    }
  }

  private static final class MoveOrderFragmentSubcomponentBuilder extends MoveOrderFragmentSubcomponent.MoveOrderFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private MoveOrderFragment seedInstance;

    private MoveOrderFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(MoveOrderFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MoveOrderFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MoveOrderFragment.class);
      return new MoveOrderFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class MoveOrderFragmentSubcomponentImpl implements MoveOrderFragmentSubcomponent {
    private final AppComponent appComponent;

    private MoveOrderFragmentSubcomponentImpl(AppComponent appComponent, MoveOrderFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MoveOrderFragment arg0) {
      injectMoveOrderFragment(arg0);
    }

    /**
     * moveOrder view models receive roomManager, tableFacade and orderUseCase as method
     * references, each built new when invoked.
     */
    private MoveOrderFragment injectMoveOrderFragment(MoveOrderFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class BillFragmentSubcomponentBuilder extends BillFragmentSubcomponent.BillFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private BillFragment seedInstance;

    private BillFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(BillFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BillFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BillFragment.class);
      return new BillFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class BillFragmentSubcomponentImpl implements BillFragmentSubcomponent {
    private final AppComponent appComponent;

    private BillFragmentSubcomponentImpl(AppComponent appComponent, BillFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(BillFragment arg0) {
      injectBillFragment(arg0);
    }

    /**
     * The bill screen's injection touches no payment singletons directly. Those enter only if a
     * factory in ViewModelFactory2 resolves them.
     */
    private BillFragment injectBillFragment(BillFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

  private static final class PaymentFragmentSubcomponentBuilder extends PaymentFragmentSubcomponent.PaymentFragmentSubcomponentBuilder {
    private final AppComponent appComponent;

    private PaymentFragment seedInstance;

    private PaymentFragmentSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(PaymentFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public PaymentFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PaymentFragment.class);
      return new PaymentFragmentSubcomponentImpl(appComponent, seedInstance);
    }
  }

  private static final class PaymentFragmentSubcomponentImpl implements PaymentFragmentSubcomponent {
    private final AppComponent appComponent;

    private PaymentFragmentSubcomponentImpl(AppComponent appComponent, PaymentFragment seedInstanceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PaymentFragment arg0) {
      injectPaymentFragment(arg0);
    }

    /**
     * Payment view models share paymentDeviceManagerProvider with MainViewModel2Factory, so both
     * reach the same PaymentDeviceManager. The injector and factory are set in the usual order.
     */
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ((ErrorHandlingFragment) instance).setViewModelFactory(appComponent.viewModelFactory2());
      return instance;
    }
  }

}
