// Adapter: the app's short name for com.journeyapps.barcodescanner.BarcodeCallback. Implementers
// take the result as a() (barcodeResult) and the possible points as b() (possibleResultPoints);
// the real members hand on to them.
package t3;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import java.util.List;
import java.util.stream.Collectors;
import t2.o_2;

public interface a_2 extends BarcodeCallback {
  void a(b_2 result);

  void b(List<o_2> resultPoints);

  @Override default void barcodeResult(BarcodeResult result) { a(result == null ? null : new b_2(result)); }

  @Override default void possibleResultPoints(List<ResultPoint> resultPoints) { b(resultPoints.stream().map(o_2::new).collect(Collectors.toList())); }
}
