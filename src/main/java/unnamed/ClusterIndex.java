package unnamed;

import java.util.LinkedHashMap;

/**
 * A product's searchable clusters (ProductModel.searchableClusters): cluster id to cluster name,
 * the same shape as productClusters and clusterHighlights. No code reads it yet; as a map it keeps
 * every key of the reply, in reply order. Serializable through LinkedHashMap, as ProductModel
 * needs.
 */
public class ClusterIndex extends LinkedHashMap<String, String> {
    private static final long serialVersionUID = 1L;
}
