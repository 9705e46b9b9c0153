/*
 * Carries the caller's transaction context (business, store, device, terminal and timing data)
 * through an Android Parcel as a single encoded payload. writeToParcel converts the object with
 * PayloadCodec.getGson().s, feeds the string to PayloadCodec.compress, and writes an int length
 * followed by the bytes. CREATOR.createFromParcel reads the same two items in the same order,
 * decompresses them and rebuilds the object with getGson().h. The length prefix is the only
 * framing, so both sides must agree on it.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.PayloadCodec;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Context of the caller to perform this transaction.
 * 
 */
public class ClientContext implements Parcelable {

    /**
     * Business type of the caller.
     */
    protected UserType businessType;

    /**
     * Date and time, in merchant's timezone, that the transaction was conducted.
     */
    protected Calendar transmissionAtLocal;

    /**
     * ID of the employee who submitted this transaction.
     */
    protected Long employeeUserId;

    /**
     * ID of the store device conducting the transaction.
     */
    protected String storeDeviceId;

    /**
     * ID of app used to submit transaction.
     */
    protected String sourceApp;

    /**
     * Acquirer identifier.
     */
    protected String acquirerId;

    /**
     * Merchant identifier.
     */
    protected String mid;

    /**
     * Terminal Identifier.
     */
    protected String tid;

    /**
     * Merchant Category Code.
     */
    protected String mcc;

    /**
     * Store address territory.
     */
    protected String storeAddressTerritory;

    /**
     * Store address city.
     */
    protected String storeAddressCity;

    /**
     * Store time zone.
     */
    protected String storeTimezone;

    /**
     * Instruction on how cardholder entered payment data.
     */
    protected SalesModeDao transactionInstruction;

    /**
     * Source of the transaction, INSTORE by default.
     */
    protected SkuDaoImpl source = SkuDaoImpl.INSTORE;

    /**
     * business id.
     */
    protected java.util.UUID businessId;

    /**
     * Store id.
     */
    protected java.util.UUID storeId;

    @Override
    public int describeContents() {
        // Zero tells the framework the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ClientContext [");
        // A fresh formatter is made on each call with the default locale and time zone, so the
        // output depends on the device settings.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        builder.append("businessType=").append(businessType);
        // Only the Calendar's instant is formatted, at minute precision; seconds and the
        // Calendar's own time zone are dropped.
        builder.append(", ").append("transmissionAtLocal=").append(transmissionAtLocal == null ? "null" : sdf.format(transmissionAtLocal.getTime()));
        builder.append(", ").append("employeeUserId=").append(employeeUserId);
        builder.append(", ").append("storeDeviceId=").append(storeDeviceId);
        builder.append(", ").append("sourceApp=").append(sourceApp);
        builder.append(", ").append("acquirerId=").append(acquirerId);
        builder.append(", ").append("mid=").append(mid);
        builder.append(", ").append("tid=").append(tid);
        builder.append(", ").append("mcc=").append(mcc);
        builder.append(", ").append("storeAddressTerritory=").append(storeAddressTerritory);
        builder.append(", ").append("storeAddressCity=").append(storeAddressCity);
        builder.append(", ").append("storeTimezone=").append(storeTimezone);
        builder.append(", ").append("transactionInstruction=").append(transactionInstruction);
        // source starts as SkuDaoImpl.INSTORE from its field initializer, so a newly built object
        // prints that value rather than null.
        builder.append(", ").append("source=").append(source);
        builder.append(", ").append("businessId=").append(businessId);
        builder.append(", ").append("storeId=").append(storeId);
        builder.append("]");
        return builder.toString();
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        long startTime = System.currentTimeMillis();
        try {
            String json = PayloadCodec.getGson().s(this);
            byte[] compressedBytes = PayloadCodec.compress(json);
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);

            // The sizes logged are the string's char count and the byte array's length; for
            // example, a 400-char string that compress turns into 180 bytes logs size:400
            // compressedSize:180.
            Log.d("ClientContext", " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                + " size:" + json.length() + " compressedSize:" + compressedBytes.length);

        } catch (IOException e) {
            // An IOException from the codec is printed and swallowed, and writeToParcel returns
            // normally.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ClientContext> CREATOR = new Parcelable.Creator<ClientContext>() {

        @Override
        public ClientContext createFromParcel(Parcel parcel) {
            long startTime = System.currentTimeMillis();
            int compressedBytesLength = parcel.readInt();
            // The array is sized from the preceding int because readByteArray into an existing
            // array requires the stored length to match exactly.
            byte[] payload = new byte[compressedBytesLength];
            // This read and the two before it are outside the try, so their exceptions propagate
            // to the caller.
            parcel.readByteArray(payload);
            try {
                String json = PayloadCodec.decompress(payload);
                Log.d("ClientContext", " MEASURE_TIME Received bytes " + compressedBytesLength
                    + " json size:" + json.length());
                ClientContext clientContext = PayloadCodec.getGson().h(json, ClientContext.class);
                Log.d("ClientContext", " Gson Json string size:" + json.length());
                Log.d("ClientContext",
                    " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return clientContext;
            } catch (Exception e) {
                // Any Exception during decompress or h lands here, including runtime ones, and
                // falls through to return null.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public ClientContext[] newArray(int size) {
            // Returns a new array of the requested size with every slot null, used when the
            // framework reads typed arrays.
            return new ClientContext[size];
        }
    };
}
