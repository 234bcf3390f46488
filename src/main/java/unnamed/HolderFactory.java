package unnamed;

/**
 * Makes holders for a container (MultiTypeHandler ignores the container and binds each new holder
 * to itself).
 */
public interface HolderFactory {

    ViewHolderResult createViewHolder(HolderParent container);
}
