package app.repository;

import app.dao.ItemDao;
import app.dao.OptionBindingDao;
import app.dao.OptionValueBindingDao;

import io.reactivex.Scheduler;

import i6.a_2;

/**
 * Creates ItemOptionRepository2 instances from four held a_2 sources.
 */
public final  class ItemOptionRepository2Factory implements a_2 {
  private final a_2<Scheduler> firstProvider;

  private final a_2<OptionBindingDao> secondProvider;

  private final a_2<OptionValueBindingDao> thirdProvider;

  private final a_2<ItemDao> fourthProvider;

  public ItemOptionRepository2Factory(a_2<Scheduler> firstProvider,
      a_2<OptionBindingDao> secondProvider,
      a_2<OptionValueBindingDao> thirdProvider, a_2<ItemDao> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static  ItemOptionRepository2Factory create(a_2<Scheduler> firstProvider,
      a_2<OptionBindingDao> secondProvider,
      a_2<OptionValueBindingDao> thirdProvider, a_2<ItemDao> fourthProvider) {
    return new ItemOptionRepository2Factory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  @Override
  public ItemOptionRepository2 get() {
    // Each call builds a new repository and reads all four sources anew. The argument order must
    // match the ItemOptionRepository2 constructor.
    return new ItemOptionRepository2(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
