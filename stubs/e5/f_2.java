// Adapter: the app's short name for dagger.android.DispatchingAndroidInjector. The real class is
// final, so this wraps it and hands inject on to it.
package e5;

import dagger.android.DispatchingAndroidInjector;
import javax.inject.Inject;

public final class f_2<T> implements b_2<T> {
  private final DispatchingAndroidInjector<T> injector;

  @Inject
  public f_2(DispatchingAndroidInjector<T> injector) { this.injector = injector; }

  @Override public void inject(T instance) { injector.inject(instance); }
}
