package unnamed;

/**
 * Body holding just an email: checkUserExists asks whether an account has it, and
 * getWishlistByEmail looks up that account's wishlists.
 */
public class UserCheckRequest {
    String email;

    public UserCheckRequest(String email) {
        this.email = email;
    }
}
