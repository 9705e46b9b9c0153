/*
 * Wraps one provider and builds a new ReservationViewModel from it each time get is called.
 */
package app.viewmodel;

import app.order2.ReservationFacade;

import javax.inject.Provider;

/**
 * Supplies ReservationViewModel from a single ReservationFacade source.
 */
public final class ReservationViewModelFactory implements Provider<ReservationViewModel> {
  private final Provider<ReservationFacade> reporterProvider;

  public ReservationViewModelFactory(Provider<ReservationFacade> reporterProvider) {
    this.reporterProvider = reporterProvider;
  }

  public static ReservationViewModelFactory create(Provider<ReservationFacade> reporterProvider) {
    return new ReservationViewModelFactory(reporterProvider);
  }

  @Override
  public ReservationViewModel get() {
    // The facade is fetched from reporterProvider on every call, not once at construction.
    return new ReservationViewModel(reporterProvider.get());
  }
}
