package app.repository;

import app.dao.BaseTableDao;

import data.access.ProfileRepository;

import h5.q_2;

import i6.a_2;

public final  class TableRepositoryImplFactory implements a_2 {
  private final a_2<q_2> contextProvider;

  private final a_2<BaseTableDao> providerB;

  private final a_2<ProfileRepository> providerC;

  public TableRepositoryImplFactory(a_2<q_2> contextProvider,
      a_2<BaseTableDao> providerB, a_2<ProfileRepository> providerC) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
    this.providerC = providerC;
  }

  public static  TableRepositoryImplFactory create(a_2<q_2> contextProvider,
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
