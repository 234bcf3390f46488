/*
 * Holds one product line for JSON, and each field is read under either a lowercase or a
 * capitalized key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductItem implements Serializable {
   @SerializedName(
      alternate = {"Quantity"},
      value = "quantity"
   )
   String quantity;
   /**
    * The unit amount accepts three key spellings when read, but Gson writes it as unit_amount.
    */
   @SerializedName(
      alternate = {"UnitAmount", "unitAmount"},
      value = "unit_amount"
   )
   MoneyAmount unitAmount;
   @SerializedName(
      alternate = {"Category"},
      value = "category"
   )
   String category;
   @SerializedName(
      alternate = {"Description"},
      value = "description"
   )
   String description;
   @SerializedName(
      alternate = {"Name"},
      value = "name"
   )
   String name;
   @SerializedName(
      alternate = {"Sku"},
      value = "sku"
   )
   String sku;

   /**
    * Category is not a parameter, so every instance built here gets PHYSICAL_GOODS; the other five
    * fields are stored as given.
    */
   public ProductItem(String quantity, MoneyAmount unitAmount, String description, String name, String sku) {
      this.quantity = quantity;
      this.unitAmount = unitAmount;
      this.category = "PHYSICAL_GOODS";
      this.description = description;
      this.name = name;
      this.sku = sku;
   }
}
