/*
 * The home's countdown banner. HomeFragment adds one above the banners on every rebuild; it shows
 * the store's countdown from the latest "getCounter" reply while that counter is enabled and has
 * time left, ticking every second, and hides itself otherwise. The reply may arrive before or
 * after this view: the view starts from the session's copy (SessionManager.bannerCounter), and
 * BannerObserver kind 4 hands it each new one through bind.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import java.util.Locale;

import unnamed.CounterResponse;

public class HomeCounterBannerFragment extends Fragment {

    public View counterContainer;
    public TextView counterTitle;
    public TextView counterTime;
    public CountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_counter_banner, container, false);
        counterContainer = view.findViewById(R.id.counter_container);
        counterTitle = view.findViewById(R.id.counter_title);
        counterTime = view.findViewById(R.id.counter_time);
        bind(BaseActivity.analytics != null ? BaseActivity.analytics.bannerCounter : null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTimer();
    }

    /**
     * Shows the countdown of counter, or hides the banner when there is none, it is disabled or
     * its end has passed. Both times are epoch milliseconds as the server sends them: timestamp is
     * the end, currentTimestamp the server's now, so the device clock does not matter.
     */
    public void bind(CounterResponse.Counter counter) {
        if (counterContainer == null) {
            return;
        }
        stopTimer();
        long left = remaining(counter);
        if (left <= 0) {
            counterContainer.setVisibility(View.GONE);
            return;
        }
        counterContainer.setVisibility(View.VISIBLE);
        counterTime.setText(format(left));
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                counterTime.setText(format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                counterContainer.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Milliseconds left on an enabled counter; 0 when there is none, it is disabled or a time is
     * not a number.
     */
    public static long remaining(CounterResponse.Counter counter) {
        if (counter == null || !counter.getEnabled()) {
            return 0;
        }
        try {
            long end = Long.parseLong(counter.getTimestamp().trim());
            long now = counter.getCurrentTimestamp() != null ? Long.parseLong(counter.getCurrentTimestamp().trim()) : System.currentTimeMillis();
            return Math.max(0, end - now);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * "2d 03:04:05" with days, "03:04:05" without.
     */
    public static String format(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.US, "%02d:%02d:%02d", (seconds / 3600) % 24, (seconds / 60) % 60, seconds % 60);
        return days > 0 ? days + "d " + time : time;
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
