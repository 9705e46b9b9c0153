// Stand-in for dagger.android.support.HasSupportFragmentInjector, which dagger-android 2.40.5 no
// longer has: it gives its fragment injector to that version's AndroidSupportInjection through
// HasAndroidInjector.
package dagger.android.support;

import androidx.fragment.app.Fragment;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

public interface HasSupportFragmentInjector extends HasAndroidInjector {
  AndroidInjector<Fragment> supportFragmentInjector();

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override default AndroidInjector<Object> androidInjector() { return (AndroidInjector) supportFragmentInjector(); }
}
