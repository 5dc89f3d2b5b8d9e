/*
 * Immutable string record of one offer, kept as the caller gives it; OffersAdapter shows every
 * field except promoId, unformatted.
 */
package model;

/** One promo code of the restaurant. */
public class OfferItem {
    public final String promoId, promoCode, discount, discountMessage, promoType;

    public OfferItem(String promoId, String promoCode, String discount, String discountMessage, String promoType) {
        this.promoId = promoId;
        this.promoCode = promoCode;
        this.discount = discount;
        this.discountMessage = discountMessage;
        this.promoType = promoType;
    }
}
