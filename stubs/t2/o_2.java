// Adapter: the app's short name for com.google.zxing.ResultPoint, made from the library's point.
package t2;

import com.google.zxing.ResultPoint;

public class o_2 extends ResultPoint {
  public o_2(ResultPoint point) { super(point.getX(), point.getY()); }
}
