package unnamed;

/**
 * Gives the biometric prompt its platform callbacks (EventViewModel.callbackProvider).
 * EventViewModel only holds it, so its use shows no member.
 */
public interface CallbackProvider {
}
