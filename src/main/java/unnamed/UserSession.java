package unnamed;

import java.io.Serializable;

/**
 * The signed-in user's account data, as the store's server returns it and as SessionManager
 * keeps it (saved as JSON under "userObject"). A null user in the session means nobody is signed
 * in.
 */
public class UserSession implements Serializable {
    /** The account record's own id; the wishlist, style quiz and profile update requests send it. */
    String id;
    /** The platform user id; addresses, push registration and the sign-in tasks use it. */
    String userId;
    String profileId;
    String documentId;
    String guid;
    String email;
    String firstName;
    String lastName;
    String phone;
    /**
     * The second phone number, read when phone is empty. Kept under "homePhone", the key the
     * profile update sends, since NewsletterActivity sends this whole object as that update.
     */
    String homePhone;
    /** Formatted "yyyy-MM-dd hh:mm:ss:SSS". */
    String birthDate;
    String gender;
    /** Compared with the ids of the state catalogue. */
    String stateCode;
    Boolean newsletterOptIn;
    Boolean marketingOptIn;
    /** Formatted "yyyy-MM-dd hh:mm:ss:SSS"; NewsletterActivity copies it into optInDate. */
    String timestamp;
    String optInDate;

    public final String getId() {
        return this.id;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getProfileId() {
        return this.profileId;
    }

    public final String getDocumentId() {
        return this.documentId;
    }

    public final String getGuid() {
        return this.guid;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getMobile() {
        return this.homePhone;
    }

    public final String getBirthDate() {
        return this.birthDate;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getStateCode() {
        return this.stateCode;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setNewsletterOptIn(Boolean newsletterOptIn) {
        this.newsletterOptIn = newsletterOptIn;
    }

    public final void setMarketingOptIn(Boolean marketingOptIn) {
        this.marketingOptIn = marketingOptIn;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public final void setOptInDate(String optInDate) {
        this.optInDate = optInDate;
    }
}
