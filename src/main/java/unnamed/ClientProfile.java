package unnamed;

/**
 * The buyer's contact data on an order form. BagActivity sends it with
 * VtexStoreService.setClientProfileData, and the checkout summary reads it back from the cart.
 */
public class ClientProfile {
    String firstName;
    String lastName;
    String email;
    String phone;

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }
}
