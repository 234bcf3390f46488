package unnamed;

import android.view.View;

import com.cyvabex.app.Main.NavigationActivity;

/**
 * A click listener that carries a reply with it. Kind 9 is the "update" button of the
 * forced-update dialog that a validateVersion reply opened (NavigationActivity): it opens the
 * app's page in the store app, like the dialog shown from the saved flag.
 */
public final class IndexedListener implements View.OnClickListener {

    private final int kind;
    private final NavigationActivity host;
    private final VersionResponse reply;

    public IndexedListener(int kind, NavigationActivity host, VersionResponse reply) {
        this.kind = kind;
        this.host = host;
        this.reply = reply;
    }

    @Override
    public void onClick(View view) {
        if (kind == 9 && reply != null && reply.getData() != null && reply.getData().isUpdateRequired()) {
            NavigationClickListener.openStorePage(host);
        }
    }
}
