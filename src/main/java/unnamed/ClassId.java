/*
 * Identifies a class by its package and short name, both fixed at construction. Two ids are equal
 * only when both parts are equal.
 */
package unnamed;

import java.util.Objects;

/**
 * The reflection library's id of a top-level class: its package and its short name.
 */
public final class ClassId {

    private final FqName packageFqName;
    private final Name shortClassName;

    public ClassId(FqName packageFqName, Name shortClassName) {
        this.packageFqName = packageFqName;
        this.shortClassName = shortClassName;
    }

    public FqName getPackageFqName() {
        return packageFqName;
    }

    public Name getShortClassName() {
        return shortClassName;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClassId)) {
            return false;
        }
        ClassId id = (ClassId) other;
        return packageFqName.equals(id.packageFqName) && shortClassName.equals(id.shortClassName);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal ids hash alike and work as map
        // keys.
        return Objects.hash(packageFqName, shortClassName);
    }

    @Override
    public String toString() {
        // Joins the string forms of the two parts with a slash between them.
        return packageFqName + "/" + shortClassName;
    }
}
