/*
 * Extends ResourceBase without adding any members of its own.
 */
package unnamed

interface ResourceHolder : ResourceBase {

}
