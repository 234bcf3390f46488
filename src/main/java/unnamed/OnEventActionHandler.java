/*
 * Runs the actions listed under an event payload's onEventAction object, then passes that object's
 * campaign id to an action executor and a campaign tracker. hasActions is the lighter check that
 * the payload carries an actions key, and handleEvent does the full parse and run.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OnEventActionHandler extends BaseEventAction {

    public final ActionFactory actionFactory;
    public final Tracker tracker;
    public final Analytics repository;
    public final Dispatcher dispatcher;
    public final Environment environment;

    public OnEventActionHandler(ActionFactory actionFactory, Tracker tracker, Analytics repository, Dispatcher dispatcher, Environment environment) {
        super();
        this.actionFactory = actionFactory;
        this.tracker = tracker;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.environment = environment;
    }

    @Override
    public void handleEvent(EventPayload eventPayload) {
        try {
            JSONObject data = eventPayload.getData();

            JSONObject onEventAction = data.getJSONObject("onEventAction");

            String campaignId = onEventAction.getString("campaignId");
            JSONArray actions = onEventAction.getJSONArray("actions");

            int length = actions.length();
            ArrayList<JSONObject> actionObjects = new ArrayList<>(length);
            // Every entry must be a JSON object; a non-object entry throws before any action has
            // run.
            for (int i = 0; i < length; i++) {
                actionObjects.add(actions.getJSONObject(i));
            }

            ArrayList<Runnable> runnables = new ArrayList<>(CollectionUtils.sizeOrDefault(actionObjects));
            for (JSONObject action : actionObjects) {
                runnables.add(actionFactory.create(action, null));
            }

            // Actions run in array order, and entries for which the factory returned null are
            // skipped.
            for (Runnable r : runnables) {
                if (r != null) {
                    r.run();
                }
            }

            // Runs after all actions, even when the array was empty.
            new ActionExecutor(environment, tracker, dispatcher).process(campaignId, null, null);

            new CampaignTracker(environment, repository).process(campaignId, null, null);
        } catch (JSONException e) {
            // A missing or wrongly typed key ends handling here; actions that already ran are not
            // undone, and the campaign steps are skipped.
            LogTag tag = Logs.instance;
            Logger.error(new ErrorWrapper(e));
        }
    }

    @Override
    public boolean hasActions(EventPayload eventPayload) {
        JSONObject data = null;
        try {
            data = eventPayload.getData();
            JSONObject onEventAction = null;
            if (data != null) {
                onEventAction = data.getJSONObject("onEventAction");
            }
            // getJSONObject throws instead of returning null for a missing key, so a payload
            // without onEventAction returns false through the catch.
            if (onEventAction != null) {
                return onEventAction.has("actions");
            }
            return false;
        } catch (JSONException e) {
            return false;
        }
    }
}
