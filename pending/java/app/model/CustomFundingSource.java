/*
 * Describes a custom funding source (type, name, provider, processor, account id and description)
 * and parcels it as one encoded payload. writeToParcel writes an int byte count, then the bytes
 * that PayloadCodec.compress makes from the getGson().s output. CREATOR.createFromParcel reads
 * those two items in that order, decompresses them and rebuilds the object with getGson().h.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.PayloadCodec;

import java.io.IOException;

public class CustomFundingSource implements Parcelable {

    /**
     * Type object is {@link CurrencyDao }
     */
    protected CurrencyDao type;

    /**
     * Funding source name
     */
    protected String name;

    /**
     * Funding source provider
     */
    protected String provider;

    /**
     * Funding source processor
     */
    protected String processor;

    /**
     * Account id
     */
    protected String accountId;

    /**
     * Descriptor
     */
    protected String description;

    @Override
    public int describeContents() {
        // Zero: no file descriptors are flagged.
        return 0;
    }

    @Override
    public String toString() {
        // Plain concatenation, so any null field prints as null, and type prints through
        // CurrencyDao's own toString.
        return "CustomFundingSource [type=" + type + ", name=" + name + ", provider=" + provider + ", processor="
               + processor + ", accountId=" + accountId + ", description=" + description + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            String json = PayloadCodec.getGson().s(this);
            byte[] compressedBytes = PayloadCodec.compress(json);
            // Writing the count before the bytes lets createFromParcel allocate a matching array,
            // as readByteArray demands.
            dest.writeInt(compressedBytes.length);
            dest.writeByteArray(compressedBytes);

            Log.d("CustomFundingSource", " MEASURE_TIME Total write time " + (System
                    .currentTimeMillis() - startTime) + " size:" + json.length() + " compressedSize:" +
                                                             compressedBytes.length);

        } catch (IOException e) {
            // A codec failure is printed only, and the caller is not told.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<CustomFundingSource> CREATOR = new Parcelable.Creator<CustomFundingSource>() {

        @Override
        public CustomFundingSource createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            int compressedBytesLength = source.readInt();
            byte[] payload = new byte[compressedBytesLength];
            // These reads are outside the try, so a bad length or a mismatched array throws to the
            // caller.
            source.readByteArray(payload);
            try {
                String json = PayloadCodec.decompress(payload);
                Log.d("CustomFundingSource", " MEASURE_TIME Received bytes " +
                                                                 compressedBytesLength + " json size:" + json
                        .length());
                // Rebuilds the object from the decoded string via getGson().h; a decoding
                // Exception skips the return and reaches the catch.
                CustomFundingSource customFundingSource = PayloadCodec.getGson().h(json, CustomFundingSource
                        .class);
                Log.d("CustomFundingSource", " Gson Json string size:" + json
                        .length());
                Log.d("CustomFundingSource", " MEASURE_TIME Total read time " + (
                        System.currentTimeMillis() - startTime));
                return customFundingSource;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null is the result of every decoding failure.
            return null;
        }

        @Override
        public CustomFundingSource[] newArray(int size) {
            // Returns an array of nulls of the size asked for.
            return new CustomFundingSource[size];
        }
    };
}
