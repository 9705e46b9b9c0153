// Adapter: the app's short name for androidx.room.util.StringUtil.
package u0;

import androidx.room.util.StringUtil;

public final class f_2 {
  private f_2() {}

  public static void a(StringBuilder builder, int count) { StringUtil.appendPlaceholders(builder, count); }

  public static StringBuilder b() { return StringUtil.newStringBuilder(); }
}
