package app.repository;

import i6.a_2;

public final  class SingletonFactory implements a_2 {
  private static final SingletonFactory INSTANCE = new SingletonFactory();

  public static  SingletonFactory instance() {
    return INSTANCE;
  }

  @Override
  public ProductStore get() {
    return new ProductStore();
  }
}
