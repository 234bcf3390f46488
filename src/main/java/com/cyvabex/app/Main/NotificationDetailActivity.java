/*
 * Shows one store notice (news item or event) that NotificationsActivity passed in its intent:
 * title, date, text and, when it has one, its picture. The toolbar's back button goes back to the
 * list (ClickDispatcher2 kind 1). A missing notice closes the screen at once.
 */
package com.cyvabex.app.Main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import unnamed.ClickDispatcher2;
import unnamed.NewsResponse;

public class NotificationDetailActivity extends BaseActivity {

    /** The intent extra holding the NewsResponse.Item to show. */
    public static final String EXTRA_NOTICE = "notification";
    /** Read (and unused) by ClickDispatcher2 before it casts its target to this screen. */
    public static final int STABILITY = 0;

    public TextView titleText;
    public TextView dateText;
    public TextView bodyText;
    public ImageView noticeImage;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_notification_detail;
    }

    @Override
    public final void initViews() {
        ImageView backButton = findViewById(R.id.button_back);
        backButton.setOnClickListener(new ClickDispatcher2(1, this));
        titleText = findViewById(R.id.txtNotificationTitle);
        dateText = findViewById(R.id.txtNotificationDate);
        bodyText = findViewById(R.id.txtNotificationBody);
        noticeImage = findViewById(R.id.imgNotification);

        NewsResponse.Item notice = (NewsResponse.Item) getIntent().getSerializableExtra(EXTRA_NOTICE);
        if (notice == null) {
            finish();
            return;
        }
        titleText.setText(notice.getTitle());
        dateText.setText(notice.getDate());
        // The full text when there is one, else the list's summary.
        bodyText.setText(notice.getBody() != null && !notice.getBody().isEmpty() ? notice.getBody() : notice.getSummary());
        if (notice.getImageUrl() != null && !notice.getImageUrl().isEmpty()) {
            noticeImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(notice.getImageUrl()).into(noticeImage);
        } else {
            noticeImage.setVisibility(View.GONE);
        }
    }
}
