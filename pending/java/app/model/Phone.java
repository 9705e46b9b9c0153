/*
 * Holds one phone number record (day and evening primary flags, timestamps, id, status, type,
 * country code, area code, local number and extension) and moves it across Parcel as one
 * compressed string. writeToParcel passes this object to s, compresses the output, and writes the
 * length followed by the bytes. CREATOR reads them back in the same order, decompresses, and calls
 * h with Phone.class. It returns null for a bad length or any decode failure. toString formats the
 * timestamps and hides the local number.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.PayloadCodec;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Phone implements Parcelable {

    /**
     * Boxed Booleans, so each flag can be null, and toString prints null for it.
     */
    protected Boolean primaryDayTime;
    protected Boolean primaryEvening;
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected Long id;
    protected ConfirmationStatus status;
    protected Modifier type;
    protected String ituCountryCode;
    protected String areaCode;
    protected String localPhoneNumber;
    protected String extensionNumber;

    @Override
    public int describeContents() {
        // Zero, since only an int and a byte array go into the parcel.
        return 0;
    }

    @Override
    public String toString() {
        // A 12-hour pattern with an AM/PM marker: 23:45 prints as 11:45 PM. getTime() drops the
        // Calendar's zone, so the default zone is used.
        final SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        StringBuilder sb = new StringBuilder();
        sb.append("Phone [");
        sb.append("primaryDayTime=");
        sb.append(primaryDayTime);
        sb.append(", primaryEvening=");
        sb.append(primaryEvening);
        sb.append(", createdAt=");
        sb.append((createdAt == null) ? "null" : fmt.format(createdAt.getTime()));
        sb.append(", updatedAt=");
        sb.append((updatedAt == null) ? "null" : fmt.format(updatedAt.getTime()));
        sb.append(", id=");
        sb.append(id);
        sb.append(", status=");
        sb.append(status);
        sb.append(", type=");
        sb.append(type);
        sb.append(", ituCountryCode=");
        sb.append(ituCountryCode);
        sb.append(", areaCode=");
        sb.append(areaCode);
        sb.append(", localPhoneNumber=");
        // The local number itself is never printed: a non-null value shows as ***masked***, and
        // null shows as null. The area code and extension are printed as stored.
        sb.append(localPhoneNumber != null ? "***masked***" : "null");
        sb.append(", extensionNumber=");
        sb.append(extensionNumber);
        sb.append("]");
        return sb.toString();
    }

    // Reads the length-prefixed compressed JSON written by writeToParcel
    public static final Parcelable.Creator<Phone> CREATOR
            = new Parcelable.Creator<Phone>() {
        public Phone createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            int len = in.readInt();
            // A negative length, or one such as 700 with 100 bytes left, returns null before
            // allocation and leaves the array unread.
            if (len < 0 || len > in.dataAvail()) {
                return null;
            }
            byte[] buf = new byte[len];
            // Throws a RuntimeException before the try if the parcel's stored array length differs
            // from len.
            in.readByteArray(buf);
            try {
                String json = PayloadCodec.decompress(buf);
                Log.d("Phone", " MEASURE_TIME Received bytes " + buf.length + " json size:" + json.length());
                // h receives the decompressed text and Phone.class, and its return value is passed
                // back unchanged.
                Phone result = PayloadCodec.getGson().h(json, Phone.class);
                Log.d("Phone", " Gson Json string size:" + json.length());
                Log.d("Phone", " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        public Phone[] newArray(int size) {
            // An array of nulls of the requested length.
            return new Phone[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            String json = PayloadCodec.getGson().s(this);
            byte[] compressed = PayloadCodec.compress(json);
            // The length goes first because CREATOR reads it with readInt before readByteArray.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d("Phone", " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                    + " size:" + json.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
