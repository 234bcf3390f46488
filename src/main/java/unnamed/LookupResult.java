package unnamed;

/**
 * What a StringLookup finds for a key. Nothing implements StringLookup, so the use shows no
 * member of it.
 */
public interface LookupResult {
}
