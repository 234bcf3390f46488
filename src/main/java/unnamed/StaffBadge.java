package unnamed;

/**
 * A badge in the order form's staff data; the delivery step looks for "Empleado" in its name.
 */
public class StaffBadge {
    String name;

    public final String getName() {
        return this.name;
    }
}
