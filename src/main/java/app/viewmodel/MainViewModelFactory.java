package app.viewmodel;

import android.app.Application;

import app.order2.BadgeCountsProvider;
import app.order2.ConfigUseCase;
import app.order2.LoginManager;
import app.order2.OrderInteractor;
import app.order2.OrderUseCase;
import app.order2.SettingsUseCase;
import app.order2.TableStatusManager;

import i6.a_2;

/**
 * Supplies MainViewModel from eight inputs. MainViewModel2 is built separately, by MainViewModel2Factory,
 * from different inputs.
 */
public final class MainViewModelFactory implements a_2<MainViewModel> {
  private final a_2<TableStatusManager> dataProvider;

  private final a_2<SettingsUseCase> cacheProvider;

  private final a_2<BadgeCountsProvider> tokenProvider;

  private final a_2<OrderUseCase> configProvider;

  private final a_2<OrderInteractor> contextProvider;

  private final a_2<LoginManager> repositoryProvider;

  private final a_2<ConfigUseCase> storeProvider;

  private final a_2<Application> applicationProvider;

  /**
   * All eight are stored without null checks and none is read here. A null shows up only when
   * get() runs.
   */
  public MainViewModelFactory(a_2<TableStatusManager> dataProvider,
      a_2<SettingsUseCase> cacheProvider, a_2<BadgeCountsProvider> tokenProvider,
      a_2<OrderUseCase> configProvider, a_2<OrderInteractor> contextProvider,
      a_2<LoginManager> repositoryProvider, a_2<ConfigUseCase> storeProvider,
      a_2<Application> applicationProvider) {
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.tokenProvider = tokenProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MainViewModelFactory create(a_2<TableStatusManager> dataProvider,
      a_2<SettingsUseCase> cacheProvider, a_2<BadgeCountsProvider> tokenProvider,
      a_2<OrderUseCase> configProvider, a_2<OrderInteractor> contextProvider,
      a_2<LoginManager> repositoryProvider, a_2<ConfigUseCase> storeProvider,
      a_2<Application> applicationProvider) {
    return new MainViewModelFactory(dataProvider, cacheProvider, tokenProvider, configProvider, contextProvider, repositoryProvider, storeProvider, applicationProvider);
  }

  @Override
  public MainViewModel get() {
    return new MainViewModel(dataProvider.get(), cacheProvider.get(), tokenProvider.get(), configProvider.get(), contextProvider.get(), repositoryProvider.get(), storeProvider.get(), applicationProvider.get());
  }
}
