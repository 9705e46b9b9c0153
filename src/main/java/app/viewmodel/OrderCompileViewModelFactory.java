/*
 * Gathers nine sources for OrderCompileViewModel, a class from another package. On each get() it
 * reads every source and passes them by position to a new instance. Nothing is shared or cached,
 * so two calls give two view models.
 */
package app.viewmodel;

import android.app.Application;

import app.order2.AttributeFacade;
import app.order2.CategoryUseCase;
import app.order2.ConfigUseCase;
import app.order2.ItemManager;
import app.order2.OrderInteractor;
import app.order2.CurrentMenuUseCase;
import app.order2.SettingsUseCase;
import app.order2.SkuSearcher;

import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel;

import javax.inject.Provider;

/**
 * Supplies OrderCompileViewModel from nine inputs. The constructor calls no get(), so nothing is
 * fetched until a view model is requested.
 */
public final class OrderCompileViewModelFactory implements Provider<OrderCompileViewModel> {
  /**
   * Holds the OrderInteractor source, which is passed first.
   */
  private final Provider<OrderInteractor> storeProvider;

  private final Provider<CurrentMenuUseCase> sessionProvider;

  /**
   * Holds the CategoryUseCase source, which is passed third.
   */
  private final Provider<CategoryUseCase> cacheProvider;

  /**
   * Holds the ItemManager source, which is passed fourth.
   */
  private final Provider<ItemManager> requestProvider;

  /**
   * Holds the SkuSearcher source, which is passed fifth.
   */
  private final Provider<SkuSearcher> settingsProvider;

  /**
   * Holds the AttributeFacade source, which is passed sixth.
   */
  private final Provider<AttributeFacade> accountProvider;

  /**
   * Holds the ConfigUseCase source, which is passed seventh.
   */
  private final Provider<ConfigUseCase> profileProvider;

  /**
   * Holds the SettingsUseCase source, which is passed eighth, just before the Application.
   */
  private final Provider<SettingsUseCase> networkProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Parameters are stored without null checks. A null one only shows up as a NullPointerException
   * when get() runs.
   */
  public OrderCompileViewModelFactory(Provider<OrderInteractor> storeProvider,
      Provider<CurrentMenuUseCase> sessionProvider, Provider<CategoryUseCase> cacheProvider,
      Provider<ItemManager> requestProvider, Provider<SkuSearcher> settingsProvider,
      Provider<AttributeFacade> accountProvider, Provider<ConfigUseCase> profileProvider,
      Provider<SettingsUseCase> networkProvider, Provider<Application> applicationProvider) {
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.requestProvider = requestProvider;
    this.settingsProvider = settingsProvider;
    this.accountProvider = accountProvider;
    this.profileProvider = profileProvider;
    this.networkProvider = networkProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Forwards all nine sources in constructor order and adds no checks or caching.
   */
  public static OrderCompileViewModelFactory create(Provider<OrderInteractor> storeProvider,
      Provider<CurrentMenuUseCase> sessionProvider, Provider<CategoryUseCase> cacheProvider,
      Provider<ItemManager> requestProvider, Provider<SkuSearcher> settingsProvider,
      Provider<AttributeFacade> accountProvider, Provider<ConfigUseCase> profileProvider,
      Provider<SettingsUseCase> networkProvider, Provider<Application> applicationProvider) {
    return new OrderCompileViewModelFactory(storeProvider, sessionProvider, cacheProvider, requestProvider, settingsProvider, accountProvider, profileProvider, networkProvider, applicationProvider);
  }

  @Override
  public OrderCompileViewModel get() {
    // The order is interactor, current menu, category, item manager, SKU searcher, attribute
    // facade, config, settings, then Application. Keep it matched to OrderCompileViewModel's
    // constructor whenever either one changes.
    return new OrderCompileViewModel(storeProvider.get(), sessionProvider.get(), cacheProvider.get(), requestProvider.get(), settingsProvider.get(), accountProvider.get(), profileProvider.get(), networkProvider.get(), applicationProvider.get());
  }
}
