/*
 * Hands out one shared factory whose get() builds a new ProductStore on every call.
 */
package app.repository;

import javax.inject.Provider;

public final  class ProductStoreFactory implements Provider {
  private static final ProductStoreFactory INSTANCE = new ProductStoreFactory();

  public static  ProductStoreFactory instance() {
    return INSTANCE;
  }

  @Override
  public ProductStore get() {
    return new ProductStore();
  }
}
