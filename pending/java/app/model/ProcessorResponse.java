package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.PayloadCodec;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/**
 * Object that captures the full gateway response.
 * 
 */
public class ProcessorResponse implements Parcelable {

    /**
     * Information on the AVS result.
     */
    protected AvsResult avsResult;

    /**
     * Information on the CV result.
     */
    protected CategoryDaoImpl cvResult;

    /**
     * Date and time the Gateway processed this transaction.
     */
    protected Calendar processedAt;

    /**
     * Remaining balance on a prepaid/gift card.
     */
    protected Long remainingBalance;

    /**
     * The approved amount for gift card transaction.
     */
    protected Long approvedAmount;

    /**
     * Map of EMV tags that were actually used for this request.
     */
    protected Map<String, String> emvTags;

    /**
     * ID of the Gateway.
     */
    protected PaymentProcessor processor;

    /**
     * ID of the Acquirer.
     */
    protected PaymentProcessor acquirer;

    /**
     * Status of a transaction.
     */
    protected OutcomeStatus status;

    /**
     * Provider verification object.
     */
    protected OrderTag providerVerification;

    /**
     * Operation specific status code returned by the Gateway.
     */
    protected String statusCode;

    /**
     * Operation specific status message returned by the Gateway.
     */
    protected String statusMessage;

    /**
     * Id of this transaction on the Gateway system.
     */
    protected String transactionId;

    /**
     * Approval or denial code from the issuer.
     */
    protected String approvalCode;

    /**
     * Id of the Batch in which this transaction will be settled, if that information is provided by the Gateway.
     */
    protected String batchId;

    /**
     * Retrieval reference number.
     */
    protected String retrievalRefNum;

    /**
     * Tokenized PAN.
     */
    protected String cardToken;

    /**
     * Actual CV result.
     */
    protected String cvActualResult;

    /**
     * Response code returned by the host during debit card transactions.
     */
    protected String debitResponseCode;

    /**
     * MAC returned by payment adapters in the Interac flow.
     */
    protected String interacMac;

    /**
     * PIN session key.
     */
    protected String pinSessionKey;

    /**
     * Host/processor batch auto close status flag returned by the host during debit card transactions.
     */
    protected String batchAutoClosedByHost;

    /**
     * The identifier of the Adapter for this transaction.
     */
    protected String adapterId;

    /**
     * The variant such as payment-only or authorize-only etc.
     */
    protected String adapterVariant;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are flattened.
        return 0;
    }

    /**
     * Only emvTags is masked, printing "null" or "***masked***". Every other field is appended as
     * stored or through its own toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ProcessorResponse [");
        // A new SimpleDateFormat is built on each call because the class is not thread-safe. The
        // pattern uses a 12-hour clock, so 14:05 prints as 02:05 PM.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        builder.append("avsResult=").append(avsResult);
        builder.append(", ").append("cvResult=").append(cvResult);
        // processedAt is shown in the device's default time zone, not the Calendar's own, because
        // getTime() keeps only the instant.
        builder.append(", ").append("processedAt=").append(processedAt == null ? "null" : sdf.format(processedAt.getTime()));
        builder.append(", ").append("remainingBalance=").append(remainingBalance);
        builder.append(", ").append("approvedAmount=").append(approvedAmount);
        builder.append(", ").append("emvTags=").append(emvTags == null ? "null" : "***masked***");
        // processor and acquirer share the PaymentProcessor type, and that enum's category
        // separates acquirers from gateways.
        builder.append(", ").append("processor=").append(processor);
        builder.append(", ").append("acquirer=").append(acquirer);
        builder.append(", ").append("status=").append(status);
        builder.append(", ").append("providerVerification=").append(providerVerification);
        builder.append(", ").append("statusCode=").append(statusCode);
        builder.append(", ").append("statusMessage=").append(statusMessage);
        builder.append(", ").append("transactionId=").append(transactionId);
        builder.append(", ").append("approvalCode=").append(approvalCode);
        builder.append(", ").append("batchId=").append(batchId);
        builder.append(", ").append("retrievalRefNum=").append(retrievalRefNum);
        builder.append(", ").append("cardToken=").append(cardToken);
        builder.append(", ").append("cvActualResult=").append(cvActualResult);
        builder.append(", ").append("debitResponseCode=").append(debitResponseCode);
        builder.append(", ").append("interacMac=").append(interacMac);
        builder.append(", ").append("pinSessionKey=").append(pinSessionKey);
        builder.append(", ").append("batchAutoClosedByHost=").append(batchAutoClosedByHost);
        builder.append(", ").append("adapterId=").append(adapterId);
        builder.append(", ").append("adapterVariant=").append(adapterVariant);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Layout: an int with the compressed length, then the byte array, which Parcel prefixes with
     * its own length. createFromParcel reads the int first to size its buffer.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        long startTime = System.currentTimeMillis();
        try {
            String json = PayloadCodec.getGson().s(this);
            byte[] compressedBytes = PayloadCodec.compress(json);
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);

            // size is in characters of the string, while compressedSize is in bytes.
            Log.d("ProcessorResponse", " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                + " size:" + json.length() + " compressedSize:" + compressedBytes.length);

        } catch (IOException e) {
            // Only IOException is handled, and then neither the length nor the bytes reach the
            // parcel.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ProcessorResponse> CREATOR = new Parcelable.Creator<ProcessorResponse>() {

        @Override
        public ProcessorResponse createFromParcel(Parcel parcel) {
            long startTime = System.currentTimeMillis();
            // These reads are outside the try. readByteArray throws if its stored length differs
            // from the buffer, and a negative int fails the allocation; both errors reach the
            // caller.
            int compressedBytesLength = parcel.readInt();
            byte[] payload = new byte[compressedBytesLength];
            parcel.readByteArray(payload);
            try {
                String json = PayloadCodec.decompress(payload);
                Log.d("ProcessorResponse", " MEASURE_TIME Received bytes " + compressedBytesLength
                    + " json size:" + json.length());
                ProcessorResponse processorResponse = PayloadCodec.getGson().h(json, ProcessorResponse.class);
                Log.d("ProcessorResponse", " Gson Json string size:" + json.length());
                Log.d("ProcessorResponse",
                    " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return processorResponse;
            } catch (Exception e) {
                // Errors from decompress or h are printed, and the method returns null.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public ProcessorResponse[] newArray(int size) {
            // Parcelable.Creator needs this for typed arrays, and the slots start as null.
            return new ProcessorResponse[size];
        }
    };
}
