package app.repository;

import app.dao.CoverChargeDao;

import io.reactivex.Scheduler;

import i6.a_2;

public final  class CoverChargeRepositoryFactory implements a_2 {
  private final a_2<Scheduler> contextProvider;

  private final a_2<CoverChargeDao> providerB;

  public CoverChargeRepositoryFactory(a_2<Scheduler> contextProvider,
      a_2<CoverChargeDao> providerB) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
  }

  public static  CoverChargeRepositoryFactory create(a_2<Scheduler> contextProvider,
      a_2<CoverChargeDao> providerB) {
    return new CoverChargeRepositoryFactory(contextProvider, providerB);
  }

  @Override
  public CoverChargeRepository get() {
    // Each call creates a new CoverChargeRepository from freshly read sources, so callers never
    // share an instance through this factory.
    return new CoverChargeRepository(contextProvider.get(), providerB.get());
  }
}
