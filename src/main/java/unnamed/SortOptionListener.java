package unnamed;

/**
 * Marks the sort dialog as the host of its option list (FragmentHolder kind 8); the row taps are
 * handled by ClickHandler case 21, which reads the dialog's fields.
 */
public interface SortOptionListener {
}
