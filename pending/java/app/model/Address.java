/*
 * Holds one postal address record (status, type, primary flag, two timestamps, address lines,
 * city, territory, postal codes, country code and territoryType) and carries it between Android
 * components as a single compressed blob. writeToParcel hands the object to s on PayloadCodec's
 * shared object, compresses the resulting string, and writes an int length followed by the byte
 * array. CREATOR reads those same two items in the same order, decompresses them, and passes the
 * text with Address.class to h. On the read side, a bad length or any decode error yields null
 * instead of an exception.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.PayloadCodec;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Address implements Parcelable {

    protected AddressStatus status;
    protected AddressType type;
    protected Boolean primary;
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected Long id;
    protected String line1;
    protected String line2;
    protected String city;
    protected String territory;
    protected String postalCode;
    protected String postalCodeExtension;
    /**
     * An Address built with new starts with this value, and toString prints it unchanged.
     */
    protected String countryCode = "USA";
    protected PriceDao territoryType;

    @Override
    public int describeContents() {
        // Zero tells Parcel the flattened form holds no file descriptors; only an int and a byte
        // array are written.
        return 0;
    }

    @Override
    public String toString() {
        // The pattern uses a 12-hour clock with an AM/PM marker, so 14:05 prints as 02:05 PM.
        // getTime() passes only the instant, so the formatter's default zone and locale apply, not
        // the Calendar's own zone.
        final SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        StringBuilder sb = new StringBuilder();
        sb.append("Address [");
        sb.append("status=");
        sb.append(status);
        sb.append(", type=");
        sb.append(type);
        sb.append(", primary=");
        sb.append(primary);
        sb.append(", createdAt=");
        // A null timestamp prints the literal text null, and getTime() is not called on it.
        sb.append((createdAt == null) ? "null" : fmt.format(createdAt.getTime()));
        sb.append(", updatedAt=");
        sb.append((updatedAt == null) ? "null" : fmt.format(updatedAt.getTime()));
        sb.append(", id=");
        sb.append(id);
        sb.append(", line1=");
        sb.append(line1);
        sb.append(", line2=");
        sb.append(line2);
        sb.append(", city=");
        sb.append(city);
        sb.append(", territory=");
        sb.append(territory);
        sb.append(", postalCode=");
        sb.append(postalCode);
        sb.append(", postalCodeExtension=");
        sb.append(postalCodeExtension);
        sb.append(", countryCode=");
        sb.append(countryCode);
        sb.append(", territoryType=");
        sb.append(territoryType);
        sb.append("]");
        return sb.toString();
    }

    // Reads the length-prefixed compressed JSON written by writeToParcel
    public static final Parcelable.Creator<Address> CREATOR
            = new Parcelable.Creator<Address>() {
        public Address createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            int len = in.readInt();
            // Checks the length before allocating: a negative value, or for example 500 when only
            // 200 bytes remain, returns null and leaves the byte array unread.
            if (len < 0 || len > in.dataAvail()) {
                return null;
            }
            byte[] buf = new byte[len];
            // Parcel.readByteArray reads the length prefix that writeByteArray stored and throws a
            // RuntimeException if it differs from buf.length; that exception is outside the try
            // below.
            in.readByteArray(buf);
            try {
                String json = PayloadCodec.decompress(buf);
                // Compares the compressed byte count with the decompressed character count; for
                // example, 300 bytes against 1200 characters shows a four-to-one ratio.
                Log.d("Address", " MEASURE_TIME Received bytes " + buf.length + " json size:" + json.length());
                Address result = PayloadCodec.getGson().h(json, Address.class);
                Log.d("Address", " Gson Json string size:" + json.length());
                Log.d("Address", " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        // Returns an array of nulls of the requested size, as Parcel requires for typed arrays.
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            // This method writes no individual fields; all field handling is left to s.
            String json = PayloadCodec.getGson().s(this);
            byte[] compressed = PayloadCodec.compress(json);
            // CREATOR reads this int with readInt before it reads the array, so these two writes
            // must stay in this order.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d("Address", " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                    + " size:" + json.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
