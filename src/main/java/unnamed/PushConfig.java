package unnamed;

/**
 * How the push messages are shown: the notification channel they are posted on (the
 * default_notification_channel_id setting). PushTokenManager only checks that it is there.
 */
public final class PushConfig {

    public final String channelId;

    public PushConfig(String channelId) {
        this.channelId = channelId;
    }
}
