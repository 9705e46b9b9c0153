/*
 * Supplies RoomRepository instances: each get reads a Scheduler and a RoomDao from the two held
 * Providers and returns a new repository built from them; create only forwards to the constructor.
 */
package app.repository;

import app.dao.RoomDao;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final  class RoomRepositoryFactory implements Provider {
  private final Provider<Scheduler> contextProvider;

  private final Provider<RoomDao> providerB;

  public RoomRepositoryFactory(Provider<Scheduler> contextProvider,
      Provider<RoomDao> providerB) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
  }

  public static  RoomRepositoryFactory create(Provider<Scheduler> contextProvider,
      Provider<RoomDao> providerB) {
    return new RoomRepositoryFactory(contextProvider, providerB);
  }

  @Override
  public RoomRepository get() {
    // Nothing is cached, so two calls give two repositories.
    return new RoomRepository(contextProvider.get(), providerB.get());
  }
}
