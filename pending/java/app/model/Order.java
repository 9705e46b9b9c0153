/*
 * Represents an order (amounts, statuses, discount, fee, link and item lists, transactions,
 * identifiers, notes and timestamps) and flattens it into a Parcel as one compressed blob.
 * writeToParcel hands only this object to s and makes no calls into the Parcel code of the nested
 * OrderAmounts or OrderStatuses. CREATOR reads the int length and byte array in the order they
 * were written, then passes the decompressed text to h. It returns null on a bad length or any
 * decode failure. toString prints every field and formats the two timestamps.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.PayloadCodec;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class Order implements Parcelable {

    protected Boolean taxExempted;
    protected Boolean valid;
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected ClientContext context;
    /**
     * These four lists are typed as Object, so toString relies on each element's own toString; a
     * null list prints as null.
     */
    protected List<Object> discounts;
    protected List<Object> fees;
    protected List<Object> links;
    protected List<Object> items;
    protected List<Permission> transactions;
    /**
     * toString prints this under the label _id, not legacyId.
     */
    protected Long legacyId;
    protected Long customerUserId;
    protected OrderAmounts amounts;
    protected OrderStatuses statuses;
    protected AppModule stayType;
    protected String orderNumber;
    protected String notes;
    /**
     * Kept separate from legacyId and parentId; toString prints all three.
     */
    protected UUID id;
    protected UUID parentId;

    @Override
    public int describeContents() {
        // The content flags are zero because no file descriptors are written.
        return 0;
    }

    @Override
    public String toString() {
        // A 12-hour pattern with an AM/PM marker, so 09:30 prints as 09:30 AM. getTime() drops the
        // Calendar's zone, so the default zone applies.
        final SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        StringBuilder sb = new StringBuilder();
        sb.append("Order [");
        sb.append("taxExempted=");
        sb.append(taxExempted);
        sb.append(", valid=");
        sb.append(valid);
        sb.append(", createdAt=");
        // Null timestamps print as null without calling getTime().
        sb.append((createdAt == null) ? "null" : fmt.format(createdAt.getTime()));
        sb.append(", updatedAt=");
        sb.append((updatedAt == null) ? "null" : fmt.format(updatedAt.getTime()));
        sb.append(", context=");
        sb.append(context);
        sb.append(", discounts=");
        sb.append(discounts);
        sb.append(", fees=");
        sb.append(fees);
        sb.append(", links=");
        sb.append(links);
        sb.append(", items=");
        sb.append(items);
        sb.append(", transactions=");
        sb.append(transactions);
        // This label differs from the field name legacyId, so output shows _id for it.
        sb.append(", _id=");
        sb.append(legacyId);
        sb.append(", customerUserId=");
        sb.append(customerUserId);
        sb.append(", amounts=");
        sb.append(amounts);
        sb.append(", statuses=");
        sb.append(statuses);
        sb.append(", stayType=");
        sb.append(stayType);
        sb.append(", orderNumber=");
        sb.append(orderNumber);
        sb.append(", notes=");
        sb.append(notes);
        sb.append(", id=");
        sb.append(id);
        sb.append(", parentId=");
        sb.append(parentId);
        sb.append("]");
        return sb.toString();
    }

    // Reads the length-prefixed compressed JSON written by writeToParcel
    public static final Parcelable.Creator<Order> CREATOR
            = new Parcelable.Creator<Order>() {
        public Order createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            int len = in.readInt();
            // For example, len 2048 with 512 bytes available returns null before allocation, and
            // the byte array stays unread in the parcel.
            if (len < 0 || len > in.dataAvail()) {
                return null;
            }
            byte[] buf = new byte[len];
            // Parcel compares the array length it stored with buf.length and throws if they
            // differ; this call is not covered by the catch below.
            in.readByteArray(buf);
            try {
                String json = PayloadCodec.decompress(buf);
                Log.d("Order", " MEASURE_TIME Received bytes " + buf.length + " json size:" + json.length());
                // The result of h is returned directly, including a null from h.
                Order result = PayloadCodec.getGson().h(json, Order.class);
                Log.d("Order", " Gson Json string size:" + json.length());
                Log.d("Order", " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        public Order[] newArray(int size) {
            // An array of nulls sized as requested, for Parcel's typed-array reads.
            return new Order[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            String json = PayloadCodec.getGson().s(this);
            byte[] compressed = PayloadCodec.compress(json);
            // The length int goes first; createFromParcel reads it with readInt before the array.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d("Order", " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                    + " size:" + json.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
