/*
 * Supplies a new ProductModifierViewModel on each get from five providers. The constructor and
 * create only store the providers, and none is called before get. create passes its arguments to
 * the constructor unchanged and in the same order.
 */
package app.viewmodel;

import app.order2.ConfigUseCase;
import app.order2.OrderInteractor;
import app.order2.OrderItemManager;
import app.order2.SettingsUseCase;
import app.order2.SkuModifierUseCase;

import javax.inject.Provider;

/**
 * Supplies ProductModifierViewModel. It takes OrderItemManager, not the OrderItemManager2 used by
 * the order and menu compile factories.
 */
public final class ProductModifierViewModelFactory implements Provider<ProductModifierViewModel> {
  private final Provider<OrderItemManager> profileProvider;

  private final Provider<OrderInteractor> contextProvider;

  private final Provider<SkuModifierUseCase> mapperProvider;

  private final Provider<SettingsUseCase> cacheProvider;

  private final Provider<ConfigUseCase> storeProvider;

  public ProductModifierViewModelFactory(Provider<OrderItemManager> profileProvider,
      Provider<OrderInteractor> contextProvider, Provider<SkuModifierUseCase> mapperProvider,
      Provider<SettingsUseCase> cacheProvider, Provider<ConfigUseCase> storeProvider) {
    this.profileProvider = profileProvider;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
  }

  public static ProductModifierViewModelFactory create(Provider<OrderItemManager> profileProvider,
      Provider<OrderInteractor> contextProvider, Provider<SkuModifierUseCase> mapperProvider,
      Provider<SettingsUseCase> cacheProvider, Provider<ConfigUseCase> storeProvider) {
    return new ProductModifierViewModelFactory(profileProvider, contextProvider, mapperProvider, cacheProvider, storeProvider);
  }

  @Override
  public ProductModifierViewModel get() {
    // The arguments follow ProductModifierViewModel's parameter order: OrderItemManager from
    // profileProvider, OrderInteractor from contextProvider, SkuModifierUseCase from
    // mapperProvider, SettingsUseCase from cacheProvider and ConfigUseCase from storeProvider.
    return new ProductModifierViewModel(profileProvider.get(), contextProvider.get(), mapperProvider.get(), cacheProvider.get(), storeProvider.get());
  }
}
