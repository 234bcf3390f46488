package unnamed;

/**
 * Reply of getChangePasswordModal: whether to prompt the signed-in user to update the password,
 * and the prompt's content (HomeFragment's update-password dialog, tag "getUpdatePassword").
 * Any key may be absent; shouldShow is then false and content null.
 */
public class ChangePasswordModalResponse {
    public boolean shouldShow;
    public ChangePasswordModalResponse.Content content;

    /**
     * The dialog's texts and its header image.
     */
    public static class Content {
        public String title;
        public String description;
        public ChangePasswordModalResponse.Image image;
    }

    public static class Image {
        public String url;
    }
}
