// Stand-in for the payment-terminal SDK's Payment (co.poynt.api.model.Payment, not served by the
// registry), the payment sent to the terminal app and read back from its result; the code also
// names it e1.a_2. n, l and m set the reference id, the amount in cents and the currency code; k()
// gives the transactions and j() the status.
package app.nexi;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.s0_2;
import e1.b_2;
import java.util.ArrayList;
import java.util.List;

public class NexiPayment implements Parcelable {
  private String referenceId;
  private Long amount;
  private String currency;
  private b_2 status;
  private List<s0_2> transactions = new ArrayList<>();

  public NexiPayment() {}

  public void n(String referenceId) { this.referenceId = referenceId; }

  public void l(Long amount) { this.amount = amount; }

  public void m(String currency) { this.currency = currency; }

  public List<s0_2> k() { return transactions; }

  public b_2 j() { return status; }

  @Override public int describeContents() { return 0; }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(referenceId);
    parcel.writeValue(amount);
    parcel.writeString(currency);
    parcel.writeString(status == null ? null : status.name());
    parcel.writeTypedList(transactions);
  }

  public static final Creator<NexiPayment> CREATOR = new Creator<NexiPayment>() {
    @Override public NexiPayment createFromParcel(Parcel parcel) {
      NexiPayment payment = new NexiPayment();
      payment.referenceId = parcel.readString();
      payment.amount = (Long) parcel.readValue(Long.class.getClassLoader());
      payment.currency = parcel.readString();
      String status = parcel.readString();
      payment.status = status == null ? null : b_2.valueOf(status);
      payment.transactions = parcel.createTypedArrayList(s0_2.CREATOR);
      return payment;
    }

    @Override public NexiPayment[] newArray(int size) { return new NexiPayment[size]; }
  };
}
