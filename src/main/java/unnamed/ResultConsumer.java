package unnamed;

/**
 * Takes a finished Result (ObfuscatedHolder passes it on to the ConstraintSetBase it holds).
 */
public interface ResultConsumer {

    void setResult(Result result);
}
