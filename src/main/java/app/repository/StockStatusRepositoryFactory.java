/*
 * Wires the stock status repository: get reads a Scheduler, a StockStatusDao, an
 * OutgoingMovementDao, an OrderService and a TokenService from the held Providers and passes them
 * positionally to the StockStatusRepository constructor.
 */
package app.repository;

import app.dao.OutgoingMovementDao;
import app.dao.StockStatusDao;

import data.access.OrderService;
import data.access.TokenService;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds StockStatusRepository instances from five held Provider sources. Nothing is cached between
 * calls.
 */
public final  class StockStatusRepositoryFactory implements Provider {
  private final Provider<Scheduler> contextProvider;

  private final Provider<StockStatusDao> firstProvider;

  private final Provider<OutgoingMovementDao> secondProvider;

  private final Provider<OrderService> thirdProvider;

  private final Provider<TokenService> fourthProvider;

  public StockStatusRepositoryFactory(Provider<Scheduler> contextProvider,
      Provider<StockStatusDao> firstProvider, Provider<OutgoingMovementDao> secondProvider,
      Provider<OrderService> thirdProvider, Provider<TokenService> fourthProvider) {
    this.contextProvider = contextProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * Static factory with the same parameters as the constructor; it adds nothing beyond creating
   * the instance.
   */
  public static  StockStatusRepositoryFactory create(Provider<Scheduler> contextProvider,
      Provider<StockStatusDao> firstProvider, Provider<OutgoingMovementDao> secondProvider,
      Provider<OrderService> thirdProvider, Provider<TokenService> fourthProvider) {
    return new StockStatusRepositoryFactory(contextProvider, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  @Override
  public StockStatusRepository get() {
    // Java evaluates arguments left to right, so the Providers are called in field order; if one
    // throws, the later ones are not called and no repository is made.
    return new StockStatusRepository(contextProvider.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
