/*
 * Builds TableRepository instances from thirteen dependencies: each get call reads every held
 * Provider once and passes the values positionally to a new TableRepository, so every caller gets
 * its own instance while the Providers decide whether the dependencies themselves are shared.
 * create only forwards to the constructor.
 */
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

import javax.inject.Provider;

/**
 * Assembles TableRepository instances from thirteen held Provider sources. Several field names do not
 * match what they hold: clockProvider holds a BaseOrderLockDao and networkProvider holds a
 * StatusSource. Go by the declared types.
 */
public final  class TableRepositoryFactory implements Provider {
  private final Provider<Scheduler> contextProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies a ChangeStore, whatever the name suggests.
   */
  private final Provider<ChangeStore> databaseProviderA;

  /**
   * Supplies the FenleviaService.
   */
  private final Provider<FenleviaService> dispatcherProvider;

  private final Provider<UserDatabase> userDatabaseProvider;

  /**
   * Supplies the BaseTableDao.
   */
  private final Provider<BaseTableDao> repositoryProvider;

  /**
   * Supplies the OrderDao.
   */
  private final Provider<OrderDao> serviceProvider;

  /**
   * Supplies the ReservationDao.
   */
  private final Provider<ReservationDao> mapperProvider;

  /**
   * Supplies the ReservationAnswerDao.
   */
  private final Provider<ReservationAnswerDao> cacheProvider;

  private final Provider<BaseOrderLockDao> clockProvider;

  private final Provider<StatusSource> networkProvider;

  /**
   * Supplies a UserRepository, the type UserRepositoryFactory in this package builds.
   */
  private final Provider<UserRepository> sessionProvider;

  /**
   * Supplies the ProfileRepository.
   */
  private final Provider<ProfileRepository> listenerProvider;

  /**
   * Parameter order here matches the argument order in get, so a new dependency has to be added at
   * the same position in the constructor, in create and in get.
   */
  public TableRepositoryFactory(Provider<Scheduler> contextProvider,
      Provider<Application> applicationProvider, Provider<ChangeStore> databaseProviderA,
      Provider<FenleviaService> dispatcherProvider, Provider<UserDatabase> userDatabaseProvider,
      Provider<BaseTableDao> repositoryProvider, Provider<OrderDao> serviceProvider,
      Provider<ReservationDao> mapperProvider, Provider<ReservationAnswerDao> cacheProvider,
      Provider<BaseOrderLockDao> clockProvider, Provider<StatusSource> networkProvider,
      Provider<UserRepository> sessionProvider, Provider<ProfileRepository> listenerProvider) {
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

  public static  TableRepositoryFactory create(Provider<Scheduler> contextProvider,
      Provider<Application> applicationProvider, Provider<ChangeStore> databaseProviderA,
      Provider<FenleviaService> dispatcherProvider,
      Provider<UserDatabase> userDatabaseProvider, Provider<BaseTableDao> repositoryProvider,
      Provider<OrderDao> serviceProvider, Provider<ReservationDao> mapperProvider,
      Provider<ReservationAnswerDao> cacheProvider, Provider<BaseOrderLockDao> clockProvider,
      Provider<StatusSource> networkProvider, Provider<UserRepository> sessionProvider,
      Provider<ProfileRepository> listenerProvider) {
    return new TableRepositoryFactory(contextProvider, applicationProvider, databaseProviderA, dispatcherProvider, userDatabaseProvider, repositoryProvider, serviceProvider, mapperProvider, cacheProvider, clockProvider, networkProvider, sessionProvider, listenerProvider);
  }

  @Override
  public TableRepository get() {
    // The thirteen get calls run left to right in field order; an exception from any one of them
    // stops the rest, and no repository is built.
    return new TableRepository(contextProvider.get(), applicationProvider.get(), databaseProviderA.get(), dispatcherProvider.get(), userDatabaseProvider.get(), repositoryProvider.get(), serviceProvider.get(), mapperProvider.get(), cacheProvider.get(), clockProvider.get(), networkProvider.get(), sessionProvider.get(), listenerProvider.get());
  }
}
