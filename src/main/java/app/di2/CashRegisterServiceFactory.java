package app.di2;

import app.fenlevia.FenleviaService;
import di.AppModule;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CashRegisterServiceFactory implements Provider {
  /**
   * Only the module is stored, never the service. Each get() calls provideCashRegisterService on
   * it again.
   */
  private final AppModule module;

  public CashRegisterServiceFactory(AppModule module) {
    this.module = module;
  }

  public static CashRegisterServiceFactory create(AppModule module) {
    return new CashRegisterServiceFactory(module);
  }

  /**
   * Static entry point. The module's result goes through Preconditions.checkNotNull together with a message stating
   * that it must not be null.
   */
  public static FenleviaService provideCashRegisterService(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCashRegisterService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FenleviaService get() {
    return provideCashRegisterService(module);
  }
}
