/*
 * Supplies ViewModelFactory2 instances through the javax.inject Provider interface. The
 * constructor, or the static create method, takes twenty-two typed view-model providers and keeps
 * them in final fields. Each call to get then builds a new ViewModelFactory2 from those same
 * providers. No view model is created here: the providers are handed on untouched, so when and how
 * often each view model is built is decided by ViewModelFactory2 and the providers themselves.
 */
package app.viewmodel;

import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel;

import javax.inject.Provider;

public final class RootComponentFactory implements Provider<ViewModelFactory2> {
  /**
   * The twenty-two provider fields are set once in the constructor and read only by get. Each
   * holds a different view-model type, and their declaration order is the order in which they are
   * passed on.
   */
  private final Provider<SplashViewModel> firstProvider;

  private final Provider<SelectUserViewModel> secondProvider;

  private final Provider<MainViewModel> thirdProvider;

  private final Provider<ReservationViewModel> fourthProvider;

  private final Provider<SetupOrderViewModel> fifthProvider;

  private final Provider<CashRegisterViewModel> sixthProvider;

  private final Provider<OrderActionViewModel> seventhProvider;

  /**
   * This is the only provider whose type is imported from another package; every other view-model
   * type is resolved from app.viewmodel itself.
   */
  private final Provider<OrderCompileViewModel> eighthProvider;

  private final Provider<ProductModifierViewModel> ninthProvider;

  private final Provider<OrderEditorViewModel> tenthProvider;

  private final Provider<ModifierViewModel> eleventhProvider;

  private final Provider<RoomViewModel> twelfthProvider;

  private final Provider<SettingsViewModel> thirteenthProvider;

  private final Provider<AuthViewModel> fourteenthProvider;

  private final Provider<BugReportViewModel> fifteenthProvider;

  private final Provider<MessagesViewModel> sixteenthProvider;

  private final Provider<MoveOrderViewModel> seventeenthProvider;

  private final Provider<OrderSyncViewModel> eighteenthProvider;

  private final Provider<NotificationTableStatusInvalidViewModel> nineteenthProvider;

  private final Provider<CurrentOrderViewModel> twentiethProvider;

  private final Provider<PaymentViewModel> twentyFirstProvider;

  /**
   * MainViewModel2 is a separate type from the MainViewModel of the third provider, so the two
   * providers are not interchangeable.
   */
  private final Provider<MainViewModel2> twentySecondProvider;

  /**
   * Stores each argument as given, with no null checks, so a null provider is kept and handed to
   * every ViewModelFactory2 that get builds.
   */
  public RootComponentFactory(Provider<SplashViewModel> firstProvider,
      Provider<SelectUserViewModel> secondProvider, Provider<MainViewModel> thirdProvider,
      Provider<ReservationViewModel> fourthProvider, Provider<SetupOrderViewModel> fifthProvider,
      Provider<CashRegisterViewModel> sixthProvider, Provider<OrderActionViewModel> seventhProvider,
      Provider<OrderCompileViewModel> eighthProvider,
      Provider<ProductModifierViewModel> ninthProvider, Provider<OrderEditorViewModel> tenthProvider,
      Provider<ModifierViewModel> eleventhProvider, Provider<RoomViewModel> twelfthProvider,
      Provider<SettingsViewModel> thirteenthProvider, Provider<AuthViewModel> fourteenthProvider,
      Provider<BugReportViewModel> fifteenthProvider,
      Provider<MessagesViewModel> sixteenthProvider, Provider<MoveOrderViewModel> seventeenthProvider,
      Provider<OrderSyncViewModel> eighteenthProvider,
      Provider<NotificationTableStatusInvalidViewModel> nineteenthProvider,
      Provider<CurrentOrderViewModel> twentiethProvider,
      Provider<PaymentViewModel> twentyFirstProvider,
      Provider<MainViewModel2> twentySecondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
    this.eleventhProvider = eleventhProvider;
    this.twelfthProvider = twelfthProvider;
    this.thirteenthProvider = thirteenthProvider;
    this.fourteenthProvider = fourteenthProvider;
    this.fifteenthProvider = fifteenthProvider;
    this.sixteenthProvider = sixteenthProvider;
    this.seventeenthProvider = seventeenthProvider;
    this.eighteenthProvider = eighteenthProvider;
    this.nineteenthProvider = nineteenthProvider;
    this.twentiethProvider = twentiethProvider;
    this.twentyFirstProvider = twentyFirstProvider;
    this.twentySecondProvider = twentySecondProvider;
  }

  /**
   * Static factory that does the same as calling the constructor directly: it forwards the
   * twenty-two arguments in the same order and adds no caching or checking.
   */
  public static RootComponentFactory create(Provider<SplashViewModel> firstProvider,
      Provider<SelectUserViewModel> secondProvider, Provider<MainViewModel> thirdProvider,
      Provider<ReservationViewModel> fourthProvider, Provider<SetupOrderViewModel> fifthProvider,
      Provider<CashRegisterViewModel> sixthProvider, Provider<OrderActionViewModel> seventhProvider,
      Provider<OrderCompileViewModel> eighthProvider,
      Provider<ProductModifierViewModel> ninthProvider, Provider<OrderEditorViewModel> tenthProvider,
      Provider<ModifierViewModel> eleventhProvider, Provider<RoomViewModel> twelfthProvider,
      Provider<SettingsViewModel> thirteenthProvider, Provider<AuthViewModel> fourteenthProvider,
      Provider<BugReportViewModel> fifteenthProvider,
      Provider<MessagesViewModel> sixteenthProvider, Provider<MoveOrderViewModel> seventeenthProvider,
      Provider<OrderSyncViewModel> eighteenthProvider,
      Provider<NotificationTableStatusInvalidViewModel> nineteenthProvider,
      Provider<CurrentOrderViewModel> twentiethProvider,
      Provider<PaymentViewModel> twentyFirstProvider,
      Provider<MainViewModel2> twentySecondProvider) {
    return new RootComponentFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider, twelfthProvider, thirteenthProvider, fourteenthProvider, fifteenthProvider, sixteenthProvider, seventeenthProvider, eighteenthProvider, nineteenthProvider, twentiethProvider, twentyFirstProvider, twentySecondProvider);
  }

  /**
   * Returns a new ViewModelFactory2 on every call rather than reusing one, so two calls give two
   * distinct factories that share the same provider objects.
   */
  @Override
  public ViewModelFactory2 get() {
    // Arguments are passed in field declaration order, first through twenty-second. A new provider
    // must be added to the fields, to both parameter lists and to this call, at the same position
    // in each.
    return new ViewModelFactory2(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider, twelfthProvider, thirteenthProvider, fourteenthProvider, fifteenthProvider, sixteenthProvider, seventeenthProvider, eighteenthProvider, nineteenthProvider, twentiethProvider, twentyFirstProvider, twentySecondProvider);
  }
}
