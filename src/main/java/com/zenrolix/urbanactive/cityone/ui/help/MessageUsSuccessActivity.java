/*
 * Shows a data-bound confirmation layout titled with the message-us string; tapping OK closes it.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class MessageUsSuccessActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GeneralUtils.setActivityTitle(this, getString(R.string.kMessageUs), false);
        DataBindingUtil.setContentView(this, R.layout.activity_message_us_success);
    }

    /**
     * Takes a View so the layout can wire it as a click handler; finish removes this activity and
     * returns to the one beneath it.
     */
    public void onOkayClicked(View view)
    {
        finish();
    }
}
