package com.cyvabex.app.Events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cyvabex.ck.R;
import com.google.gson.JsonObject;

import retrofit2.Response;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.AvailableEventsResponse;
import unnamed.EcommerceTracker;
import unnamed.MultiPurposeHolder;
import unnamed.NewsResponse;
import unnamed.SessionManager;

/**
 * The detail of one store event, from which the shopper reserves a place. NotificationsActivity
 * opens it over its list for a notice of type "Evento" (the notice's id is the event's). It shows
 * the notice and the places the store has left ("getAvailableEvents"); the button reserves one
 * through buyTicket, whose reply a MultiPurposeHolder handles: the store's message and back to the
 * list, or "No fue posible reservar en este momento.". errorLogger records the reservation
 * requests that failed, with the screen they failed on.
 */
public class EventDetailFragment extends Fragment implements ApiCallback {

    /** Records a failed action with the screen name, as the other screens' trackError does. */
    public static final class ErrorLogger {
        private final EcommerceTracker tracker;

        ErrorLogger(EcommerceTracker tracker) {
            this.tracker = tracker;
        }

        public void log(String action, String screen) {
            tracker.trackError(action, screen);
        }
    }

    private static final String ARG_NOTICE = "notice";

    public ErrorLogger errorLogger;
    public NewsResponse.Item notice;
    public TextView placesText;
    public Button reserveButton;

    public static EventDetailFragment newInstance(NewsResponse.Item notice) {
        EventDetailFragment fragment = new EventDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_NOTICE, notice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notice = (NewsResponse.Item) requireArguments().getSerializable(ARG_NOTICE);
        errorLogger = new ErrorLogger(new EcommerceTracker(requireContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_detail, container, false);
        ImageView image = view.findViewById(R.id.imgEvent);
        ((TextView) view.findViewById(R.id.txtEventTitle)).setText(notice.getTitle());
        ((TextView) view.findViewById(R.id.txtEventDate)).setText(notice.getDate());
        // The full text when there is one, else the list's summary (as a notice's detail shows it).
        ((TextView) view.findViewById(R.id.txtEventBody)).setText(notice.getBody() != null && !notice.getBody().isEmpty() ? notice.getBody() : notice.getSummary());
        if (notice.getImageUrl() != null && !notice.getImageUrl().isEmpty()) {
            image.setVisibility(View.VISIBLE);
            Glide.with(this).load(notice.getImageUrl()).into(image);
        }
        placesText = view.findViewById(R.id.txtEventPlaces);
        reserveButton = view.findViewById(R.id.btnReserve);
        reserveButton.setOnClickListener(v -> reserve());

        SessionManager session = SessionManager.getInstance();
        ApiCallUtil.enqueue(AppConfig.getInstance().service.getAvailableEvents(session.apiKey, session.token, "lightsoft", new JsonObject()),
                "mainAPI", "getAvailableEvents", this);
        return view;
    }

    /**
     * Asks the store for a place at this event for the signed-in shopper; a guest is asked to sign
     * in first (the place is kept under the shopper's e-mail).
     */
    public final void reserve() {
        SessionManager session = SessionManager.getInstance();
        if (session.user == null) {
            session.showLogin();
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("eventId", notice.getId());
        body.addProperty("email", session.user.getEmail());
        // The holder's reply role (error, failure, success) reads no kind; its target is this screen.
        ApiCallUtil.enqueue(AppConfig.getInstance().service.buyTicket(session.apiKey, session.token, "lightsoft", body),
                "mainAPI", "buyTicket", new MultiPurposeHolder(3, this));
    }

    /** The available events are in: this event's places left, or none when it is not among them. */
    @Override
    public void success(String api, String method, Object response) {
        if (!isAdded()) {
            return;
        }
        AvailableEventsResponse events = (AvailableEventsResponse) ((Response) response).body();
        int places = 0;
        if (events != null && events.getEvents() != null) {
            for (AvailableEventsResponse.Event event : events.getEvents()) {
                if (event.getId().equals(notice.getId())) {
                    places = event.getPlacesLeft();
                }
            }
        }
        placesText.setText(places > 0 ? getString(R.string.event_places, places) : getString(R.string.event_full));
    }

    // The places stay unshown when the list can't be had; the reservation still may be tried.
    @Override
    public void error(String api, String method, Object response, String error) {
    }

    @Override
    public void failure(String api, String method, String error) {
    }
}
