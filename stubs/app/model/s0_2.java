// Stand-in for the payment-terminal SDK's Transaction (co.poynt.api.model.Transaction, not served
// by the registry): j() is its funding source, whose j() is the card, whose j() is the card type.
// FundingSource and Card stand in for the SDK classes of those names, which the code reaches only
// through j(). All three travel in the payment's parcel.
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class s0_2 implements Parcelable {
  private final FundingSource fundingSource;

  public s0_2(FundingSource fundingSource) { this.fundingSource = fundingSource; }

  public FundingSource j() { return fundingSource; }

  @Override public int describeContents() { return 0; }

  @Override public void writeToParcel(Parcel parcel, int flags) { parcel.writeParcelable(fundingSource, flags); }

  public static final Creator<s0_2> CREATOR = new Creator<s0_2>() {
    @Override public s0_2 createFromParcel(Parcel parcel) {
      return new s0_2(parcel.readParcelable(FundingSource.class.getClassLoader()));
    }

    @Override public s0_2[] newArray(int size) { return new s0_2[size]; }
  };

  public static class FundingSource implements Parcelable {
    private final Card card;

    public FundingSource(Card card) { this.card = card; }

    public Card j() { return card; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel parcel, int flags) { parcel.writeParcelable(card, flags); }

    public static final Creator<FundingSource> CREATOR = new Creator<FundingSource>() {
      @Override public FundingSource createFromParcel(Parcel parcel) {
        return new FundingSource(parcel.readParcelable(Card.class.getClassLoader()));
      }

      @Override public FundingSource[] newArray(int size) { return new FundingSource[size]; }
    };
  }

  public static class Card implements Parcelable {
    private final l_2 type;

    public Card(l_2 type) { this.type = type; }

    public l_2 j() { return type; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel parcel, int flags) { parcel.writeString(type == null ? null : type.name()); }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
      @Override public Card createFromParcel(Parcel parcel) {
        String type = parcel.readString();
        return new Card(type == null ? null : l_2.valueOf(type));
      }

      @Override public Card[] newArray(int size) { return new Card[size]; }
    };
  }
}
