// Adapter: the app's short name for dagger.android.support.DaggerApplication; subclasses give the
// application injector as d() (applicationInjector).
package f5;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;
import e5.b_2;

public abstract class d_2 extends DaggerApplication {
  protected abstract b_2<? extends d_2> d();

  @Override protected AndroidInjector<? extends DaggerApplication> applicationInjector() { return d(); }
}
