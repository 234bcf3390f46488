/*
 * Each page is inflated into the pager's container and is also the key object the pager keeps, so
 * lookup compares identity and destroy removes that same view. All three buttons share this
 * adapter as their click listener, and the answer depends only on which button was pressed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cyvabex.ck.R;

import java.util.List;

/**
 * One page per banner for the newsletter and popup screens (both use activity_newsletter's
 * pager). Each page shows the banner's image (imageUrl, else url), title and subtitle. Variant 0
 * (NewsletterActivity) adds the opt-in buttons, which answer the listener true or false; variant
 * 1 (PopUpActivity) adds a close button, which answers false.
 */
public final class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {
    public final Context context;
    /**
     * Elements are cast to BannerItem when a page is built; getCount calls size(), so the list
     * must not be null.
     */
    public final List banners;
    public final BannerPagerListener listener;
    public final int variant;

    public BannerPagerAdapter(Context context, List banners, BannerPagerListener listener, int variant) {
        this.context = context;
        this.banners = banners;
        this.listener = listener;
        this.variant = variant;
    }

    @Override
    public final int getCount() {
        return banners.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so key and view are the same object.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        BannerItem banner = (BannerItem) banners.get(position);
        View page = LayoutInflater.from(context).inflate(R.layout.item_banner_page, container, false);
        ImageView image = (ImageView) page.findViewById(R.id.banner_image);
        TextView title = (TextView) page.findViewById(R.id.banner_title);
        TextView subtitle = (TextView) page.findViewById(R.id.banner_subtitle);
        Button yes = (Button) page.findViewById(R.id.btnYes);
        Button no = (Button) page.findViewById(R.id.btnNo);
        ImageButton close = (ImageButton) page.findViewById(R.id.btnClosePopup);

        // A non-empty imageUrl wins; for example, imageUrl "" with url set falls back to url. When
        // both are empty or null, no image is loaded.
        String url = banner.getImageUrl() != null && !banner.getImageUrl().isEmpty() ? banner.getImageUrl() : banner.getUrl();
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).centerCrop().into(image);
        }
        showText(title, banner.getTitle());
        showText(subtitle, banner.getSubtitle());

        // Any variant other than 0 is laid out as the popup: opt-in buttons hidden, close button
        // shown.
        boolean newsletter = variant == 0;
        yes.setVisibility(newsletter ? View.VISIBLE : View.GONE);
        no.setVisibility(newsletter ? View.VISIBLE : View.GONE);
        close.setVisibility(newsletter ? View.GONE : View.VISIBLE);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        close.setOnClickListener(this);

        // The page must be in the container before it is returned, because the pager finds it by
        // isViewFromObject.
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page that instantiateItem added.
        container.removeView((View) object);
    }

    @Override
    public final void onClick(View view) {
        // Only btnYes answers true, so btnNo and the close button both answer false.
        listener.onOptInResult(view.getId() == R.id.btnYes);
    }

    /**
     * A null or empty text hides the row.
     */
    private static void showText(TextView view, String text) {
        if (text != null && !text.isEmpty()) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
