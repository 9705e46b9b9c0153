package app.repository;

import app.dao.BaseTableDao;
import app.dao.OrderDao;
import app.dao.ReservationAnswerDao;
import app.dao.ReservationDao;
import app.dao.ReservationQuestionDao;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Supplies ReservationRepository instances built from six held Provider sources.
 */
public final  class ReservationRepositoryFactory implements Provider {
  private final Provider<Scheduler> contextProvider;

  private final Provider<ReservationDao> providerB;

  private final Provider<ReservationAnswerDao> providerC;

  private final Provider<ReservationQuestionDao> providerD;

  private final Provider<BaseTableDao> providerE;

  private final Provider<OrderDao> providerF;

  public ReservationRepositoryFactory(Provider<Scheduler> contextProvider,
      Provider<ReservationDao> providerB, Provider<ReservationAnswerDao> providerC,
      Provider<ReservationQuestionDao> providerD, Provider<BaseTableDao> providerE,
      Provider<OrderDao> providerF) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
    this.providerC = providerC;
    this.providerD = providerD;
    this.providerE = providerE;
    this.providerF = providerF;
  }

  public static  ReservationRepositoryFactory create(Provider<Scheduler> contextProvider,
      Provider<ReservationDao> providerB, Provider<ReservationAnswerDao> providerC,
      Provider<ReservationQuestionDao> providerD, Provider<BaseTableDao> providerE,
      Provider<OrderDao> providerF) {
    return new ReservationRepositoryFactory(contextProvider, providerB, providerC, providerD, providerE, providerF);
  }

  @Override
  public ReservationRepository get() {
    // Every call creates a new ReservationRepository and reads each source at that moment. The
    // arguments are positional: the Scheduler value, reservations, answers, questions, tables, then
    // orders. Keep this order matched to the ReservationRepository constructor.
    return new ReservationRepository(contextProvider.get(), providerB.get(), providerC.get(), providerD.get(), providerE.get(), providerF.get());
  }
}
