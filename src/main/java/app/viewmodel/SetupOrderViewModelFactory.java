/*
 * Wraps one provider and builds a new SetupOrderViewModel from it on each get. create only
 * forwards to the constructor.
 */
package app.viewmodel;

import app.order2.OrderWorkflow;

import javax.inject.Provider;

/**
 * Supplies SetupOrderViewModel from a single OrderWorkflow source.
 */
public final class SetupOrderViewModelFactory implements Provider<SetupOrderViewModel> {
  private final Provider<OrderWorkflow> exportProvider;

  public SetupOrderViewModelFactory(Provider<OrderWorkflow> exportProvider) {
    this.exportProvider = exportProvider;
  }

  public static SetupOrderViewModelFactory create(Provider<OrderWorkflow> exportProvider) {
    return new SetupOrderViewModelFactory(exportProvider);
  }

  @Override
  public SetupOrderViewModel get() {
    // exportProvider is asked on every call, not at construction.
    return new SetupOrderViewModel(exportProvider.get());
  }
}
