/*
 * Groups seven per-field address-verification outcomes, each an AuthInfoRepository, with the raw
 * actualResult string, and moves them across Parcel boundaries as one compressed string.
 * writeToParcel sends this object to s, compresses the output, and writes the length and then the
 * bytes. CREATOR undoes those steps in the same order through decompress and h. Read failures come
 * back as null rather than thrown exceptions. toString lists every field under the label
 * AVSResult.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.PayloadCodec;

import java.io.IOException;

public class AvsResult implements Parcelable {

    protected AuthInfoRepository addressResult;
    protected AuthInfoRepository postalCodeResult;
    protected AuthInfoRepository stateResult;
    protected AuthInfoRepository countryResult;
    protected AuthInfoRepository phoneResult;
    protected AuthInfoRepository cardHolderNameResult;
    protected AuthInfoRepository cityResult;
    /**
     * A plain String, unlike the seven AuthInfoRepository results; toString prints it last.
     */
    protected String actualResult;

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label is AVSResult, which does not match the class name, so log searches need that
        // spelling.
        sb.append("AVSResult [");
        sb.append("addressResult=");
        sb.append(addressResult);
        sb.append(", postalCodeResult=");
        sb.append(postalCodeResult);
        sb.append(", stateResult=");
        sb.append(stateResult);
        sb.append(", countryResult=");
        sb.append(countryResult);
        sb.append(", phoneResult=");
        sb.append(phoneResult);
        sb.append(", cardHolderNameResult=");
        sb.append(cardHolderNameResult);
        sb.append(", cityResult=");
        sb.append(cityResult);
        sb.append(", actualResult=");
        sb.append(actualResult);
        sb.append("]");
        return sb.toString();
    }

    // Reads the length-prefixed compressed JSON written by writeToParcel
    public static final Parcelable.Creator<AvsResult> CREATOR
            = new Parcelable.Creator<AvsResult>() {
        public AvsResult createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            int len = in.readInt();
            // Guards the allocation: a length of 4096 with only 1000 bytes left returns null
            // before any array is created.
            if (len < 0 || len > in.dataAvail()) {
                return null;
            }
            byte[] buf = new byte[len];
            // Fills buf only if the array length stored in the parcel equals len; otherwise Parcel
            // throws before the try begins.
            in.readByteArray(buf);
            try {
                String json = PayloadCodec.decompress(buf);
                Log.d("AVSResult", " MEASURE_TIME Received bytes " + buf.length + " json size:" + json.length());
                // Whatever h returns is passed back unchanged, so a null from h also reaches the
                // caller.
                AvsResult result = PayloadCodec.getGson().h(json, AvsResult.class);
                Log.d("AVSResult", " Gson Json string size:" + json.length());
                Log.d("AVSResult", " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        public AvsResult[] newArray(int size) {
            // Gives Parcel an array of nulls of the requested size.
            return new AvsResult[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            String json = PayloadCodec.getGson().s(this);
            byte[] compressed = PayloadCodec.compress(json);
            // Length first, then bytes; createFromParcel depends on exactly this sequence.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d("AVSResult", " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                    + " size:" + json.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
