package unnamed;

/**
 * One custom field of a support ticket: the desk's field id and the value sent for it.
 */
public class ZendeskCustomField {

    Long id;
    String value;

    public ZendeskCustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    public final Long getId() {
        return id;
    }

    public final String getValue() {
        return value;
    }
}
