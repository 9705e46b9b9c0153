package app.repository;

import app.dao.ItemDao;

import data.access.BatchQuery;
import data.access.ReportQuery;
import data.access.StatusSource;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Supplies ItemRepository instances from five held Provider sources.
 */
public final  class ItemRepositoryFactory implements Provider {
  private final Provider<Scheduler> contextProvider;

  private final Provider<ItemDao> providerB;

  private final Provider<BatchQuery> providerC;

  private final Provider<StatusSource> providerD;

  private final Provider<ReportQuery> providerE;

  public ItemRepositoryFactory(Provider<Scheduler> contextProvider,
      Provider<ItemDao> providerB, Provider<BatchQuery> providerC,
      Provider<StatusSource> providerD, Provider<ReportQuery> providerE) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
    this.providerC = providerC;
    this.providerD = providerD;
    this.providerE = providerE;
  }

  public static  ItemRepositoryFactory create(Provider<Scheduler> contextProvider,
      Provider<ItemDao> providerB, Provider<BatchQuery> providerC,
      Provider<StatusSource> providerD, Provider<ReportQuery> providerE) {
    return new ItemRepositoryFactory(contextProvider, providerB, providerC, providerD, providerE);
  }

  @Override
  public ItemRepository get() {
    // Each call makes a new ItemRepository and reads every source anew. The order must follow the
    // ItemRepository constructor: the Scheduler value, items, batch query, status source, then report
    // query.
    return new ItemRepository(contextProvider.get(), providerB.get(), providerC.get(), providerD.get(), providerE.get());
  }
}
