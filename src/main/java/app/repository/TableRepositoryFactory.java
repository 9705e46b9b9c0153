package app.repository;

import android.app.Application;

import com.torvifen.comandi.data.database.UserDatabase;

import app.fenlevia.FenleviaService;
import app.dao.BaseOrderLockDao;
import app.dao.BaseTableDao;
import app.dao.OrderDao;
import app.dao.ReservationAnswerDao;
import app.dao.ReservationDao;

import data.access.ChangeStore;
import data.access.ProfileRepository;
import data.access.StatusSource;

import io.reactivex.Scheduler;

import i6.a_2;

/**
 * Assembles TableRepository instances from thirteen held a_2 sources. Several field names do not
 * match what they hold: clockProvider holds a BaseOrderLockDao and networkProvider holds a
 * StatusSource. Go by the declared types.
 */
public final  class TableRepositoryFactory implements a_2 {
  private final a_2<Scheduler> contextProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ChangeStore> databaseProviderA;

  private final a_2<FenleviaService> dispatcherProvider;

  private final a_2<UserDatabase> userDatabaseProvider;

  private final a_2<BaseTableDao> repositoryProvider;

  private final a_2<OrderDao> serviceProvider;

  private final a_2<ReservationDao> mapperProvider;

  private final a_2<ReservationAnswerDao> cacheProvider;

  private final a_2<BaseOrderLockDao> clockProvider;

  private final a_2<StatusSource> networkProvider;

  private final a_2<UserRepository> sessionProvider;

  private final a_2<ProfileRepository> listenerProvider;

  public TableRepositoryFactory(a_2<Scheduler> contextProvider,
      a_2<Application> applicationProvider, a_2<ChangeStore> databaseProviderA,
      a_2<FenleviaService> dispatcherProvider, a_2<UserDatabase> userDatabaseProvider,
      a_2<BaseTableDao> repositoryProvider, a_2<OrderDao> serviceProvider,
      a_2<ReservationDao> mapperProvider, a_2<ReservationAnswerDao> cacheProvider,
      a_2<BaseOrderLockDao> clockProvider, a_2<StatusSource> networkProvider,
      a_2<UserRepository> sessionProvider, a_2<ProfileRepository> listenerProvider) {
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.databaseProviderA = databaseProviderA;
    this.dispatcherProvider = dispatcherProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Takes the same thirteen sources, in the same order as the constructor, and adds no checks or
   * caching.
   */
  public static  TableRepositoryFactory create(a_2<Scheduler> contextProvider,
      a_2<Application> applicationProvider, a_2<ChangeStore> databaseProviderA,
      a_2<FenleviaService> dispatcherProvider,
      a_2<UserDatabase> userDatabaseProvider, a_2<BaseTableDao> repositoryProvider,
      a_2<OrderDao> serviceProvider, a_2<ReservationDao> mapperProvider,
      a_2<ReservationAnswerDao> cacheProvider, a_2<BaseOrderLockDao> clockProvider,
      a_2<StatusSource> networkProvider, a_2<UserRepository> sessionProvider,
      a_2<ProfileRepository> listenerProvider) {
    return new TableRepositoryFactory(contextProvider, applicationProvider, databaseProviderA, dispatcherProvider, userDatabaseProvider, repositoryProvider, serviceProvider, mapperProvider, cacheProvider, clockProvider, networkProvider, sessionProvider, listenerProvider);
  }

  @Override
  public TableRepository get() {
    // Every call creates a new TableRepository and reads each source at that moment, so this
    // factory never shares an instance. Values are passed by position, so this order must stay
    // matched to the TableRepository constructor whenever either one changes.
    return new TableRepository(contextProvider.get(), applicationProvider.get(), databaseProviderA.get(), dispatcherProvider.get(), userDatabaseProvider.get(), repositoryProvider.get(), serviceProvider.get(), mapperProvider.get(), cacheProvider.get(), clockProvider.get(), networkProvider.get(), sessionProvider.get(), listenerProvider.get());
  }
}
