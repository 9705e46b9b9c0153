package app.viewmodel;

import app.order2.ConfigUseCase;
import app.order2.OrderInteractor;
import app.order2.OrderItemManager;
import app.order2.SettingsUseCase;
import app.order2.SkuModifierUseCase;

import i6.a_2;

/**
 * Supplies ProductModifierViewModel. It takes OrderItemManager, not the OrderItemManager2 used by
 * the order and menu compile factories.
 */
public final class ProductModifierViewModelFactory implements a_2<ProductModifierViewModel> {
  private final a_2<OrderItemManager> profileProvider;

  private final a_2<OrderInteractor> contextProvider;

  private final a_2<SkuModifierUseCase> mapperProvider;

  private final a_2<SettingsUseCase> cacheProvider;

  private final a_2<ConfigUseCase> storeProvider;

  public ProductModifierViewModelFactory(a_2<OrderItemManager> profileProvider,
      a_2<OrderInteractor> contextProvider, a_2<SkuModifierUseCase> mapperProvider,
      a_2<SettingsUseCase> cacheProvider, a_2<ConfigUseCase> storeProvider) {
    this.profileProvider = profileProvider;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
  }

  public static ProductModifierViewModelFactory create(a_2<OrderItemManager> profileProvider,
      a_2<OrderInteractor> contextProvider, a_2<SkuModifierUseCase> mapperProvider,
      a_2<SettingsUseCase> cacheProvider, a_2<ConfigUseCase> storeProvider) {
    return new ProductModifierViewModelFactory(profileProvider, contextProvider, mapperProvider, cacheProvider, storeProvider);
  }

  @Override
  public ProductModifierViewModel get() {
    return new ProductModifierViewModel(profileProvider.get(), contextProvider.get(), mapperProvider.get(), cacheProvider.get(), storeProvider.get());
  }
}
