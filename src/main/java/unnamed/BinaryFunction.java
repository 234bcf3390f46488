package unnamed;

/**
 * A function of two arguments as a suspending lambda of one parameter implements it: the value
 * and the completion (ListCollectCoroutine).
 */
public interface BinaryFunction {

    Object invoke(Object value, Object completion);
}
