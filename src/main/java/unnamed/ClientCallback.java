package unnamed;

/**
 * The callback of the app that the biometric prompt tells of the outcome
 * (EventViewModel.clientCallback). EventViewModel only holds it, so its use shows no member.
 */
public interface ClientCallback {
}
