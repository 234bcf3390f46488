package unnamed;

/**
 * Marks an object that carries out view effects for a view it holds, such as showing or hiding
 * the keyboard (see ControllerBridge and HandlerBridge).
 */
public interface ViewEffectHost {
}
