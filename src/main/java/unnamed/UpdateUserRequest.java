package unnamed;

/**
 * Body of the profile update (updateUserSecurity / updateUser, sent as JSON made by Gson) from
 * UpdateProfileLoginActivity and the profile editor. The keys are those of the account
 * (UserSession); stateId is the state catalogue's id.
 */
public class UpdateUserRequest {
    String id;
    String firstName;
    String lastName;
    String email;
    String phone;
    String homePhone;
    /** "yyyy-MM-dd". */
    String birthDate;
    String stateId;

    public final void setId(String id) {
        this.id = id;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public final void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public final void setStateId(String stateId) {
        this.stateId = stateId;
    }

    /**
     * The forms show phone numbers without the country prefix (they strip "+52" when filling the
     * field); the account keeps it, so it is put back here before sending.
     */
    public final void applyDefaults() {
        phone = withCountryPrefix(phone);
        homePhone = withCountryPrefix(homePhone);
    }

    private static String withCountryPrefix(String number) {
        if (number == null || number.isEmpty() || number.startsWith("+")) {
            return number;
        }
        return "+52" + number;
    }
}
