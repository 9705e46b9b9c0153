package app.repository;

import app.dao.BaseTableDao;
import app.dao.OrderDao;
import app.dao.ReservationAnswerDao;
import app.dao.ReservationDao;
import app.dao.ReservationQuestionDao;

import io.reactivex.Scheduler;

import i6.a_2;

/**
 * Supplies ReservationRepository instances built from six held a_2 sources.
 */
public final  class ReservationRepositoryFactory implements a_2 {
  private final a_2<Scheduler> contextProvider;

  private final a_2<ReservationDao> providerB;

  private final a_2<ReservationAnswerDao> providerC;

  private final a_2<ReservationQuestionDao> providerD;

  private final a_2<BaseTableDao> providerE;

  private final a_2<OrderDao> providerF;

  public ReservationRepositoryFactory(a_2<Scheduler> contextProvider,
      a_2<ReservationDao> providerB, a_2<ReservationAnswerDao> providerC,
      a_2<ReservationQuestionDao> providerD, a_2<BaseTableDao> providerE,
      a_2<OrderDao> providerF) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
    this.providerC = providerC;
    this.providerD = providerD;
    this.providerE = providerE;
    this.providerF = providerF;
  }

  public static  ReservationRepositoryFactory create(a_2<Scheduler> contextProvider,
      a_2<ReservationDao> providerB, a_2<ReservationAnswerDao> providerC,
      a_2<ReservationQuestionDao> providerD, a_2<BaseTableDao> providerE,
      a_2<OrderDao> providerF) {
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
