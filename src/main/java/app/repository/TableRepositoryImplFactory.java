package app.repository;

import app.dao.BaseTableDao;

import data.access.ProfileRepository;

import io.reactivex.Scheduler;

import i6.a_2;

public final  class TableRepositoryImplFactory implements a_2 {
  private final a_2<Scheduler> contextProvider;

  private final a_2<BaseTableDao> providerB;

  private final a_2<ProfileRepository> providerC;

  public TableRepositoryImplFactory(a_2<Scheduler> contextProvider,
      a_2<BaseTableDao> providerB, a_2<ProfileRepository> providerC) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
    this.providerC = providerC;
  }

  public static  TableRepositoryImplFactory create(a_2<Scheduler> contextProvider,
      a_2<BaseTableDao> providerB, a_2<ProfileRepository> providerC) {
    return new TableRepositoryImplFactory(contextProvider, providerB, providerC);
  }

  @Override
  public TableRepositoryImpl get() {
    // Each call builds a new TableRepositoryImpl, reading all three sources at that moment. The
    // arguments go by position and must match the TableRepositoryImpl constructor order.
    return new TableRepositoryImpl(contextProvider.get(), providerB.get(), providerC.get());
  }
}
