package app.viewmodel;

import app.order2.OrderWorkflow;

import i6.a_2;

/**
 * Supplies SetupOrderViewModel from a single OrderWorkflow source.
 */
public final class ExportFactory implements a_2<SetupOrderViewModel> {
  private final a_2<OrderWorkflow> exportProvider;

  public ExportFactory(a_2<OrderWorkflow> exportProvider) {
    this.exportProvider = exportProvider;
  }

  public static ExportFactory create(a_2<OrderWorkflow> exportProvider) {
    return new ExportFactory(exportProvider);
  }

  @Override
  public SetupOrderViewModel get() {
    return new SetupOrderViewModel(exportProvider.get());
  }
}
