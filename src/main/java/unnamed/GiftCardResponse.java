package unnamed;

/**
 * One gift card of the VtexStoreService.searchGiftCards reply, as DispatchAdapter kind 5 reads
 * it: the card's code and the balance left on it, in currency units (20.00, not 2000).
 */
public final class GiftCardResponse {
    public String cardCode;
    public Double balance;
}
