package unnamed;

/**
 * Owner of a colour list: told which position was tapped (ClickHandler's case 13).
 */
public interface ColorSelector {

    void selectPosition(int position);
}
