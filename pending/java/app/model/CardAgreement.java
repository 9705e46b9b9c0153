package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.PayloadCodec;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Represents a record of the cardholder agreeing or declining the merchant's terms for a specific payment instrument.
 * 
 */
public class CardAgreement implements Parcelable {
    /**
     * Date and time that cardholder agreed to the merchant's terms.
     */
    protected Calendar agreedOn;

    /**
     * Date and time that cardholder declined the merchant's terms.
     */
    protected Calendar declinedOn;

    /**
     * Date and time that the CardAgreement was first made.
     */
    protected Calendar createdAt;

    /**
     * Date and time that the CardAgreement was last updated.
     */
    protected Calendar updatedAt;

    /**
     * Version number of the entity.
     */
    protected Long version;

    /**
     * Status of the CardAgreement.
     */
    protected String status;

    /**
     * Cardholder's email address.
     */
    protected String email;

    /**
     * Unique identifier of the entity.
     */
    protected java.util.UUID id;

    /**
     * Business that created the CardAgreement.
     */
    protected java.util.UUID businessId;

    /**
     * ID of the Card that is being consented.
     */
    protected java.util.UUID cardId;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are flattened.
        return 0;
    }

    /**
     * A new SimpleDateFormat is built on each call because that class is not thread-safe. "hh"
     * with "a" gives a 12-hour clock, so 14:05 prints as 02:05 PM.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CardAgreement [");
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // getTime() keeps only the instant, so dates print in the device's default time zone
        // rather than the Calendar's own. A null date prints as the word null.
        builder.append("agreedOn=").append(agreedOn == null ? "null" : sdf.format(agreedOn.getTime()));
        builder.append(", ").append("declinedOn=").append(declinedOn == null ? "null" : sdf.format(declinedOn.getTime()));
        builder.append(", ").append("createdAt=").append(createdAt == null ? "null" : sdf.format(createdAt.getTime()));
        builder.append(", ").append("updatedAt=").append(updatedAt == null ? "null" : sdf.format(updatedAt.getTime()));
        builder.append(", ").append("version=").append(version);
        builder.append(", ").append("status=").append(status);
        builder.append(", ").append("email=").append(email);
        builder.append(", ").append("id=").append(id);
        builder.append(", ").append("businessId=").append(businessId);
        builder.append(", ").append("cardId=").append(cardId);
        builder.append("]");
        return builder.toString();
    }

    /**
     * The layout matches Card: a length int, then the length-prefixed byte array. createFromParcel
     * must read them in this order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        long startTime = System.currentTimeMillis();
        try {
            String json = PayloadCodec.getGson().s(this);
            byte[] compressedBytes = PayloadCodec.compress(json);
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);

            Log.d("CardAgreement", " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                + " size:" + json.length() + " compressedSize:" + compressedBytes.length);

        } catch (IOException e) {
            // Only IOException is caught, and in that case nothing is written.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<CardAgreement> CREATOR = new Parcelable.Creator<CardAgreement>() {

        @Override
        public CardAgreement createFromParcel(Parcel parcel) {
            long startTime = System.currentTimeMillis();
            // These reads are outside the try, so a length mismatch in readByteArray or a negative
            // size throws to the caller.
            int compressedBytesLength = parcel.readInt();
            byte[] payload = new byte[compressedBytesLength];
            parcel.readByteArray(payload);
            try {
                String json = PayloadCodec.decompress(payload);
                Log.d("CardAgreement", " MEASURE_TIME Received bytes " + compressedBytesLength
                    + " json size:" + json.length());
                CardAgreement cardAgreement = PayloadCodec.getGson().h(json, CardAgreement.class);
                Log.d("CardAgreement", " Gson Json string size:" + json.length());
                Log.d("CardAgreement",
                    " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return cardAgreement;
            } catch (Exception e) {
                // Failures in decompress or h yield null.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public CardAgreement[] newArray(int size) {
            return new CardAgreement[size];
        }
    };
}
