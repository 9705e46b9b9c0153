package app.viewmodel;

import app.order2.ReservationFacade;

import i6.a_2;

/**
 * Supplies ReservationViewModel from a single ReservationFacade source.
 */
public final class ReservationViewModelFactory implements a_2<ReservationViewModel> {
  private final a_2<ReservationFacade> reporterProvider;

  public ReservationViewModelFactory(a_2<ReservationFacade> reporterProvider) {
    this.reporterProvider = reporterProvider;
  }

  public static ReservationViewModelFactory create(a_2<ReservationFacade> reporterProvider) {
    return new ReservationViewModelFactory(reporterProvider);
  }

  @Override
  public ReservationViewModel get() {
    return new ReservationViewModel(reporterProvider.get());
  }
}
