package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.PayloadCodec;

import java.io.IOException;
import java.util.List;

/**
 * Represents information about card entered for a transaction.
 * 
 */
public class Card implements Parcelable {
    /**
     * Indicates if card information is encrypted.
     */
    protected Boolean encrypted;

    /**
     * Cardholder agreement for this card.
     */
    protected CardAgreement cardAgreement;

    /**
     * Object for card brand.
     */
    protected CardBrand cardBrand;

    /**
     * Type of card (see enum CardType).
     */
    protected CardType type;

    /**
     * Status of card
     */
    protected OptionBindingDao status;

    /**
     * Date of expiration of the card.
     */
    protected Integer expirationDate;

    /**
     * Card expiration month.
     */
    protected Integer expirationMonth;

    /**
     * Card expiration year.
     */
    protected Integer expirationYear;

    /**
     * Encryption key details.
     */
    protected List<Object> key;

    /**
     * Numeric id of the card.
     */
    protected Long id;

    /**
     * Full account number of the card being charged.
     */
    protected String number;

    /**
     * First digits of the card number.
     */
    protected String numberFirst6;

    /**
     * Last four digits of the card number.
     */
    protected String numberLast4;

    /**
     * Masked card number.
     */
    protected String numberMasked;

    /**
     * Hashed card number.
     */
    protected String numberHashed;

    /**
     * First name of card holder.
     */
    protected String cardHolderFirstName;

    /**
     * Last name of card holder.
     */
    protected String cardHolderLastName;

    /**
     * Full name of card holder.
     */
    protected String cardHolderFullName;

    /**
     * Currency of the cardholder.
     */
    protected String currency;

    /**
     * Raw magnetic swipe track1 data.
     */
    protected String track1data;

    /**
     * Raw magnetic swipe track2 data.
     */
    protected String track2data;

    /**
     * Raw magnetic swipe track3 data.
     */
    protected String track3data;

    /**
     * Key serial number.
     */
    protected String keySerialNumber;

    /**
     * Sequence number.
     */
    protected String sequenceNumber;

    /**
     * Service code.
     */
    protected String serviceCode;

    /**
     * Encrypted expiration date.
     */
    protected String encryptedExpirationDate;

    /**
     * Card issuer.
     */
    protected String issuer;

    /**
     * ID of the card.
     */
    protected java.util.UUID cardId;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link CardType }
     *     
     */
    public CardType getType() {
        return type;
    }
    
    /**
     * Returns 0 because the flattened form holds no file descriptors, only an int and a byte
     * array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The number, key, cardholder names and track data appear only as "null" or
        // "***masked***", so a log shows whether each is present without showing its value. Every
        // other field, including the first six and last four digits, prints as stored.
        return "Card [" +
            "encrypted=" + encrypted +
            ", " + "cardAgreement=" + cardAgreement +
            ", " + "cardBrand=" + cardBrand +
            ", " + "type=" + type +
            ", " + "status=" + status +
            ", " + "expirationDate=" + expirationDate +
            ", " + "expirationMonth=" + expirationMonth +
            ", " + "expirationYear=" + expirationYear +
            ", " + "key=" + (this.key == null ? "null" : "***masked***") +
            ", " + "id=" + id +
            ", " + "number=" + (this.number == null ? "null" : "***masked***") +
            ", " + "numberFirst6=" + numberFirst6 +
            ", " + "numberLast4=" + numberLast4 +
            ", " + "numberMasked=" + numberMasked +
            ", " + "numberHashed=" + numberHashed +
            ", " + "cardHolderFirstName=" + (this.cardHolderFirstName == null ? "null" : "***masked***") +
            ", " + "cardHolderLastName=" + (this.cardHolderLastName == null ? "null" : "***masked***") +
            ", " + "cardHolderFullName=" + (this.cardHolderFullName == null ? "null" : "***masked***") +
            ", " + "currency=" + currency +
            ", " + "track1data=" + (this.track1data == null ? "null" : "***masked***") +
            ", " + "track2data=" + (this.track2data == null ? "null" : "***masked***") +
            ", " + "track3data=" + (this.track3data == null ? "null" : "***masked***") +
            ", " + "keySerialNumber=" + keySerialNumber +
            ", " + "sequenceNumber=" + sequenceNumber +
            ", " + "serviceCode=" + serviceCode +
            ", " + "encryptedExpirationDate=" + encryptedExpirationDate +
            ", " + "issuer=" + issuer +
            ", " + "cardId=" + cardId +
            "]";
    }

    /**
     * Wire layout: first an int with the compressed length, then the array, which
     * Parcel.writeByteArray prefixes with its own length. createFromParcel reads the same fields
     * in the same order, so changing either side alone breaks every read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        long startTime = System.currentTimeMillis();
        try {
            String json = PayloadCodec.getGson().s(this);
            byte[] compressedBytes = PayloadCodec.compress(json);
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);

            // size counts characters of the string, while compressedSize counts bytes.
            Log.d("Card", " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                + " size:" + json.length() + " compressedSize:" + compressedBytes.length);

        } catch (IOException e) {
            // Only IOException is caught. If compress throws it, neither the length nor the bytes
            // are written for this card.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {

        @Override
        public Card createFromParcel(Parcel parcel) {
            long startTime = System.currentTimeMillis();
            // The leading int sizes the buffer, and readByteArray throws when its own stored
            // length differs from that size. These reads run before the try, so that error, or a
            // negative length failing the allocation, reaches the caller instead of producing
            // null.
            int compressedBytesLength = parcel.readInt();
            byte[] payload = new byte[compressedBytesLength];
            parcel.readByteArray(payload);
            try {
                String json = PayloadCodec.decompress(payload);
                Log.d("Card", " MEASURE_TIME Received bytes " + compressedBytesLength
                    + " json size:" + json.length());
                Card card = PayloadCodec.getGson().h(json, Card.class);
                Log.d("Card", " Gson Json string size:" + json.length());
                Log.d("Card",
                    " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return card;
            } catch (Exception e) {
                // Any exception from decompress or h ends here, and the caller receives null
                // instead of a Card.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public Card[] newArray(int size) {
            // Parcelable.Creator requires this for typed arrays, and every slot starts as null.
            return new Card[size];
        }
    };
}
