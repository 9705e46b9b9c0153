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

import i6.a_2;

/**
 * Supplies OrderCompileViewModel from nine inputs. The constructor calls no get(), so nothing is
 * fetched until a view model is requested.
 */
public final class OrderCompileViewModelFactory implements a_2<OrderCompileViewModel> {
  private final a_2<OrderInteractor> storeProvider;

  private final a_2<CurrentMenuUseCase> sessionProvider;

  private final a_2<CategoryUseCase> cacheProvider;

  private final a_2<ItemManager> requestProvider;

  private final a_2<SkuSearcher> settingsProvider;

  private final a_2<AttributeFacade> accountProvider;

  private final a_2<ConfigUseCase> profileProvider;

  private final a_2<SettingsUseCase> networkProvider;

  private final a_2<Application> applicationProvider;

  /**
   * Parameters are stored without null checks. A null one only shows up as a NullPointerException
   * when get() runs.
   */
  public OrderCompileViewModelFactory(a_2<OrderInteractor> storeProvider,
      a_2<CurrentMenuUseCase> sessionProvider, a_2<CategoryUseCase> cacheProvider,
      a_2<ItemManager> requestProvider, a_2<SkuSearcher> settingsProvider,
      a_2<AttributeFacade> accountProvider, a_2<ConfigUseCase> profileProvider,
      a_2<SettingsUseCase> networkProvider, a_2<Application> applicationProvider) {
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

  public static OrderCompileViewModelFactory create(a_2<OrderInteractor> storeProvider,
      a_2<CurrentMenuUseCase> sessionProvider, a_2<CategoryUseCase> cacheProvider,
      a_2<ItemManager> requestProvider, a_2<SkuSearcher> settingsProvider,
      a_2<AttributeFacade> accountProvider, a_2<ConfigUseCase> profileProvider,
      a_2<SettingsUseCase> networkProvider, a_2<Application> applicationProvider) {
    return new OrderCompileViewModelFactory(storeProvider, sessionProvider, cacheProvider, requestProvider, settingsProvider, accountProvider, profileProvider, networkProvider, applicationProvider);
  }

  @Override
  public OrderCompileViewModel get() {
    return new OrderCompileViewModel(storeProvider.get(), sessionProvider.get(), cacheProvider.get(), requestProvider.get(), settingsProvider.get(), accountProvider.get(), profileProvider.get(), networkProvider.get(), applicationProvider.get());
  }
}
