/*
 * Declares a package-private annotation type with no elements, itself marked RetainedApi.
 */
package unnamed;

@RetainedApi
@interface MarkerAnnotation {
}
