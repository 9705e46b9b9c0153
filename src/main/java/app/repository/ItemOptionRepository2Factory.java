/*
 * Supplies ItemOptionRepository2 objects from four Provider sources held since construction; the
 * constructor and create only store those sources, and their values are drawn only when get runs.
 */
package app.repository;

import app.dao.ItemDao;
import app.dao.OptionBindingDao;
import app.dao.OptionValueBindingDao;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Creates ItemOptionRepository2 instances from four held Provider sources.
 */
public final  class ItemOptionRepository2Factory implements Provider {
  /**
   * The Scheduler source; its value becomes the repository's first argument, followed by the three
   * DAO sources in field order.
   */
  private final Provider<Scheduler> firstProvider;

  private final Provider<OptionBindingDao> secondProvider;

  private final Provider<OptionValueBindingDao> thirdProvider;

  private final Provider<ItemDao> fourthProvider;

  public ItemOptionRepository2Factory(Provider<Scheduler> firstProvider,
      Provider<OptionBindingDao> secondProvider,
      Provider<OptionValueBindingDao> thirdProvider, Provider<ItemDao> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * This works the same as the constructor and checks nothing, so a null Provider passed here
   * fails only when get calls it.
   */
  public static  ItemOptionRepository2Factory create(Provider<Scheduler> firstProvider,
      Provider<OptionBindingDao> secondProvider,
      Provider<OptionValueBindingDao> thirdProvider, Provider<ItemDao> fourthProvider) {
    return new ItemOptionRepository2Factory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  @Override
  public ItemOptionRepository2 get() {
    // Each call builds a new repository and reads all four sources anew. The argument order must
    // match the ItemOptionRepository2 constructor.
    return new ItemOptionRepository2(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
