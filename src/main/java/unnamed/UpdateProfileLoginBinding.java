/*
 * Groups the profile-completion screen's views as final fields, set once by the constructor and
 * never reassigned, so the activity reaches each view through one object; nothing here reads,
 * changes or checks the views.
 */
package unnamed;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvabex.app.Tools.InstantAutoComplete;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of activity_update_profile_login (UpdateProfileLoginActivity), bound once in
 * onCreate. The constructor takes them in the order the activity looks them up; the header,
 * the two consent rows, textView29 and title are only checked there and are not kept.
 */
public final class UpdateProfileLoginBinding {

    public final ConstraintLayout root;
    public final ImageView arrow;
    public final Button btnUpdate;
    /**
     * The two checkboxes and the two error labels are separate fields, and the binding keeps no
     * link between a box and its label, so the code that uses them has to pair them itself.
     */
    public final CheckBox cbPrivacy;
    public final CheckBox cbTerms;
    public final InstantAutoComplete editGender;
    public final TextInputLayout materialGender;
    /**
     * A SpinKitView from the SpinKit loading-animation library, not an Android ProgressBar, so
     * ProgressBar methods are not available on it.
     */
    public final SpinKitView progress;
    public final TextView textErrorPrivacy;
    public final TextView textErrorTerms;
    /** The e-mail field (textinput_2_edittext). */
    public final TextInputEditText txtMail;
    public final TextInputLayout tilDate;
    public final TextInputLayout tilLastName;
    public final TextInputLayout tilMail;
    public final TextInputLayout tilNombre;
    public final TextInputLayout tilPhone;
    public final TextInputLayout tilPostal;
    public final TextInputLayout tilState;
    public final TextInputEditText txtDate;
    public final TextInputEditText txtLastName;
    public final TextInputEditText txtNombre;
    public final TextInputEditText txtPhone;
    public final TextInputEditText txtPostal;
    public final TextView txtPrivacy;
    public final InstantAutoComplete txtState;
    public final TextView txtTerms;

    /**
     * Each parameter goes unchecked into the field of the same name, so a null is stored as given.
     * The seven til* layouts are adjacent parameters, and five of the edit texts are too, so
     * swapping two arguments of the same type still compiles but binds the wrong view. txtMail is
     * passed eleventh, before the layouts, not with the other edit texts.
     */
    public UpdateProfileLoginBinding(ConstraintLayout root, ImageView arrow, Button btnUpdate, CheckBox cbPrivacy,
            CheckBox cbTerms, InstantAutoComplete editGender, TextInputLayout materialGender, SpinKitView progress,
            TextView textErrorPrivacy, TextView textErrorTerms, TextInputEditText txtMail, TextInputLayout tilDate,
            TextInputLayout tilLastName, TextInputLayout tilMail, TextInputLayout tilNombre, TextInputLayout tilPhone,
            TextInputLayout tilPostal, TextInputLayout tilState, TextInputEditText txtDate,
            TextInputEditText txtLastName, TextInputEditText txtNombre, TextInputEditText txtPhone,
            TextInputEditText txtPostal, TextView txtPrivacy, InstantAutoComplete txtState, TextView txtTerms) {
        // The assignments follow the parameter order. Adding a view therefore needs a field, a
        // parameter in the caller's lookup order, and a line here.
        this.root = root;
        this.arrow = arrow;
        this.btnUpdate = btnUpdate;
        this.cbPrivacy = cbPrivacy;
        this.cbTerms = cbTerms;
        this.editGender = editGender;
        this.materialGender = materialGender;
        this.progress = progress;
        this.textErrorPrivacy = textErrorPrivacy;
        this.textErrorTerms = textErrorTerms;
        this.txtMail = txtMail;
        this.tilDate = tilDate;
        this.tilLastName = tilLastName;
        this.tilMail = tilMail;
        this.tilNombre = tilNombre;
        this.tilPhone = tilPhone;
        this.tilPostal = tilPostal;
        this.tilState = tilState;
        this.txtDate = txtDate;
        this.txtLastName = txtLastName;
        this.txtNombre = txtNombre;
        this.txtPhone = txtPhone;
        this.txtPostal = txtPostal;
        this.txtPrivacy = txtPrivacy;
        this.txtState = txtState;
        this.txtTerms = txtTerms;
    }
}
