package unnamed;

/**
 * Ties an option list to what shows the chosen value: a tapped option (ClickHandler's case 22)
 * hands its value to presenter.bind.
 */
public final class PresenterHolder {

    /** Shows a chosen value. */
    public interface Presenter {
        void bind(Object value);
    }

    public final Presenter presenter;

    public PresenterHolder(Presenter presenter) {
        this.presenter = presenter;
    }
}
