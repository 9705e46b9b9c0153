/*
 * Holds order-level money figures: five Long totals, a currency string, and five RoomDaoImpl
 * totals for authorized, voided, captured, refunded and saved amounts. It moves them across Parcel
 * as one compressed string. writeToParcel sends this object to s, compresses the result, and
 * writes the length and then the bytes. CREATOR reads them back in that order and passes the text
 * to h. A bad length or any decode error makes CREATOR return null. toString prints all eleven
 * fields in declaration order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.PayloadCodec;

import java.io.IOException;

public class OrderAmounts implements Parcelable {

    /**
     * The totals are boxed Longs, so an unset total stays null and prints as null rather than 0.
     */
    protected Long subTotal;
    protected Long discountTotal;
    protected Long feeTotal;
    protected Long taxTotal;
    protected Long netTotal;
    /**
     * A plain String with no default; toString prints it between the Long totals and the
     * RoomDaoImpl totals.
     */
    protected String currency;
    protected RoomDaoImpl authorizedTotals;
    protected RoomDaoImpl voidedTotals;
    protected RoomDaoImpl capturedTotals;
    protected RoomDaoImpl refundedTotals;
    protected RoomDaoImpl savedTotals;

    @Override
    public int describeContents() {
        // No file descriptors are written, so zero is returned.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderAmounts [");
        sb.append("subTotal=");
        sb.append(subTotal);
        sb.append(", discountTotal=");
        sb.append(discountTotal);
        sb.append(", feeTotal=");
        sb.append(feeTotal);
        sb.append(", taxTotal=");
        sb.append(taxTotal);
        sb.append(", netTotal=");
        sb.append(netTotal);
        sb.append(", currency=");
        sb.append(currency);
        sb.append(", authorizedTotals=");
        sb.append(authorizedTotals);
        sb.append(", voidedTotals=");
        sb.append(voidedTotals);
        sb.append(", capturedTotals=");
        sb.append(capturedTotals);
        sb.append(", refundedTotals=");
        sb.append(refundedTotals);
        sb.append(", savedTotals=");
        sb.append(savedTotals);
        sb.append("]");
        return sb.toString();
    }

    // Reads the length-prefixed compressed JSON written by writeToParcel
    public static final Parcelable.Creator<OrderAmounts> CREATOR
            = new Parcelable.Creator<OrderAmounts>() {
        public OrderAmounts createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            int len = in.readInt();
            // A negative length, or one such as 1000 against 64 bytes left, returns null before
            // creating buf.
            if (len < 0 || len > in.dataAvail()) {
                return null;
            }
            byte[] buf = new byte[len];
            // Throws before the try if the array length stored in the parcel does not match len.
            in.readByteArray(buf);
            try {
                String json = PayloadCodec.decompress(buf);
                // Logs compressed bytes against decompressed characters, for example 90 bytes
                // against 410 characters.
                Log.d("OrderAmounts", " MEASURE_TIME Received bytes " + buf.length + " json size:" + json.length());
                OrderAmounts result = PayloadCodec.getGson().h(json, OrderAmounts.class);
                Log.d("OrderAmounts", " Gson Json string size:" + json.length());
                Log.d("OrderAmounts", " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        public OrderAmounts[] newArray(int size) {
            // An array of nulls of the requested size.
            return new OrderAmounts[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            String json = PayloadCodec.getGson().s(this);
            byte[] compressed = PayloadCodec.compress(json);
            // This write order (int, then array) is the one createFromParcel reads back.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d("OrderAmounts", " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                    + " size:" + json.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
