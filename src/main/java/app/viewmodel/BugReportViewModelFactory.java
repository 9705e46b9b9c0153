/*
 * Each get() reads the BugReportUseCase source at that moment and passes it to a new
 * BugReportViewModel, so no view model is shared between calls.
 */
package app.viewmodel;

import app.order2.BugReportUseCase;

import javax.inject.Provider;

/**
 * Supplies BugReportViewModel from a single BugReportUseCase source.
 */
public final class BugReportViewModelFactory implements Provider<BugReportViewModel> {
  private final Provider<BugReportUseCase> listingProvider;

  /**
   * Only stores the source. Nothing is read until get().
   */
  public BugReportViewModelFactory(Provider<BugReportUseCase> listingProvider) {
    this.listingProvider = listingProvider;
  }

  public static BugReportViewModelFactory create(Provider<BugReportUseCase> listingProvider) {
    return new BugReportViewModelFactory(listingProvider);
  }

  @Override
  public BugReportViewModel get() {
    return new BugReportViewModel(listingProvider.get());
  }
}
