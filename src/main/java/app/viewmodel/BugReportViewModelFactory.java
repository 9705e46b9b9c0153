package app.viewmodel;

import app.order2.BugReportUseCase;

import i6.a_2;

/**
 * Supplies BugReportViewModel from a single BugReportUseCase source.
 */
public final class BugReportViewModelFactory implements a_2<BugReportViewModel> {
  private final a_2<BugReportUseCase> listingProvider;

  public BugReportViewModelFactory(a_2<BugReportUseCase> listingProvider) {
    this.listingProvider = listingProvider;
  }

  public static BugReportViewModelFactory create(a_2<BugReportUseCase> listingProvider) {
    return new BugReportViewModelFactory(listingProvider);
  }

  @Override
  public BugReportViewModel get() {
    return new BugReportViewModel(listingProvider.get());
  }
}
