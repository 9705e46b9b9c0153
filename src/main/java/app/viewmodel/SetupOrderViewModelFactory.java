package app.viewmodel;

import app.order2.OrderWorkflow;

import i6.a_2;

/**
 * Supplies SetupOrderViewModel from a single OrderWorkflow source.
 */
public final class SetupOrderViewModelFactory implements a_2<SetupOrderViewModel> {
  private final a_2<OrderWorkflow> exportProvider;

  public SetupOrderViewModelFactory(a_2<OrderWorkflow> exportProvider) {
    this.exportProvider = exportProvider;
  }

  public static SetupOrderViewModelFactory create(a_2<OrderWorkflow> exportProvider) {
    return new SetupOrderViewModelFactory(exportProvider);
  }

  @Override
  public SetupOrderViewModel get() {
    return new SetupOrderViewModel(exportProvider.get());
  }
}
