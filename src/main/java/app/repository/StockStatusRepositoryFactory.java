package app.repository;

import app.dao.OutgoingMovementDao;
import app.dao.StockStatusDao;

import data.access.OrderService;
import data.access.TokenService;

import io.reactivex.Scheduler;

import i6.a_2;

/**
 * Builds StockStatusRepository instances from five held a_2 sources. Nothing is cached between
 * calls.
 */
public final  class StockStatusRepositoryFactory implements a_2 {
  private final a_2<Scheduler> contextProvider;

  private final a_2<StockStatusDao> firstProvider;

  private final a_2<OutgoingMovementDao> secondProvider;

  private final a_2<OrderService> thirdProvider;

  private final a_2<TokenService> fourthProvider;

  public StockStatusRepositoryFactory(a_2<Scheduler> contextProvider,
      a_2<StockStatusDao> firstProvider, a_2<OutgoingMovementDao> secondProvider,
      a_2<OrderService> thirdProvider, a_2<TokenService> fourthProvider) {
    this.contextProvider = contextProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static  StockStatusRepositoryFactory create(a_2<Scheduler> contextProvider,
      a_2<StockStatusDao> firstProvider, a_2<OutgoingMovementDao> secondProvider,
      a_2<OrderService> thirdProvider, a_2<TokenService> fourthProvider) {
    return new StockStatusRepositoryFactory(contextProvider, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  @Override
  public StockStatusRepository get() {
    // Each call makes a new repository and reads every source at that moment. The arguments go by
    // position, so their order must match the StockStatusRepository constructor.
    return new StockStatusRepository(contextProvider.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
