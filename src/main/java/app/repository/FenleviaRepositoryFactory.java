package app.repository;

import app.fenlevia.FenleviaService;
import app.discovery.CashRegisterDiscovery;

import javax.inject.Provider;

public final  class FenleviaRepositoryFactory implements Provider {
  private final Provider<FenleviaService> dataProvider;

  private final Provider<CashRegisterDiscovery> providerB;

  public FenleviaRepositoryFactory(Provider<FenleviaService> dataProvider,
      Provider<CashRegisterDiscovery> providerB) {
    this.dataProvider = dataProvider;
    this.providerB = providerB;
  }

  public static  FenleviaRepositoryFactory create(Provider<FenleviaService> dataProvider,
      Provider<CashRegisterDiscovery> providerB) {
    return new FenleviaRepositoryFactory(dataProvider, providerB);
  }

  @Override
  public FenleviaRepository get() {
    // Each call builds a new FenleviaRepository, reading the FenleviaService and
    // CashRegisterDiscovery sources at that moment. Nothing is cached here.
    return new FenleviaRepository(dataProvider.get(), providerB.get());
  }
}
