package unnamed;

/**
 * Gives the biometric prompt the signals that cancel an authentication
 * (EventViewModel.signalProvider). EventViewModel only holds it, so its use shows no member.
 */
public interface SignalProvider {
}
