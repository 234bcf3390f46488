package unnamed;

/**
 * The home banner fragment that hosts a carousel (ProductSliderAdapter): told when the carousel
 * put something in the bag, so the shell's bag badge is refreshed.
 */
public interface SliderListener {
    void onSliderAction();
}
