/*
 * Holds three sources. On each get() it reads all three and passes them by position to a new
 * MainViewModel2, so no instance is reused.
 */
package app.viewmodel;

import android.app.Application;

import app.util.PaymentDeviceManager;
import app.util.TransactionRepository;

import javax.inject.Provider;

/**
 * Supplies MainViewModel2 from the Application, a PaymentDeviceManager and a
 * TransactionRepository.
 */
public final class MainViewModel2Factory implements Provider<MainViewModel2> {
  private final Provider<Application> applicationProvider;

  /**
   * Holds the PaymentDeviceManager source, which is passed second.
   */
  private final Provider<PaymentDeviceManager> clientProvider;

  /**
   * Holds the TransactionRepository source, which is passed last.
   */
  private final Provider<TransactionRepository> storeProvider;

  public MainViewModel2Factory(Provider<Application> applicationProvider,
      Provider<PaymentDeviceManager> clientProvider,
      Provider<TransactionRepository> storeProvider) {
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  public static MainViewModel2Factory create(Provider<Application> applicationProvider,
      Provider<PaymentDeviceManager> clientProvider,
      Provider<TransactionRepository> storeProvider) {
    return new MainViewModel2Factory(applicationProvider, clientProvider, storeProvider);
  }

  @Override
  public MainViewModel2 get() {
    // The Application comes first, then the device manager, then the transaction repository. Keep
    // this order matched to MainViewModel2's constructor.
    return new MainViewModel2(applicationProvider.get(), clientProvider.get(), storeProvider.get());
  }
}
