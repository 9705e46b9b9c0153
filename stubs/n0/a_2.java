// Adapter: the app's short name for androidx.localbroadcastmanager.content.LocalBroadcastManager
// (b = getInstance, c = registerReceiver, d = sendBroadcast, e = unregisterReceiver). The real class is final, so this wraps it.
package n0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class a_2 {
  private final LocalBroadcastManager manager;

  private a_2(LocalBroadcastManager manager) { this.manager = manager; }

  public static a_2 b(Context context) { return new a_2(LocalBroadcastManager.getInstance(context)); }

  public void c(BroadcastReceiver receiver, IntentFilter filter) { manager.registerReceiver(receiver, filter); }

  public boolean d(Intent intent) { return manager.sendBroadcast(intent); }

  public void e(BroadcastReceiver receiver) { manager.unregisterReceiver(receiver); }
}
