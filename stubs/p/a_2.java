// Adapter: the app's short name for androidx.collection.ArrayMap, with the short members that the
// code calls (i = keyAt, m = valueAt).
package p;

import androidx.collection.ArrayMap;

public class a_2<K, V> extends ArrayMap<K, V> {
  public a_2() { super(); }

  public a_2(int capacity) { super(capacity); }

  public K i(int index) { return keyAt(index); }

  public V m(int index) { return valueAt(index); }
}
