package app.viewmodel;

import app.order2.MenuOrderManager;
import app.order2.SettingsUseCase;
import app.order2.SkuModifierUseCase;

import i6.a_2;

/**
 * Supplies ModifierViewModel. Unlike ProductModifierViewModelFactory, it takes a MenuOrderManager and no
 * OrderInteractor or ConfigUseCase.
 */
public final class ModifierViewModelFactory implements a_2<ModifierViewModel> {
  private final a_2<MenuOrderManager> workerProvider;

  private final a_2<SkuModifierUseCase> storeProvider;

  private final a_2<SettingsUseCase> cacheProvider;

  public ModifierViewModelFactory(a_2<MenuOrderManager> workerProvider,
      a_2<SkuModifierUseCase> storeProvider, a_2<SettingsUseCase> cacheProvider) {
    this.workerProvider = workerProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ModifierViewModelFactory create(a_2<MenuOrderManager> workerProvider,
      a_2<SkuModifierUseCase> storeProvider, a_2<SettingsUseCase> cacheProvider) {
    return new ModifierViewModelFactory(workerProvider, storeProvider, cacheProvider);
  }

  @Override
  public ModifierViewModel get() {
    return new ModifierViewModel(workerProvider.get(), storeProvider.get(), cacheProvider.get());
  }
}
