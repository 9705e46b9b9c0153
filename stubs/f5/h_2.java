// Adapter: the app's short name for dagger.android.support.HasSupportFragmentInjector; implementers
// give the injector as k() (supportFragmentInjector).
package f5;

import androidx.fragment.app.Fragment;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import e5.b_2;

public interface h_2 extends HasSupportFragmentInjector {
  b_2<Fragment> k();

  @Override default AndroidInjector<Fragment> supportFragmentInjector() { return k(); }
}
