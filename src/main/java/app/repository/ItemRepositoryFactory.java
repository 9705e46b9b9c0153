package app.repository;

import app.dao.ItemDao;

import data.access.BatchQuery;
import data.access.ReportQuery;
import data.access.StatusSource;

import io.reactivex.Scheduler;

import i6.a_2;

/**
 * Supplies ItemRepository instances from five held a_2 sources.
 */
public final  class ItemRepositoryFactory implements a_2 {
  private final a_2<Scheduler> contextProvider;

  private final a_2<ItemDao> providerB;

  private final a_2<BatchQuery> providerC;

  private final a_2<StatusSource> providerD;

  private final a_2<ReportQuery> providerE;

  public ItemRepositoryFactory(a_2<Scheduler> contextProvider,
      a_2<ItemDao> providerB, a_2<BatchQuery> providerC,
      a_2<StatusSource> providerD, a_2<ReportQuery> providerE) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
    this.providerC = providerC;
    this.providerD = providerD;
    this.providerE = providerE;
  }

  public static  ItemRepositoryFactory create(a_2<Scheduler> contextProvider,
      a_2<ItemDao> providerB, a_2<BatchQuery> providerC,
      a_2<StatusSource> providerD, a_2<ReportQuery> providerE) {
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
