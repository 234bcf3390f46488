/*
 * Declares an empty package-private marker interface with no members.
 */
package unnamed;

interface PackageMarker {
}
