package unnamed;

/**
 * The log targets of one event source, one per level and, for levels 2 and 5, per kind (severe,
 * standard, raw); fallbackLog takes levels 3 and unknown ones. initialized is set once every target
 * is in place.
 */
public final class LogHub {

    public ConnectionSpecSelector levelOneLog;
    public ConnectionSpecSelector levelTwoSevereLog;
    public ConnectionSpecSelector levelTwoStandardLog;
    public ConnectionSpecSelector levelTwoRawLog;
    public ConnectionSpecSelector levelFourLog;
    public ConnectionSpecSelector levelFiveSevereLog;
    public ConnectionSpecSelector levelFiveStandardLog;
    public ConnectionSpecSelector levelFiveRawLog;
    public ConnectionSpecSelector fallbackLog;
    public boolean initialized;
}
