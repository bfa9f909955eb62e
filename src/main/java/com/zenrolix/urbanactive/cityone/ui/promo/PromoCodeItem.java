/*
 * Wraps a Promo in a list item that tracks UI state: applied, selected, apply button enabled and
 * expanded. The id comes from the promo when one is present and otherwise falls back to the
 * inherited UUID. getExpirationDaysStr turns the promo's remaining days into a display label.
 * Parceling writes the base fields, then the promo, then the four flags as bytes, and the Parcel
 * constructor reads them back in that exact order.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.models.Promo;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import java.util.Comparator;

public class PromoCodeItem extends PromoAdapterItem implements Parcelable {

  /**
   * Compare promotions by EXP date.
   */
  static final Comparator<PromoCodeItem> EXP_COMPARATOR =
      (i1, i2) -> i1.promo.getEndDate().compareTo(i2.promo.getEndDate());

  /**
   * Null for items built with the no-arg constructor. getExpirationDaysStr and EXP_COMPARATOR,
   * which orders items by ascending promo end date, dereference it unchecked.
   */
  private Promo promo;

  private boolean isApplied;
  private boolean isSelected;
  private boolean enableApplyButton;
  private boolean expanded;

  public PromoCodeItem() {
    super();
  }

  PromoCodeItem(Promo promo) {
    this();
    this.promo = promo;
  }

  PromoCodeItem(Promo promo, boolean isApplied, boolean enableApplyButton) {
    this(promo);
    this.isApplied = isApplied;
    this.enableApplyButton = enableApplyButton;
  }

  public boolean isApplied() {
    return isApplied;
  }

  public void setApplied(boolean applied) {
    isApplied = applied;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public boolean isEnableApplyButton() {
    return enableApplyButton;
  }

  public void setSelected(boolean isSelected) {
    this.isSelected = isSelected;
  }

  public Promo getPromo() {
    return promo;
  }

  /**
   * Items wrapping the same promo id report equal ids. Without a promo, the random UUID keeps the
   * id unique.
   */
  @Override public String getId() {
    return promo != null ? promo.getId() : super.getId();
  }

  boolean isExpanded() {
    return expanded;
  }

  void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  void setEnableApplyButton(boolean valid) {
    this.enableApplyButton = valid;
  }

  public String getExpirationDaysStr() {

    DataProviderApplication app = DataProviderApplication.getInstance();

    int expDays = promo.getExpirationDays();

    // For example, 0 returns the Today string. 3 passes 3 both as the plural quantity and as the
    // format argument. -1 returns the literal "Expired" rather than a resource string.
    if (expDays == 0) {
      return app.getString(R.string.kToday);
    } else if (expDays > 0) {
      return app.getResources().getQuantityString(R.plurals.kExpiresDayPlural, expDays, expDays);
    } else {
      return "Expired";
    }
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(this.promo, flags);
    // Each boolean is one byte, 1 for true and 0 for false. The reader treats any nonzero byte as
    // true.
    dest.writeByte(this.isApplied ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    dest.writeByte(this.enableApplyButton ? (byte) 1 : (byte) 0);
    dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
  }

  protected PromoCodeItem(Parcel in) {
    super(in);
    // Uses Promo's class loader so the nested Parcelable can be resolved. This read must stay
    // between super(in) and the flag bytes.
    this.promo = in.readParcelable(Promo.class.getClassLoader());
    this.isApplied = in.readByte() != 0;
    this.isSelected = in.readByte() != 0;
    this.enableApplyButton = in.readByte() != 0;
    this.expanded = in.readByte() != 0;
  }

  public static final Creator<PromoCodeItem> CREATOR = new Creator<PromoCodeItem>() {
    @Override public PromoCodeItem createFromParcel(Parcel source) {
      return new PromoCodeItem(source);
    }

    @Override public PromoCodeItem[] newArray(int size) {
      return new PromoCodeItem[size];
    }
  };
}
