package unnamed;

/**
 * One entry of the profile menu (PerfilFragment): the label shown and the value that tells
 * PerfilFragment.updateProfile which screen to open.
 */
public class ProfileItem {

    public final String title;
    public final int value;

    public ProfileItem(String title, int value) {
        this.title = title;
        this.value = value;
    }
}
