package unnamed;

/**
 * Told when the biometric prompt's negative button is pressed (EventViewModel.buttonListener).
 * EventViewModel only holds it, so its use shows no member.
 */
public interface ButtonListener {
}
