/*
 * Supplies CoverChargeRepository instances: each get reads a Scheduler and a CoverChargeDao from
 * the two held Providers and builds a new repository, so no instance is shared between calls;
 * create only forwards to the constructor.
 */
package app.repository;

import app.dao.CoverChargeDao;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final  class CoverChargeRepositoryFactory implements Provider {
  private final Provider<Scheduler> contextProvider;

  private final Provider<CoverChargeDao> providerB;

  public CoverChargeRepositoryFactory(Provider<Scheduler> contextProvider,
      Provider<CoverChargeDao> providerB) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
  }

  public static  CoverChargeRepositoryFactory create(Provider<Scheduler> contextProvider,
      Provider<CoverChargeDao> providerB) {
    return new CoverChargeRepositoryFactory(contextProvider, providerB);
  }

  @Override
  public CoverChargeRepository get() {
    // Scheduler first, then the DAO, matching the constructor.
    return new CoverChargeRepository(contextProvider.get(), providerB.get());
  }
}
