package app.repository;

import app.dao.RoomDao;

import io.reactivex.Scheduler;

import i6.a_2;

public final  class RoomRepositoryFactory implements a_2 {
  private final a_2<Scheduler> contextProvider;

  private final a_2<RoomDao> providerB;

  public RoomRepositoryFactory(a_2<Scheduler> contextProvider,
      a_2<RoomDao> providerB) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
  }

  public static  RoomRepositoryFactory create(a_2<Scheduler> contextProvider,
      a_2<RoomDao> providerB) {
    return new RoomRepositoryFactory(contextProvider, providerB);
  }

  @Override
  public RoomRepository get() {
    // Each call returns a new RoomRepository and reads both sources anew, so callers never share
    // an instance.
    return new RoomRepository(contextProvider.get(), providerB.get());
  }
}
