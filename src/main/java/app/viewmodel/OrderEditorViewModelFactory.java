/*
 * Holds nine sources and builds a new OrderEditorViewModel on each get(), reading every source at
 * that moment. Unlike OrderCompileViewModelFactory, it puts the Application first and takes
 * CourseSkuLoader and CourseChoiceUseCase instead of CategoryUseCase and ItemManager.
 */
package app.viewmodel;

import android.app.Application;

import app.order2.AttributeFacade;
import app.order2.ConfigUseCase;
import app.order2.CourseChoiceUseCase;
import app.order2.CourseSkuLoader;
import app.order2.OrderInteractor;
import app.order2.CurrentMenuUseCase;
import app.order2.SettingsUseCase;
import app.order2.SkuSearcher;

import javax.inject.Provider;

/**
 * Supplies OrderEditorViewModel from nine inputs. Several of these types also feed
 * OrderCompileViewModel, but in a different order, so match OrderEditorViewModel's own constructor
 * rather than OrderCompileViewModelFactory.
 */
public final class OrderEditorViewModelFactory implements Provider<OrderEditorViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CurrentMenuUseCase> sessionProvider;

  /**
   * Holds the OrderInteractor source, which is passed third.
   */
  private final Provider<OrderInteractor> contextProvider;

  /**
   * Holds the CourseSkuLoader source, which is passed fourth.
   */
  private final Provider<CourseSkuLoader> routerProvider;

  /**
   * Holds the SettingsUseCase source, which is passed fifth.
   */
  private final Provider<SettingsUseCase> cacheProvider;

  private final Provider<ConfigUseCase> storeProvider;

  /**
   * Holds the CourseChoiceUseCase source, which is passed seventh.
   */
  private final Provider<CourseChoiceUseCase> formatterProvider;

  /**
   * Holds the SkuSearcher source, which is passed eighth.
   */
  private final Provider<SkuSearcher> clockProvider;

  /**
   * Holds the AttributeFacade source, which is passed last.
   */
  private final Provider<AttributeFacade> loggerProvider;

  /**
   * Parameters are stored as given, with no null checks. Nothing is fetched until get().
   */
  public OrderEditorViewModelFactory(Provider<Application> applicationProvider,
      Provider<CurrentMenuUseCase> sessionProvider, Provider<OrderInteractor> contextProvider,
      Provider<CourseSkuLoader> routerProvider, Provider<SettingsUseCase> cacheProvider,
      Provider<ConfigUseCase> storeProvider, Provider<CourseChoiceUseCase> formatterProvider,
      Provider<SkuSearcher> clockProvider, Provider<AttributeFacade> loggerProvider) {
    this.applicationProvider = applicationProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.formatterProvider = formatterProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Forwards all nine sources to the constructor in the same order and adds no checks.
   */
  public static OrderEditorViewModelFactory create(Provider<Application> applicationProvider,
      Provider<CurrentMenuUseCase> sessionProvider, Provider<OrderInteractor> contextProvider,
      Provider<CourseSkuLoader> routerProvider, Provider<SettingsUseCase> cacheProvider,
      Provider<ConfigUseCase> storeProvider, Provider<CourseChoiceUseCase> formatterProvider,
      Provider<SkuSearcher> clockProvider, Provider<AttributeFacade> loggerProvider) {
    return new OrderEditorViewModelFactory(applicationProvider, sessionProvider, contextProvider, routerProvider, cacheProvider, storeProvider, formatterProvider, clockProvider, loggerProvider);
  }

  @Override
  public OrderEditorViewModel get() {
    // The order is Application, current menu, interactor, course SKU loader, settings, config,
    // course choice, SKU searcher, then attribute facade. Every call reads each source anew, so no
    // two calls share a view model.
    return new OrderEditorViewModel(applicationProvider.get(), sessionProvider.get(), contextProvider.get(), routerProvider.get(), cacheProvider.get(), storeProvider.get(), formatterProvider.get(), clockProvider.get(), loggerProvider.get());
  }
}
