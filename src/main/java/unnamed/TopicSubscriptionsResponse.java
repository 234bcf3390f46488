package unnamed;

/**
 * Reply of getAndroidTopicSubscriptions. Nothing in the source calls it or reads it yet.
 */
public class TopicSubscriptionsResponse {
}
