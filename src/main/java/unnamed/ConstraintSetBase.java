package unnamed;

/**
 * Keeps the last Result it was given, and whether one arrived yet.
 */
public class ConstraintSetBase {

    public Result result;
    public boolean resolved;

    public void setResult(Result result) {
        this.result = result;
        this.resolved = true;
    }
}
