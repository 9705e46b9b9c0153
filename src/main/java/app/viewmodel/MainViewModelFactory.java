/*
 * Collects eight sources at construction and reads all of them only inside get(), which builds a
 * new MainViewModel on every call. The reads follow MainViewModel's parameter order: table status,
 * settings, badge counts, order use case, order interactor, login manager, config, then the
 * Application.
 */
package app.viewmodel;

import android.app.Application;

import app.order2.BadgeCountsProvider;
import app.order2.ConfigUseCase;
import app.order2.LoginManager;
import app.order2.OrderInteractor;
import app.order2.OrderUseCase;
import app.order2.SettingsUseCase;
import app.order2.TableStatusManager;

import javax.inject.Provider;

/**
 * Supplies MainViewModel from eight inputs. MainViewModel2 is built separately, by MainViewModel2Factory,
 * from different inputs.
 */
public final class MainViewModelFactory implements Provider<MainViewModel> {
  /**
   * Holds the TableStatusManager source, which is passed first.
   */
  private final Provider<TableStatusManager> dataProvider;

  /**
   * Holds the SettingsUseCase source, which is passed second.
   */
  private final Provider<SettingsUseCase> cacheProvider;

  /**
   * Holds the BadgeCountsProvider source, which is passed third.
   */
  private final Provider<BadgeCountsProvider> tokenProvider;

  /**
   * Holds OrderUseCase, not ConfigUseCase. The ConfigUseCase source is storeProvider.
   */
  private final Provider<OrderUseCase> configProvider;

  private final Provider<OrderInteractor> contextProvider;

  private final Provider<LoginManager> repositoryProvider;

  /**
   * Holds the ConfigUseCase source, which is passed seventh, just before the Application.
   */
  private final Provider<ConfigUseCase> storeProvider;

  private final Provider<Application> applicationProvider;

  /**
   * All eight are stored without null checks and none is read here. A null shows up only when
   * get() runs.
   */
  public MainViewModelFactory(Provider<TableStatusManager> dataProvider,
      Provider<SettingsUseCase> cacheProvider, Provider<BadgeCountsProvider> tokenProvider,
      Provider<OrderUseCase> configProvider, Provider<OrderInteractor> contextProvider,
      Provider<LoginManager> repositoryProvider, Provider<ConfigUseCase> storeProvider,
      Provider<Application> applicationProvider) {
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.tokenProvider = tokenProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Forwards all eight sources to the constructor in the same order and adds no checks.
   */
  public static MainViewModelFactory create(Provider<TableStatusManager> dataProvider,
      Provider<SettingsUseCase> cacheProvider, Provider<BadgeCountsProvider> tokenProvider,
      Provider<OrderUseCase> configProvider, Provider<OrderInteractor> contextProvider,
      Provider<LoginManager> repositoryProvider, Provider<ConfigUseCase> storeProvider,
      Provider<Application> applicationProvider) {
    return new MainViewModelFactory(dataProvider, cacheProvider, tokenProvider, configProvider, contextProvider, repositoryProvider, storeProvider, applicationProvider);
  }

  @Override
  public MainViewModel get() {
    // Every source is read anew on each call and in this order. Two calls give two distinct
    // MainViewModel instances that share only what the sources themselves share.
    return new MainViewModel(dataProvider.get(), cacheProvider.get(), tokenProvider.get(), configProvider.get(), contextProvider.get(), repositoryProvider.get(), storeProvider.get(), applicationProvider.get());
  }
}
