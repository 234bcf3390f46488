package unnamed;

/**
 * The screens' shared helper for progress indicators, input and formatting (BaseActivity.appState).
 */
public final class InputValidator {
}
