/*
 * Shows a dialog with no title bar, built from the fragment_bluetooth_error layout, with a single
 * close button that dismisses it. It writes an info log entry when its view is created and a
 * user-action entry when the close button dismisses it.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class BluetoothErrorFragment extends AppCompatDialogFragment implements View.OnClickListener {

    private Button btnDismissFragment;

    public BluetoothErrorFragment() {
    }

    /**
     * static constructor
     * @return instance of the fragment
     */
    public static BluetoothErrorFragment newInstance() {
        return new BluetoothErrorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title bar, and a theme of 0 lets the dialog pick its
        // default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bluetooth_error, container, false);

        // Replaces the process-wide default uncaught exception handler every time this view is
        // created, not just once.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        initViews(view);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "BluetoothErrorFragment launched"));

        return view;
    }

    @Override
    public void onDestroy() {
        // Dropping the button reference on destroy means the fragment keeps no link to the
        // discarded view.
        btnDismissFragment = null;
        super.onDestroy();
    }

    private void initViews(View view) {
        btnDismissFragment = (Button) view.findViewById(R.id.btnCloseFragment);

        btnDismissFragment.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the close button registers this listener, but the id check keeps other views from
        // dismissing the dialog.
        if (view.getId() == R.id.btnCloseFragment) {
            this.dismiss();
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User dismissed bluetooth error fragment"));
        }
    }

}
