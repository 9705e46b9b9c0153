package app.repository;

import app.fenlevia.FenleviaService;
import app.discovery.CashRegisterDiscovery;

import i6.a_2;

public final  class FenleviaRepositoryFactory implements a_2 {
  private final a_2<FenleviaService> dataProvider;

  private final a_2<CashRegisterDiscovery> providerB;

  public FenleviaRepositoryFactory(a_2<FenleviaService> dataProvider,
      a_2<CashRegisterDiscovery> providerB) {
    this.dataProvider = dataProvider;
    this.providerB = providerB;
  }

  public static  FenleviaRepositoryFactory create(a_2<FenleviaService> dataProvider,
      a_2<CashRegisterDiscovery> providerB) {
    return new FenleviaRepositoryFactory(dataProvider, providerB);
  }

  @Override
  public FenleviaRepository get() {
    // Each call builds a new FenleviaRepository, reading the FenleviaService and
    // CashRegisterDiscovery sources at that moment. Nothing is cached here.
    return new FenleviaRepository(dataProvider.get(), providerB.get());
  }
}
