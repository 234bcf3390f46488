package unnamed;

/**
 * The kinds of consent the analytics keep, in the order their codes are written.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
