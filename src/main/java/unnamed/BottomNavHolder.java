package unnamed;

/**
 * A bottom bar's selection state: the selected item and its two listeners (a tap on the selected
 * item goes to reselectListener, any other to selectListener). ObfuscatedHolder's menu role routes
 * the menu's selections through it.
 */
public class BottomNavHolder {

    public int selectedItemId;
    public ItemSelectListener selectListener;
    public ReselectListener reselectListener;

    public int getSelectedItemId() {
        return selectedItemId;
    }

    /** Told when the already selected item is tapped again. */
    public interface ReselectListener {
        void onReselected();
    }
}
