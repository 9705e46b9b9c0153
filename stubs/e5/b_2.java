// Adapter: the app's short name for dagger.android.AndroidInjector (a = inject), with b_2.a_2 for
// its AndroidInjector.Builder, which the subcomponent builders extend.
package e5;

import dagger.android.AndroidInjector;

public interface b_2<T> extends AndroidInjector<T> {
  default void a(T instance) { inject(instance); }

  abstract class a_2<T> extends AndroidInjector.Builder<T> {}
}
