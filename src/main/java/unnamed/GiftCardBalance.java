package unnamed;

/**
 * The balance of one gift card as the payment service returns it: the card's code and the amount
 * left on it.
 */
public final class GiftCardBalance {
    public String cardCode;
    public Double balance;
}
