package unnamed;

/**
 * Reply of the VtexStoreService help and legal page calls (getFaqHelp, getTermsHelp and the
 * like): an HTML page that HtmlTextFragment loads into its WebView.
 */
public class HtmlContentResponse {
    /**
     * Null when the reply has no data key.
     */
    HtmlContentResponse.Data data;

    public final HtmlContentResponse.Data getData() {
        return this.data;
    }

    public static class Data {
        String html;

        public final String getHtml() {
            return this.html;
        }
    }
}
