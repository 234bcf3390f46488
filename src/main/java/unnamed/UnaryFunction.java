package unnamed;

/**
 * A function of one argument as a suspending lambda without parameters implements it: the
 * argument is the completion (ItemCoroutine).
 */
public interface UnaryFunction {

    Object invoke(Object completion);
}
