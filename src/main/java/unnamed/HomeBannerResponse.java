/*
 * Holds a response whose data is a list of home banners, which Gson reads from either a data key
 * or a Data key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;

import java.io.Serializable;
import java.util.List;

public class HomeBannerResponse extends BaseResponse implements Serializable {
   @SerializedName(
      alternate = {"Data"},
      value = "data"
   )
   List<HomeBanner> data;

   public final List getData() {
      return this.data;
   }
}
