/*
 * Carries cardholder verification data (billing address, CV skip reason, additional ID type and
 * reference, CV data, PIN and key serial number) across Parcel as a compressed string.
 * writeToParcel passes this object to s, compresses the output, and writes an int length and then
 * the bytes. CREATOR reads the same two items and rebuilds the object through decompress and h. It
 * returns null on a bad length or any decode failure. toString masks the sensitive values and
 * prints the rest as stored.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.PayloadCodec;

import java.io.IOException;

public class VerificationData implements Parcelable {

    /**
     * Nested Address; toString masks it as a whole and never calls Address.toString.
     */
    protected Address cardHolderBillingAddress;
    protected CvDataStatus cvSkipReason;
    protected IdentificationType additionalIdType;
    protected String cvData;
    protected String additionalIdRefNumber;
    protected String pin;
    protected String keySerialNumber;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VerificationData [");
        sb.append("cardHolderBillingAddress=");
        // A non-null address prints as ***masked***, so none of its lines, city or postal code
        // reach the output.
        sb.append(cardHolderBillingAddress == null ? "null" : "***masked***");
        sb.append(", cvSkipReason=");
        sb.append(cvSkipReason);
        sb.append(", additionalIdType=");
        sb.append(additionalIdType);
        sb.append(", cvData=");
        // CV data, the additional ID reference and the PIN are each masked when non-null and print
        // as null otherwise.
        sb.append(cvData == null ? "null" : "***masked***");
        sb.append(", additionalIdRefNumber=");
        sb.append(additionalIdRefNumber == null ? "null" : "***masked***");
        sb.append(", pin=");
        sb.append(pin != null ? "***masked***" : "null");
        sb.append(", keySerialNumber=");
        // The key serial number is printed as stored, unlike the masked fields above.
        sb.append(keySerialNumber);
        sb.append("]");
        return sb.toString();
    }

    // Reads the length-prefixed compressed JSON written by writeToParcel
    public static final Parcelable.Creator<VerificationData> CREATOR
            = new Parcelable.Creator<VerificationData>() {
        public VerificationData createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            int len = in.readInt();
            // For example, len 1200 with 300 bytes remaining returns null before any array is
            // allocated.
            if (len < 0 || len > in.dataAvail()) {
                return null;
            }
            byte[] buf = new byte[len];
            // Parcel checks the stored array length against len and throws on a mismatch, outside
            // the try.
            in.readByteArray(buf);
            try {
                String json = PayloadCodec.decompress(buf);
                Log.d("VerificationData", " MEASURE_TIME Received bytes " + buf.length + " json size:" + json.length());
                // The decompressed text and VerificationData.class go to h, and its result is
                // returned as is.
                VerificationData result = PayloadCodec.getGson().h(json, VerificationData.class);
                Log.d("VerificationData", " Gson Json string size:" + json.length());
                Log.d("VerificationData", " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        public VerificationData[] newArray(int size) {
            return new VerificationData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            String json = PayloadCodec.getGson().s(this);
            byte[] compressed = PayloadCodec.compress(json);
            // Written before the array so that readInt in CREATOR sees the length first.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d("VerificationData", " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                    + " size:" + json.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
