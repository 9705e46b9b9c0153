package app.viewmodel;

import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel;

import i6.a_2;

/**
 * Supplies ViewModelFactory2 with one source per view model type, twenty-two in all. It is the
 * only factory here whose get() passes the sources themselves rather than values fetched from
 * them.
 */
public final class RootComponentFactory implements a_2<ViewModelFactory2> {
  private final a_2<SplashViewModel> firstProvider;

  private final a_2<SelectUserViewModel> secondProvider;

  private final a_2<MainViewModel> thirdProvider;

  private final a_2<ReservationViewModel> fourthProvider;

  private final a_2<SetupOrderViewModel> fifthProvider;

  private final a_2<CashRegisterViewModel> sixthProvider;

  private final a_2<OrderActionViewModel> seventhProvider;

  private final a_2<OrderCompileViewModel> eighthProvider;

  private final a_2<ProductModifierViewModel> ninthProvider;

  private final a_2<OrderEditorViewModel> tenthProvider;

  private final a_2<ModifierViewModel> eleventhProvider;

  private final a_2<RoomViewModel> twelfthProvider;

  private final a_2<SettingsViewModel> thirteenthProvider;

  private final a_2<AuthViewModel> fourteenthProvider;

  private final a_2<BugReportViewModel> fifteenthProvider;

  private final a_2<MessagesViewModel> sixteenthProvider;

  private final a_2<MoveOrderViewModel> seventeenthProvider;

  private final a_2<OrderSyncViewModel> eighteenthProvider;

  private final a_2<NotificationTableStatusInvalidViewModel> nineteenthProvider;

  private final a_2<CurrentOrderViewModel> twentiethProvider;

  private final a_2<PaymentViewModel> twentyFirstProvider;

  private final a_2<MainViewModel2> twentySecondProvider;

  /**
   * The ordinal names only record position: the n-th parameter is stored in the n-th field and
   * handed on as the n-th argument. Adding or removing a view model means changing this
   * constructor, create and the ViewModelFactory2 call together, in the same order.
   */
  public RootComponentFactory(a_2<SplashViewModel> firstProvider,
      a_2<SelectUserViewModel> secondProvider, a_2<MainViewModel> thirdProvider,
      a_2<ReservationViewModel> fourthProvider, a_2<SetupOrderViewModel> fifthProvider,
      a_2<CashRegisterViewModel> sixthProvider, a_2<OrderActionViewModel> seventhProvider,
      a_2<OrderCompileViewModel> eighthProvider,
      a_2<ProductModifierViewModel> ninthProvider, a_2<OrderEditorViewModel> tenthProvider,
      a_2<ModifierViewModel> eleventhProvider, a_2<RoomViewModel> twelfthProvider,
      a_2<SettingsViewModel> thirteenthProvider, a_2<AuthViewModel> fourteenthProvider,
      a_2<BugReportViewModel> fifteenthProvider,
      a_2<MessagesViewModel> sixteenthProvider, a_2<MoveOrderViewModel> seventeenthProvider,
      a_2<OrderSyncViewModel> eighteenthProvider,
      a_2<NotificationTableStatusInvalidViewModel> nineteenthProvider,
      a_2<CurrentOrderViewModel> twentiethProvider,
      a_2<PaymentViewModel> twentyFirstProvider,
      a_2<MainViewModel2> twentySecondProvider) {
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
   * Forwards unchanged to the constructor, so its parameter list has to stay identical to the
   * constructor's.
   */
  public static RootComponentFactory create(a_2<SplashViewModel> firstProvider,
      a_2<SelectUserViewModel> secondProvider, a_2<MainViewModel> thirdProvider,
      a_2<ReservationViewModel> fourthProvider, a_2<SetupOrderViewModel> fifthProvider,
      a_2<CashRegisterViewModel> sixthProvider, a_2<OrderActionViewModel> seventhProvider,
      a_2<OrderCompileViewModel> eighthProvider,
      a_2<ProductModifierViewModel> ninthProvider, a_2<OrderEditorViewModel> tenthProvider,
      a_2<ModifierViewModel> eleventhProvider, a_2<RoomViewModel> twelfthProvider,
      a_2<SettingsViewModel> thirteenthProvider, a_2<AuthViewModel> fourteenthProvider,
      a_2<BugReportViewModel> fifteenthProvider,
      a_2<MessagesViewModel> sixteenthProvider, a_2<MoveOrderViewModel> seventeenthProvider,
      a_2<OrderSyncViewModel> eighteenthProvider,
      a_2<NotificationTableStatusInvalidViewModel> nineteenthProvider,
      a_2<CurrentOrderViewModel> twentiethProvider,
      a_2<PaymentViewModel> twentyFirstProvider,
      a_2<MainViewModel2> twentySecondProvider) {
    return new RootComponentFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider, twelfthProvider, thirteenthProvider, fourteenthProvider, fifteenthProvider, sixteenthProvider, seventeenthProvider, eighteenthProvider, nineteenthProvider, twentiethProvider, twentyFirstProvider, twentySecondProvider);
  }

  @Override
  public ViewModelFactory2 get() {
    return new ViewModelFactory2(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider, twelfthProvider, thirteenthProvider, fourteenthProvider, fifteenthProvider, sixteenthProvider, seventeenthProvider, eighteenthProvider, nineteenthProvider, twentiethProvider, twentyFirstProvider, twentySecondProvider);
  }
}
