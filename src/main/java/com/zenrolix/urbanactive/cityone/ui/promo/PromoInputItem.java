package com.zenrolix.urbanactive.cityone.ui.promo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The promo code input row; it keeps the code typed so far.
 */
public class PromoInputItem extends PromoAdapterItem implements Parcelable {

  private String input;

  public PromoInputItem() {
    super();
  }

  public String getInput() {
    return input;
  }

  public void setInput(String input) {
    this.input = input;
  }

  /**
   * The input is written after the superclass fields; the Parcel constructor reads it back in the
   * same order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.input);
  }

  protected PromoInputItem(Parcel in) {
    super(in);
    this.input = in.readString();
  }

  public static final Creator<PromoInputItem> CREATOR = new Creator<PromoInputItem>() {
    @Override public PromoInputItem createFromParcel(Parcel source) {
      return new PromoInputItem(source);
    }

    @Override public PromoInputItem[] newArray(int size) {
      return new PromoInputItem[size];
    }
  };
}
