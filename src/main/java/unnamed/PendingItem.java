package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One size guide of the store's catalogue (CatalogueResponse.getSizeGuides(), kept in
 * SessionManager.sizeGuides): the guide id that getSizes asks for, and the category, genre and line
 * of the products it fits. The product screen's size guide button picks the entry matching its
 * product.
 */
public class PendingItem implements Serializable {
    public String id;
    @SerializedName(value = "category", alternate = {"categoria"})
    public String category;
    @SerializedName(value = "genre", alternate = {"genero"})
    public String genre;
    @SerializedName(value = "line", alternate = {"linea"})
    public String line;
}
