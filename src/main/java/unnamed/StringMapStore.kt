/*
 * Internal StoreBase specialised to maps from String keys to non-null values.
 */
package unnamed

internal class StringMapStore : StoreBase<Map<String, Any>>()
