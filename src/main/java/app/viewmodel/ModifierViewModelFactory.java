/*
 * Keeps three sources and reads them on each get() to build a new ModifierViewModel: the menu
 * order manager, the SKU modifier use case, then settings. No instance is kept between calls.
 */
package app.viewmodel;

import app.order2.MenuOrderManager;
import app.order2.SettingsUseCase;
import app.order2.SkuModifierUseCase;

import javax.inject.Provider;

/**
 * Supplies ModifierViewModel. Unlike ProductModifierViewModelFactory, it takes a MenuOrderManager and no
 * OrderInteractor or ConfigUseCase.
 */
public final class ModifierViewModelFactory implements Provider<ModifierViewModel> {
  /**
   * Holds the MenuOrderManager source, which is passed first.
   */
  private final Provider<MenuOrderManager> workerProvider;

  /**
   * Holds the SkuModifierUseCase source, which is passed second.
   */
  private final Provider<SkuModifierUseCase> storeProvider;

  private final Provider<SettingsUseCase> cacheProvider;

  /**
   * Only stores the sources. None is read or checked until get().
   */
  public ModifierViewModelFactory(Provider<MenuOrderManager> workerProvider,
      Provider<SkuModifierUseCase> storeProvider, Provider<SettingsUseCase> cacheProvider) {
    this.workerProvider = workerProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ModifierViewModelFactory create(Provider<MenuOrderManager> workerProvider,
      Provider<SkuModifierUseCase> storeProvider, Provider<SettingsUseCase> cacheProvider) {
    return new ModifierViewModelFactory(workerProvider, storeProvider, cacheProvider);
  }

  @Override
  public ModifierViewModel get() {
    return new ModifierViewModel(workerProvider.get(), storeProvider.get(), cacheProvider.get());
  }
}
