/*
 * Scans a product's barcode and returns it to the screen that opened it (request 10101): the
 * code goes back as the "text" extra with RESULT_OK; closing returns RESULT_CANCELED. A camera is
 * a device this build can't drive, so the scanner here is its plain stand-in: the code is typed
 * into a field (as a scanner's keyboard wedge would type it) and confirmed. An empty field is
 * refused with a message.
 */
package com.cyvabex.app.Main.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import unnamed.ToastHelper;

public class BarCodeActivity extends BaseActivity {

    public EditText codeInput;
    public Button scanButton;
    public ImageButton closeButton;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bar_code;
    }

    @Override
    public void initViews() {
        codeInput = findViewById(R.id.barcode_input);
        scanButton = findViewById(R.id.button_scan);
        closeButton = findViewById(R.id.button_close);

        scanButton.setOnClickListener(v -> returnCode());
        codeInput.setOnEditorActionListener((view, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_DONE || enter) {
                returnCode();
                return true;
            }
            return false;
        });
        closeButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }

    /** Returns the code read, trimmed; an empty one is refused and the screen stays open. */
    public void returnCode() {
        String code = codeInput.getText().toString().trim();
        if (code.isEmpty()) {
            ToastHelper.make(R.style.mytoast_error, this, "Escanea o escribe el código de barras").show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("text", code);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
