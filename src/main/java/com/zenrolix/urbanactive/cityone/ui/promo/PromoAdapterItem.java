/*
 * Base item for the promo list. Each instance gets a random UUID at construction, which serves as
 * its id. It also holds an optional error string whose presence marks the item as having an error.
 * Parceling writes the uuid and then the error string, and subclasses extend this by calling super
 * first.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

/**
 * Superclass for promo adapter items.
 */
public class PromoAdapterItem implements Parcelable {

  private UUID uuid;

  private String errorStr;

  public PromoAdapterItem() {
    // A fresh random UUID per instance gives separately built items distinct ids.
    uuid = UUID.randomUUID();
  }

  public String getId() {
    return uuid.toString();
  }

  public String getErrorStr() {
    return errorStr;
  }

  /*package*/  void setErrorStr(String str) {
    errorStr = str;
  }

  /*package*/ boolean hasError() {
    // Only null means no error. An empty string still counts as an error.
    return errorStr != null;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(this.uuid);
    dest.writeString(this.errorStr);
  }

  /**
   * Reads in the same order writeToParcel wrote: uuid, then errorStr.
   */
  protected PromoAdapterItem(Parcel in) {
    this.uuid = (UUID) in.readSerializable();
    this.errorStr = in.readString();
  }

  public static final Creator<PromoAdapterItem> CREATOR = new Creator<PromoAdapterItem>() {
    @Override public PromoAdapterItem createFromParcel(Parcel source) {
      return new PromoAdapterItem(source);
    }

    @Override public PromoAdapterItem[] newArray(int size) {
      return new PromoAdapterItem[size];
    }
  };
}
