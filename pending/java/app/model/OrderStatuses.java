/*
 * Bundles an order's fulfillment status, transaction status summary and overall status, and
 * carries them through Parcel as compressed text. writeToParcel passes this object to s,
 * compresses the string, and writes the length and then the byte array. CREATOR reads both back in
 * that order and passes the decompressed text to h. It returns null on a bad length or any decode
 * error. toString prints status before transactionStatusSummary, which is not the declaration
 * order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.PayloadCodec;

import java.io.IOException;

public class OrderStatuses implements Parcelable {

    protected OptionBindingDaoImpl fulfillmentStatus;
    protected TransactionStatus transactionStatusSummary;
    /**
     * An OrderStatuses built with new starts as OPENED, so toString shows OPENED until the field
     * is changed.
     */
    protected OrderStatus status = OrderStatus.OPENED;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderStatuses [");
        sb.append("fulfillmentStatus=");
        sb.append(fulfillmentStatus);
        // Printed second, ahead of transactionStatusSummary, although it is declared last.
        sb.append(", status=");
        sb.append(status);
        sb.append(", transactionStatusSummary=");
        sb.append(transactionStatusSummary);
        sb.append("]");
        return sb.toString();
    }

    // Reads the length-prefixed compressed JSON written by writeToParcel
    public static final Parcelable.Creator<OrderStatuses> CREATOR
            = new Parcelable.Creator<OrderStatuses>() {
        public OrderStatuses createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            int len = in.readInt();
            // For example, len 300 with 40 bytes available returns null without allocating, and
            // the byte array stays unread.
            if (len < 0 || len > in.dataAvail()) {
                return null;
            }
            byte[] buf = new byte[len];
            // Parcel verifies its stored array length equals len and throws otherwise; this is
            // outside the try.
            in.readByteArray(buf);
            try {
                String json = PayloadCodec.decompress(buf);
                Log.d("OrderStatuses", " MEASURE_TIME Received bytes " + buf.length + " json size:" + json.length());
                OrderStatuses result = PayloadCodec.getGson().h(json, OrderStatuses.class);
                Log.d("OrderStatuses", " Gson Json string size:" + json.length());
                Log.d("OrderStatuses", " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return result;
            } catch (Exception e) {
                // Any decompress or h failure yields null, and the parcel has already advanced
                // past the bytes.
                e.printStackTrace();
                return null;
            }
        }
        public OrderStatuses[] newArray(int size) {
            return new OrderStatuses[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            String json = PayloadCodec.getGson().s(this);
            byte[] compressed = PayloadCodec.compress(json);
            // Must come before writeByteArray to match readInt followed by readByteArray in
            // CREATOR.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d("OrderStatuses", " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                    + " size:" + json.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
