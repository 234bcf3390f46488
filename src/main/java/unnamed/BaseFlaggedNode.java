/*
 * Abstract node base class that passes a null argument and zero to AbstractNode.
 */
package unnamed;

public abstract class BaseFlaggedNode extends AbstractNode implements NodeContract {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseFlaggedNode() {
        super(null, 0);
    }
}
