package com.zenrolix.urbanactive.cityone.ui.promo;

/**
 * Interface for listening to the user's interaction to the promotion item.
 */
public interface PromoItemActionListener {

  /**
   * When the user clicks a promotion item.
   *
   * @param item The clicked promotion item.
   */
  void onPromoCodeItemClicked(PromoCodeItem item);

  /**
   * When the user clicks the apply button of a promotion item.
   *
   * @param item The selected promotion item.
   */
  void onPromoCodeItemApplyClicked(PromoCodeItem item);

  /**
   * When the user enters a promotion code onto the input field.
   *
   * @param input The promotion code.
   */
  void onPromoCodeEntered(String input);

  /**
   * When the user clicks the referral invite.
   */
  void onReferralInviteClicked();
}
