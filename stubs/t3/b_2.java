// Adapter: the app's short name for com.journeyapps.barcodescanner.BarcodeResult (e = getText). It
// wraps the result the scanner hands out, whose source data a subclass could not take over.
package t3;

import com.journeyapps.barcodescanner.BarcodeResult;

public final class b_2 {
  private final BarcodeResult result;

  public b_2(BarcodeResult result) { this.result = result; }

  public String e() { return result.getText(); }
}
