/*
 * Shows a live debug console that polls LogManager for debug entries and appends them to a list
 * that scrolls to the newest line. A java.util.Timer started in onCreate polls on its own
 * background thread and posts list changes to the UI thread. The pause/resume button cancels the
 * timer or builds a new one, and onDetach cancels it for good. newDebugConsoleEntries is the
 * adapter's backing list, so every change to it is followed by notifyDataSetChanged.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class DebugConsoleDialogFragment extends AppCompatDialogFragment {

    /**
     * Milliseconds, used as both the first delay and the repeat period, so a running console polls
     * 20 times a second.
     */
    private static int debugConsoleRefreshTimerDelay = 50;
    /**
     * Backing list handed to the ArrayAdapter. Clearing or appending here changes what the list
     * shows once the adapter is notified.
     */
    private ArrayList<String> newDebugConsoleEntries = new ArrayList<>();
    /**
     * Null means polling is paused or stopped. The pause/resume handler uses this to decide which
     * way to toggle.
     */
    private Timer debugConsoleRefreshTimer = null;
    private ListView debugListView;
    private Button pauseResumeButton = null;
    private ArrayAdapter listAdapter = null;

    public static DebugConsoleDialogFragment newInstance() {
        DebugConsoleDialogFragment frag = new DebugConsoleDialogFragment();
        frag.newDebugConsoleEntries = new ArrayList<>();
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        debugConsoleRefreshTimer = new Timer();
        // TimerTask.run executes on the Timer's own thread, so only the log query happens here and
        // all view work is posted to the UI thread.
        debugConsoleRefreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // No activity means the fragment is detached, so the tick is skipped and nothing
                // is posted.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                final ArrayList<String> newEntries = LogManager.getInstance().getDebugConsoleLogEntries();
                // An empty batch posts nothing, avoiding a UI-thread hop on every idle tick.
                if (newEntries.size() > 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Appending on the UI thread keeps the adapter's list from being
                            // changed while the ListView reads it.
                            newDebugConsoleEntries.addAll(newEntries);
                            listAdapter.notifyDataSetChanged();
                            // Selecting the last index, count minus one, scrolls the list to the
                            // newest entry after each batch.
                            debugListView.setSelection(listAdapter.getCount() - 1);
                        }
                    });
                }
            }
        }, debugConsoleRefreshTimerDelay, debugConsoleRefreshTimerDelay);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_debug_console_dialog, container, false);
        debugListView = (ListView) rootView.findViewById(R.id.btnDebugConsoleList);
        Button btnClear = (Button) rootView.findViewById(R.id.btnDebugConsoleClear);
        pauseResumeButton = (Button) rootView.findViewById(R.id.btnDebugConsolePauseResume);

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears only the displayed lines. Later polls keep appending whatever LogManager
                // returns.
                newDebugConsoleEntries.clear();
                listAdapter.notifyDataSetChanged();
            }
        });

        pauseResumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A running timer is cancelled and dropped. A cancelled Timer cannot be
                // rescheduled, so resuming builds a new Timer with the same polling task and
                // period.
                if (debugConsoleRefreshTimer!=null ) {
                    //Cancel refresh timer
                    debugConsoleRefreshTimer.cancel();
                    debugConsoleRefreshTimer=null;

                    //switch button to 'resume'
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pauseResumeButton.setText("Resume");
                        }
                    });
                }
                else
                {
                    //Resume refresh timer
                    debugConsoleRefreshTimer = new Timer();
                    debugConsoleRefreshTimer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            final Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            final ArrayList<String> newEntries = LogManager.getInstance().getDebugConsoleLogEntries();
                            if (newEntries.size() > 0) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        newDebugConsoleEntries.addAll(newEntries);
                                        listAdapter.notifyDataSetChanged();
                                        debugListView.setSelection(listAdapter.getCount() - 1);
                                    }
                                });
                            }
                        }
                    }, debugConsoleRefreshTimerDelay, debugConsoleRefreshTimerDelay);

                    //switch button to 'pause'
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pauseResumeButton.setText("Pause");
                        }
                    });
                }
            }
        });

        // The adapter wraps newDebugConsoleEntries itself rather than a copy, which is why the
        // timer and Clear only need to call notifyDataSetChanged.
        listAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, newDebugConsoleEntries);
        debugListView.setAdapter(listAdapter);

        return rootView;
    }

    @Override
    public void onDetach() {
        // Stops polling when the fragment leaves its activity. The field is set to null either
        // way, matching the paused state.
        if (debugConsoleRefreshTimer != null) {
            debugConsoleRefreshTimer.cancel();
        }
        debugConsoleRefreshTimer = null;
        super.onDetach();
    }


}
