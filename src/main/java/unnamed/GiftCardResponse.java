package unnamed;

/**
 * One element of the VtexStoreService.searchGiftCards reply. No code in the app reads it yet, so
 * no fields are mapped.
 */
public class GiftCardResponse {
}
