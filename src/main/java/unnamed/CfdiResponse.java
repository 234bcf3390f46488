/*
 * Holds a response whose data carries two lists of text-and-value options. Gson reads each field
 * from either a lowercase or a capitalized key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CfdiResponse extends BaseResponse implements Serializable {
   /**
    * Stays null when the JSON has neither a data key nor a Data key.
    */
   @SerializedName(
      alternate = {"Data"},
      value = "data"
   )
   CfdiResponse.CfdiData data;

   public final CfdiResponse.CfdiData getData() {
      return this.data;
   }

   /**
    * Each list stays null when its key is missing, and the getters return the stored lists as they
    * are.
    */
   public static class CfdiData implements Serializable {
      @SerializedName(
         alternate = {"UsoCfdi"},
         value = "usoCfdi"
      )
      List<CfdiResponse.CfdiOption> usoCfdi;
      @SerializedName(
         alternate = {"RegimenFiscal"},
         value = "regimenFiscal"
      )
      List<CfdiResponse.CfdiOption> regimenFiscal;

      public final List getRegimenFiscal() {
         return this.regimenFiscal;
      }

      public final List getUsoCfdi() {
         return this.usoCfdi;
      }
   }

   /**
    * A pair of display text and value strings, either of which stays null when its key is absent.
    */
   public static class CfdiOption implements Serializable {
      @SerializedName(
         alternate = {"Text"},
         value = "text"
      )
      String text;
      @SerializedName(
         alternate = {"Value"},
         value = "value"
      )
      String value;

      public final String getText() {
         return this.text;
      }

      public final String getValue() {
         return this.value;
      }
   }
}
