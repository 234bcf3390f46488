package unnamed;

/**
 * One row of the sort dialog (SortByDialogFragment): the label shown, the sort key sent as O= in
 * the product search, and whether it is the chosen one.
 */
public final class SortOption {
    private String title;
    private String value;
    private boolean selected;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
