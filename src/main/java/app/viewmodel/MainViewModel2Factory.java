package app.viewmodel;

import android.app.Application;

import app.util.PaymentDeviceManager;
import app.util.TransactionRepository;

import i6.a_2;

/**
 * Supplies MainViewModel2 from the Application, a PaymentDeviceManager and a
 * TransactionRepository.
 */
public final class MainViewModel2Factory implements a_2<MainViewModel2> {
  private final a_2<Application> applicationProvider;

  private final a_2<PaymentDeviceManager> clientProvider;

  private final a_2<TransactionRepository> storeProvider;

  public MainViewModel2Factory(a_2<Application> applicationProvider,
      a_2<PaymentDeviceManager> clientProvider,
      a_2<TransactionRepository> storeProvider) {
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  public static MainViewModel2Factory create(a_2<Application> applicationProvider,
      a_2<PaymentDeviceManager> clientProvider,
      a_2<TransactionRepository> storeProvider) {
    return new MainViewModel2Factory(applicationProvider, clientProvider, storeProvider);
  }

  @Override
  public MainViewModel2 get() {
    return new MainViewModel2(applicationProvider.get(), clientProvider.get(), storeProvider.get());
  }
}
