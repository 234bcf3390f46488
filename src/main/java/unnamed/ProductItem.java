package unnamed;

import java.io.Serializable;

/**
 * Field values are read from the snake_case or lower-case names, or from the listed alternates.
 */
public class ProductItem implements Serializable {
   @JsonField(
      alternate = {"Quantity"},
      value = "quantity"
   )
   String quantity;
   @JsonField(
      alternate = {"UnitAmount", "unitAmount"},
      value = "unit_amount"
   )
   MoneyAmount unitAmount;
   @JsonField(
      alternate = {"Category"},
      value = "category"
   )
   String category;
   @JsonField(
      alternate = {"Description"},
      value = "description"
   )
   String description;
   @JsonField(
      alternate = {"Name"},
      value = "name"
   )
   String name;
   @JsonField(
      alternate = {"Sku"},
      value = "sku"
   )
   String sku;

   public ProductItem(String quantity, MoneyAmount unitAmount, String description, String name, String sku) {
      this.quantity = quantity;
      this.unitAmount = unitAmount;
      // Category is always PHYSICAL_GOODS, whatever the caller passes.
      this.category = "PHYSICAL_GOODS";
      this.description = description;
      this.name = name;
      this.sku = sku;
   }
}
