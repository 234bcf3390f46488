package unnamed;

/**
 * A screen that hosts product cards of ProductSliderAdapter2 (the bag's "complete your look"
 * list): the adapter takes its host under this type (its ItemListenerType). The cards call the
 * host through ProductClickListener; this type adds nothing to it.
 */
public interface ItemListener extends ItemListenerType {
}
