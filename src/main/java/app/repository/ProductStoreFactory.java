package app.repository;

import i6.a_2;

public final  class ProductStoreFactory implements a_2 {
  private static final ProductStoreFactory INSTANCE = new ProductStoreFactory();

  public static  ProductStoreFactory instance() {
    return INSTANCE;
  }

  @Override
  public ProductStore get() {
    return new ProductStore();
  }
}
