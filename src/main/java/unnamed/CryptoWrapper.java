package unnamed;

/**
 * The crypto object that a biometric authentication unlocks (EventViewModel.cryptoWrapper).
 * EventViewModel only holds it, so its use shows no member.
 */
public interface CryptoWrapper {
}
