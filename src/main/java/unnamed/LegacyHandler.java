/*
 * Deprecated marker interface that adds nothing to BaseHandler.
 */
package unnamed;

@Deprecated
public interface LegacyHandler extends BaseHandler {}
