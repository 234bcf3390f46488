package unnamed;

/**
 * One contact topic: name is shown in the dropdown and becomes the ticket subject, value is sent
 * in the ticket's topic custom field.
 */
public class ZenDeskTopic {
    String name;
    String value;

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}
