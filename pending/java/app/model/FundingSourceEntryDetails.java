/*
 * Records how a funding source was entered (an ICC-fallback flag, a customer presence value and an
 * entry mode) and ships it through Parcel as compressed text. writeToParcel and CREATOR mirror
 * each other: an int length and then the compressed bytes, produced by s and compress and reversed
 * by decompress and h. The read side returns null for a negative or oversized length and for any
 * decode error. toString prints the three fields in declaration order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.PayloadCodec;

import java.io.IOException;

public class FundingSourceEntryDetails implements Parcelable {

    /**
     * A boxed Boolean, so it can be null, and toString then prints null.
     */
    protected Boolean iccFallback;
    protected MessageDialog customerPresenceStatus;
    protected MessageDao entryMode;

    @Override
    public int describeContents() {
        // Zero: the payload holds only an int and a byte array, with no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FundingSourceEntryDetails [");
        sb.append("iccFallback=");
        sb.append(iccFallback);
        sb.append(", customerPresenceStatus=");
        sb.append(customerPresenceStatus);
        sb.append(", entryMode=");
        sb.append(entryMode);
        sb.append("]");
        return sb.toString();
    }

    // Reads the length-prefixed compressed JSON written by writeToParcel
    public static final Parcelable.Creator<FundingSourceEntryDetails> CREATOR
            = new Parcelable.Creator<FundingSourceEntryDetails>() {
        public FundingSourceEntryDetails createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            int len = in.readInt();
            // A length below zero, or above dataAvail() (for example, 800 against 120), stops here
            // with null and leaves the array unread.
            if (len < 0 || len > in.dataAvail()) {
                return null;
            }
            byte[] buf = new byte[len];
            // Parcel checks its own stored array length against buf.length and throws on a
            // mismatch; this call is outside the try.
            in.readByteArray(buf);
            try {
                String json = PayloadCodec.decompress(buf);
                Log.d("FundingSourceEntryDetails", " MEASURE_TIME Received bytes " + buf.length + " json size:" + json.length());
                // The JSON and the class literal go to h, and its result is returned as is.
                FundingSourceEntryDetails result = PayloadCodec.getGson().h(json, FundingSourceEntryDetails.class);
                Log.d("FundingSourceEntryDetails", " Gson Json string size:" + json.length());
                Log.d("FundingSourceEntryDetails", " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        public FundingSourceEntryDetails[] newArray(int size) {
            // An array of nulls of the given size, as the Creator contract expects.
            return new FundingSourceEntryDetails[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            String json = PayloadCodec.getGson().s(this);
            byte[] compressed = PayloadCodec.compress(json);
            // This must precede writeByteArray, because createFromParcel calls readInt before
            // readByteArray.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d("FundingSourceEntryDetails", " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                    + " size:" + json.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
