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

import i6.a_2;

/**
 * Supplies OrderEditorViewModel from nine inputs. Several of these types also feed
 * OrderCompileViewModel, but in a different order, so match OrderEditorViewModel's own constructor
 * rather than OrderCompileViewModelFactory.
 */
public final class OrderEditorViewModelFactory implements a_2<OrderEditorViewModel> {
  private final a_2<Application> applicationProvider;

  private final a_2<CurrentMenuUseCase> sessionProvider;

  private final a_2<OrderInteractor> contextProvider;

  private final a_2<CourseSkuLoader> routerProvider;

  private final a_2<SettingsUseCase> cacheProvider;

  private final a_2<ConfigUseCase> storeProvider;

  private final a_2<CourseChoiceUseCase> formatterProvider;

  private final a_2<SkuSearcher> clockProvider;

  private final a_2<AttributeFacade> loggerProvider;

  /**
   * Parameters are stored as given, with no null checks. Nothing is fetched until get().
   */
  public OrderEditorViewModelFactory(a_2<Application> applicationProvider,
      a_2<CurrentMenuUseCase> sessionProvider, a_2<OrderInteractor> contextProvider,
      a_2<CourseSkuLoader> routerProvider, a_2<SettingsUseCase> cacheProvider,
      a_2<ConfigUseCase> storeProvider, a_2<CourseChoiceUseCase> formatterProvider,
      a_2<SkuSearcher> clockProvider, a_2<AttributeFacade> loggerProvider) {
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

  public static OrderEditorViewModelFactory create(a_2<Application> applicationProvider,
      a_2<CurrentMenuUseCase> sessionProvider, a_2<OrderInteractor> contextProvider,
      a_2<CourseSkuLoader> routerProvider, a_2<SettingsUseCase> cacheProvider,
      a_2<ConfigUseCase> storeProvider, a_2<CourseChoiceUseCase> formatterProvider,
      a_2<SkuSearcher> clockProvider, a_2<AttributeFacade> loggerProvider) {
    return new OrderEditorViewModelFactory(applicationProvider, sessionProvider, contextProvider, routerProvider, cacheProvider, storeProvider, formatterProvider, clockProvider, loggerProvider);
  }

  @Override
  public OrderEditorViewModel get() {
    return new OrderEditorViewModel(applicationProvider.get(), sessionProvider.get(), contextProvider.get(), routerProvider.get(), cacheProvider.get(), storeProvider.get(), formatterProvider.get(), clockProvider.get(), loggerProvider.get());
  }
}
