package unnamed;

/**
 * The host of the bank-offer banner's list (SliderBannerBankFragment): an offer's terms link
 * asks it to show the terms and conditions.
 */
public interface ItemController {
    void onTermsClicked();
}
