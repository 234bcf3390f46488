/*
 * Empty module-internal interface with no members, usable only as a type.
 */
package unnamed

internal interface InternalMarker {

}
