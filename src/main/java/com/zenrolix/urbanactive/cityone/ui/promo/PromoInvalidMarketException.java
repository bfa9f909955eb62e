/*
 * Market-specific PromoInvalidException built from an item, so getPromoCode returns null.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

class PromoInvalidMarketException extends PromoInvalidException {
  PromoInvalidMarketException(PromoCodeItem promoCodeItem) {
    super(promoCodeItem);
  }
}
