package unnamed;

/**
 * One registered conversion: values of fromClass can be turned into toClass
 * (MultiTypeHandler.findAssignableClasses walks a list of these).
 */
public final class AssignablePair {

    public final Class fromClass;
    public final Class toClass;

    public AssignablePair(Class fromClass, Class toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
