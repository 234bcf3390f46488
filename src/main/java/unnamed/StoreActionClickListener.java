package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyvabex.app.Main.ui.perfil.store.StoresDetailFragment;

/**
 * The store detail's contact links: 0 opens a WhatsApp chat with the store's number, 1 the
 * phone's dialer with the store's phone. Spaces and dashes of the numbers are dropped.
 */
public final class StoreActionClickListener implements View.OnClickListener {

    public final StoresDetailFragment fragment;
    public final int kind;

    public StoreActionClickListener(StoresDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (kind == 0) {
            String number = fragment.store.getWhatsApp().replaceAll("[^0-9+]", "");
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number.replace("+", "")));
        } else {
            if (fragment.store.getPhone() == null) {
                return;
            }
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.store.getPhone().replaceAll("[^0-9+]", "")));
        }
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.make(com.cyvabex.ck.R.style.mytoast_error, fragment.getContext(), e.getMessage()).show();
        }
    }
}
