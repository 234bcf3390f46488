package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The controls over a video (after media3's PlayerControlView): the full-screen button in two
 * places (firstImage, secondImage) with its on and off icons and descriptions, the player it
 * drives, and the settings window whose lists (trackFormat for audio, playerHolder for text)
 * show under anchor. trackOptions.values holds the main list's subtitles, one per row.
 */
public class PlayerControls extends FrameLayout {

    /** The playback speeds the speed list offers. */
    public static final float[] speedValues = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};

    /** The main settings list's rows: values is a String[] of their subtitles. */
    public static final class Options {
        public Object values;

        public Options(String[] values) {
            this.values = values;
        }
    }

    public String onDescription;
    public String offDescription;
    public Drawable onIcon;
    public Drawable offIcon;
    public VisibilityListener visibilityListener;
    public boolean isShown;
    public ImageView firstImage;
    public ImageView secondImage;
    public PlayerEngine player;
    public final Options trackOptions = new Options(new String[2]);
    public final PopupWindow settingsDialog;
    public View anchor;
    public TrackFormat trackFormat;
    public PlayerHolder playerHolder;
    private final RecyclerView settingsList;

    public PlayerControls(Context context) {
        this(context, null);
    }

    public PlayerControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingsList = new RecyclerView(context);
        settingsList.setLayoutManager(new LinearLayoutManager(context));
        settingsDialog = new PopupWindow(settingsList, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        anchor = this;
    }

    /** Shows list in the settings window, dropped under anchor. */
    public void show(RecyclerView.Adapter<?> list, View anchor) {
        settingsList.setAdapter(list);
        if (settingsDialog.isShowing()) {
            settingsDialog.dismiss();
        }
        settingsDialog.showAsDropDown(anchor);
    }
}
