/*
 * Lists the store's news and event notices (the toolbar's notifications button of the main shell,
 * and the press-release, "Noticia" and "Evento" deep links). The list comes from the store's
 * server under the tag "getNews"; a tap on a notice opens NotificationDetailActivity with it (an
 * event opens EventDetailFragment, to reserve a place). Once the list is shown the notices count
 * as read: the session's notification count drops to "0" and the shell is told through its shared
 * view model, so its dot goes away.
 */
package com.cyvabex.app.Main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Events.EventDetailFragment;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.InputValidator;
import unnamed.NewsResponse;
import unnamed.SessionManager;
import unnamed.ToastHelper;

public class NotificationsActivity extends BaseActivity implements ApiCallback {

    public RecyclerView notificationsList;
    public ProgressBar progressBar;
    public TextView emptyText;
    /** The notices shown, shared with the list's adapter. */
    public final List<NewsResponse.Item> notices = new ArrayList<>();
    public NoticeAdapter adapter;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_notifications;
    }

    @Override
    public final void initViews() {
        ImageView backButton = findViewById(R.id.button_back);
        backButton.setOnClickListener(v -> finish());
        notificationsList = findViewById(R.id.rvNotifications);
        progressBar = findViewById(R.id.progress);
        emptyText = findViewById(R.id.txtEmpty);

        notificationsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeAdapter(this);
        notificationsList.setAdapter(adapter);

        SessionManager session = SessionManager.getInstance();
        InputValidator.showLoading(this, progressBar);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.getNews(session.apiKey, session.token, "lightsoft"),
                "mainAPI", "getNews", this);
    }

    @Override
    public final void success(String api, String method, Object response) {
        InputValidator.hideLoader(this, progressBar);
        if (!"getNews".equals(method)) {
            return;
        }
        NewsResponse news = (NewsResponse) ((Response) response).body();
        notices.clear();
        if (news != null && news.getItems() != null) {
            notices.addAll(news.getItems());
        }
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
        markAsRead();
    }

    @Override
    public final void error(String api, String method, Object response, String error) {
        InputValidator.hideLoader(this, progressBar);
        emptyText.setVisibility(View.VISIBLE);
        ToastHelper.make(R.style.mytoast_error, this, "No fue posible cargar las notificaciones.").show();
    }

    @Override
    public final void failure(String api, String method, String error) {
        InputValidator.hideLoader(this, progressBar);
        emptyText.setVisibility(View.VISIBLE);
        ToastHelper.make(R.style.mytoast_error, this, error).show();
    }

    /**
     * The notices were seen: the shell's dot reads the session's count, and the shared view model
     * (when the shell made one) tells the shell to redraw it.
     */
    public final void markAsRead() {
        SessionManager session = SessionManager.getInstance();
        session.notificationCount = "0";
        if (session.viewModel != null) {
            session.viewModel.state.setValue(session.notificationCount);
        }
    }

    /**
     * Opens the detail screen of one notice; an event ("Evento") opens its own screen over the list,
     * from which a place is reserved (back returns to the list).
     */
    public final void openNotice(NewsResponse.Item notice) {
        if ("Evento".equals(notice.getType())) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.event_container, EventDetailFragment.newInstance(notice))
                    .addToBackStack(null)
                    .commit();
            return;
        }
        Intent intent = new Intent(this, NotificationDetailActivity.class);
        intent.putExtra(NotificationDetailActivity.EXTRA_NOTICE, notice);
        startActivity(intent);
    }

    /** One row per notice: title, date and summary; a tap opens the notice. */
    public static final class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.Holder> {

        private final NotificationsActivity activity;

        NoticeAdapter(NotificationsActivity activity) {
            this.activity = activity;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            NewsResponse.Item notice = activity.notices.get(position);
            holder.title.setText(notice.getTitle());
            holder.date.setText(notice.getDate());
            holder.summary.setText(notice.getSummary());
            holder.itemView.setOnClickListener(v -> activity.openNotice(notice));
        }

        @Override
        public int getItemCount() {
            return activity.notices.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView date;
            final TextView summary;

            Holder(View view) {
                super(view);
                title = view.findViewById(R.id.txtNotificationTitle);
                date = view.findViewById(R.id.txtNotificationDate);
                summary = view.findViewById(R.id.txtNotificationSummary);
            }
        }
    }
}
