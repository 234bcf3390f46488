/*
 * Names two schema tables as enum constants with no extra state.
 */
package unnamed;

public enum SchemaTable {
   FEATURE_COMBINATION_TABLE,
   CAPTURE_SESSION_TABLES;
}
