/*
 * Holds card brand data and moves it across an Android Parcel as one encoded block rather than
 * field by field. writeToParcel turns the object into a string with PayloadCodec.getGson().s and
 * passes that string to PayloadCodec.compress. It then writes the byte count followed by the
 * bytes. CREATOR.createFromParcel reads them back in that order, runs PayloadCodec.decompress and
 * rebuilds the object with getGson().h.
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
 * Represents a card brand (i.e. Visa, Discover).
 * 
 */
public class CardBrand implements Parcelable {

    /**
     * Date and time the Card Brand object was created.
     */
    protected Calendar createdAt;

    /**
     * Scheme of the card.
     */
    protected String scheme;

    /**
     * Brand of card (i.e. visa, discover)
     */
    protected String brand;

    /**
     * Issuer name.
     */
    protected String issuerBank;

    /**
     * URL of the card brand logo.
     */
    protected String logoUrl;

    /**
     * Human-readable card brand name.
     */
    protected String displayName;

    /**
     * ID of the cardBrand.
     */
    protected java.util.UUID id;

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flagged in the parcelled contents.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CardBrand [");
        // A new formatter is built on each call, using the default locale and time zone; hh and a
        // give a 12-hour clock, so 14:05 prints as 02:05 PM.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // Only the instant is formatted, at minute precision, so seconds and the Calendar's own
        // time zone do not appear.
        builder.append("createdAt=").append(createdAt == null ? "null" : sdf.format(createdAt.getTime()));
        builder.append(", ").append("scheme=").append(scheme);
        builder.append(", ").append("brand=").append(brand);
        builder.append(", ").append("issuerBank=").append(issuerBank);
        builder.append(", ").append("logoUrl=").append(logoUrl);
        builder.append(", ").append("displayName=").append(displayName);
        builder.append(", ").append("id=").append(id);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        long startTime = System.currentTimeMillis();
        try {
            String json = PayloadCodec.getGson().s(this);
            byte[] compressedBytes = PayloadCodec.compress(json);
            // The count goes first so the reader can size its array before readByteArray, which
            // requires the array length to match; these two writes must stay in this order.
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);

            Log.d("CardBrand", " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                + " size:" + json.length() + " compressedSize:" + compressedBytes.length);

        } catch (IOException e) {
            // The IOException is printed and not rethrown, so writeToParcel returns normally.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<CardBrand> CREATOR = new Parcelable.Creator<CardBrand>() {

        @Override
        public CardBrand createFromParcel(Parcel parcel) {
            long startTime = System.currentTimeMillis();
            int compressedBytesLength = parcel.readInt();
            byte[] payload = new byte[compressedBytesLength];
            // The length read and this array read sit outside the try, so a failure here reaches
            // the caller rather than yielding null.
            parcel.readByteArray(payload);
            try {
                String json = PayloadCodec.decompress(payload);
                Log.d("CardBrand", " MEASURE_TIME Received bytes " + compressedBytesLength
                    + " json size:" + json.length());
                CardBrand cardBrand = PayloadCodec.getGson().h(json, CardBrand.class);
                Log.d("CardBrand", " Gson Json string size:" + json.length());
                Log.d("CardBrand",
                    " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return cardBrand;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when decompress or h throws; the caller then gets null instead of a
            // CardBrand.
            return null;
        }

        @Override
        public CardBrand[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CardBrand[size];
        }
    };
}
