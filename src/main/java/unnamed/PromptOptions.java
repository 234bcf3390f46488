package unnamed;

/**
 * What the biometric prompt shows and allows (EventViewModel.promptOptions). EventViewModel only
 * holds it, so its use shows no member.
 */
public interface PromptOptions {
}
