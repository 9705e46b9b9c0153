/*
 * Supplies TableRepositoryImpl instances: each get reads a Scheduler, a BaseTableDao and a
 * ProfileRepository from the held Providers and builds a new object from them, caching nothing;
 * create only forwards to the constructor.
 */
package app.repository;

import app.dao.BaseTableDao;

import data.access.ProfileRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final  class TableRepositoryImplFactory implements Provider {
  private final Provider<Scheduler> contextProvider;

  private final Provider<BaseTableDao> providerB;

  private final Provider<ProfileRepository> providerC;

  public TableRepositoryImplFactory(Provider<Scheduler> contextProvider,
      Provider<BaseTableDao> providerB, Provider<ProfileRepository> providerC) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
    this.providerC = providerC;
  }

  public static  TableRepositoryImplFactory create(Provider<Scheduler> contextProvider,
      Provider<BaseTableDao> providerB, Provider<ProfileRepository> providerC) {
    return new TableRepositoryImplFactory(contextProvider, providerB, providerC);
  }

  @Override
  public TableRepositoryImpl get() {
    // Arguments follow the constructor's order: Scheduler, table DAO, then profile repository.
    return new TableRepositoryImpl(contextProvider.get(), providerB.get(), providerC.get());
  }
}
