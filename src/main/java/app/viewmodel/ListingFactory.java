package app.viewmodel;

import app.order2.BugReportUseCase;

import i6.a_2;

/**
 * Supplies BugReportViewModel from a single BugReportUseCase source.
 */
public final class ListingFactory implements a_2<BugReportViewModel> {
  private final a_2<BugReportUseCase> listingProvider;

  public ListingFactory(a_2<BugReportUseCase> listingProvider) {
    this.listingProvider = listingProvider;
  }

  public static ListingFactory create(a_2<BugReportUseCase> listingProvider) {
    return new ListingFactory(listingProvider);
  }

  @Override
  public BugReportViewModel get() {
    return new BugReportViewModel(listingProvider.get());
  }
}
