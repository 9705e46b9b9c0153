/*
 * Holds loyalty and reward lists plus two identifiers and carries them across an Android Parcel as
 * one payload. writeToParcel writes an int length, then the bytes PayloadCodec.compress makes from
 * the getGson().s string. CREATOR.createFromParcel reads them in the same order and rebuilds the
 * object with getGson().h after PayloadCodec.decompress.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.PayloadCodec;

import java.io.IOException;
import java.util.List;

/**
 * Loyalty details for a rewards card.
 * 
 */
public class PoyntLoyalty implements Parcelable {

    /**
     * Loyalty entries.
     */
    protected List<Object> loyalty;

    /**
     * Reward entries.
     */
    protected List<Object> reward;

    /**
     * Id of the loyalty card.
     */
    protected Long loyaltyId;

    /**
     * Merchant specific id.
     */
    protected String externalId;
    
    @Override
    public int describeContents() {
        // Zero: no file descriptors in the contents.
        return 0;
    }

    @Override
    public String toString() {
        // The lists print through their own toString, so an empty list shows as [] and a null one
        // as null.
        return "PoyntLoyalty [" +
            "loyalty=" + loyalty +
            ", " + "reward=" + reward +
            ", " + "loyaltyId=" + loyaltyId +
            ", " + "externalId=" + externalId +
            "]";
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        long startTime = System.currentTimeMillis();
        try {
            String json = PayloadCodec.getGson().s(this);
            byte[] compressedBytes = PayloadCodec.compress(json);
            // This must precede the bytes, because the reader sizes its array from this int.
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);

            Log.d("PoyntLoyalty", " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                + " size:" + json.length() + " compressedSize:" + compressedBytes.length);

        } catch (IOException e) {
            // The IOException is printed and the method returns normally.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<PoyntLoyalty> CREATOR = new Parcelable.Creator<PoyntLoyalty>() {

        @Override
        public PoyntLoyalty createFromParcel(Parcel parcel) {
            long startTime = System.currentTimeMillis();
            int compressedBytesLength = parcel.readInt();
            byte[] payload = new byte[compressedBytesLength];
            // This read is outside the try, so a length mismatch throws to the caller instead of
            // returning null.
            parcel.readByteArray(payload);
            try {
                String json = PayloadCodec.decompress(payload);
                Log.d("PoyntLoyalty", " MEASURE_TIME Received bytes " + compressedBytesLength
                    + " json size:" + json.length());
                PoyntLoyalty poyntLoyalty = PayloadCodec.getGson().h(json, PoyntLoyalty.class);
                Log.d("PoyntLoyalty", " Gson Json string size:" + json.length());
                Log.d("PoyntLoyalty",
                    " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return poyntLoyalty;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returned after any decoding Exception.
            return null;
        }

        @Override
        public PoyntLoyalty[] newArray(int size) {
            // Returns an array of nulls for typed array reads.
            return new PoyntLoyalty[size];
        }
    };

}
