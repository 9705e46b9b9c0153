package app.viewmodel;

import app.order2.ReservationFacade;

import i6.a_2;

/**
 * Supplies ReservationViewModel from a single ReservationFacade source.
 */
public final class ErrorReporterFactory implements a_2<ReservationViewModel> {
  private final a_2<ReservationFacade> reporterProvider;

  public ErrorReporterFactory(a_2<ReservationFacade> reporterProvider) {
    this.reporterProvider = reporterProvider;
  }

  public static ErrorReporterFactory create(a_2<ReservationFacade> reporterProvider) {
    return new ErrorReporterFactory(reporterProvider);
  }

  @Override
  public ReservationViewModel get() {
    return new ReservationViewModel(reporterProvider.get());
  }
}
