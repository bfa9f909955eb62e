/*
 * Unchecked exception that carries either the invalid promo code text or the invalid
 * PromoCodeItem. Each constructor sets only one of them, so the other getter returns null.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

class PromoInvalidException extends RuntimeException {

  private PromoCodeItem promoCodeItem;
  private String promoCode;

  PromoInvalidException(String promoCode) {
    this.promoCode = promoCode;
  }

  PromoInvalidException(PromoCodeItem promoCodeItem) {
    this.promoCodeItem = promoCodeItem;
  }

  PromoCodeItem getPromoCodeItem() {
    return promoCodeItem;
  }

  String getPromoCode() {
    return promoCode;
  }
}
