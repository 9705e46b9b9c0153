// Adapter: the app's short name for dagger.android.support.DaggerAppCompatActivity.
package f5;

import dagger.android.support.DaggerAppCompatActivity;

public abstract class b_2 extends DaggerAppCompatActivity {}
