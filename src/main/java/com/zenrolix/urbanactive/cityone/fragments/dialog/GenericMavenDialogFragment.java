/*
 * Base dialog built on one shared layout with a title, two messages, a top icon, a hidden
 * checkbox, primary and secondary buttons, and a close button. The factory methods store plain
 * texts in both fields and arguments. onCreate restores those texts from the arguments, and
 * onCreateView caches the views in protected fields and applies the texts, so subclasses call
 * super.onCreateView and then restyle those views. Every click goes through onClick, which routes
 * by view id to overridable handlers that dismiss by default. The primary handler first notifies
 * an optional listener.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentGenericMavenDialogBinding;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class GenericMavenDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {
    private final static String TAG = GenericMavenDialogFragment.class.getName();
    private final static String ARG_BASIC_TITLE = "basicTitle";
    private final static String ARG_BASIC_MESSAGE = "basicMessage";
    private final static String ARG_BASIC_DISMISS_TITLE = "basicDismissTitle";
    private final static String ARG_BASIC_CLOSE_TITLE = "basicCloseTitle";

    protected FragmentGenericMavenDialogBinding binding;
    protected ConfigManager configManager;
    protected Resources resources;
    protected LinearLayout checkboxContainer;
    protected CheckBox checkbox;
    protected TextView checkboxText;
    protected TextView btnPrimary, btnSecondary;
    protected View btnClose;
    protected ImageView ivTopIcon;
    protected TextView tvTitle, tvMessage, tvSecondaryMessage;
    protected String basicTitle, basicMessage, basicDismissTitle, basicCloseTitle;
    protected PrimaryButtonClickedListener listener;

    public GenericMavenDialogFragment() {
    }

    /**
     * Builds the three-text dialog first, so getArguments() is already set here, then adds the
     * close label. A non-empty label keeps the secondary and close buttons visible, with the
     * secondary showing this label.
     */
    public static GenericMavenDialogFragment newBasicDialogInstance(String title, String message, String dismissBtnActionTitle, String closeBtnActionTitle) {
        GenericMavenDialogFragment genericMavenDialogFragment = GenericMavenDialogFragment.newBasicDialogInstance(title, message, dismissBtnActionTitle);
        genericMavenDialogFragment.basicCloseTitle = closeBtnActionTitle;
        genericMavenDialogFragment.getArguments().putString(ARG_BASIC_CLOSE_TITLE, closeBtnActionTitle);
        return genericMavenDialogFragment;
    }

    /**
     * The basic texts are kept in fields and in the arguments, and they are read in onCreateView.
     */
    public static GenericMavenDialogFragment newBasicDialogInstance(String title, String message, String dismissBtnActionTitle) {
        GenericMavenDialogFragment genericMavenDialogFragment = new GenericMavenDialogFragment();
        genericMavenDialogFragment.basicTitle = title;
        genericMavenDialogFragment.basicMessage = message;
        genericMavenDialogFragment.basicDismissTitle = dismissBtnActionTitle;
        Bundle args = new Bundle();
        args.putString(ARG_BASIC_TITLE, title);
        args.putString(ARG_BASIC_MESSAGE, message);
        args.putString(ARG_BASIC_DISMISS_TITLE, dismissBtnActionTitle);
        genericMavenDialogFragment.setArguments(args);
        return genericMavenDialogFragment;
    }

    /**
     * Returns this so it can be chained after a factory call. The listener is kept only in this
     * field, not in the arguments.
     */
    public GenericMavenDialogFragment setPrimaryButtonListener(PrimaryButtonClickedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception thrown while showing, for example when the fragment manager has already
        // saved its state, is logged and dropped, so the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception ex) {
            LogManager.e(TAG, ex);
        }
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Each stored argument wins over the field. When a key is missing the current field
            // value is kept, and after recreation that value is null.
            basicTitle = args.getString(ARG_BASIC_TITLE, basicTitle);
            basicMessage = args.getString(ARG_BASIC_MESSAGE, basicMessage);
            basicDismissTitle = args.getString(ARG_BASIC_DISMISS_TITLE, basicDismissTitle);
            basicCloseTitle = args.getString(ARG_BASIC_CLOSE_TITLE, basicCloseTitle);
        }
        configManager = DataProviderApplication.getConfigManager();
        // The dialog theme comes from the configuration, and setStyle has to run before the dialog
        // itself is created.
        setStyle(STYLE_NO_TITLE, configManager.getDialogTheme());
        resources = DataProviderApplication.getInstance().getResources();

        // Replaces the process-wide default handler for uncaught exceptions each time this dialog
        // or a subclass is created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_generic_maven_dialog, container, false);

        checkboxContainer = binding.llMavenDialogCheckboxContainer;
        checkbox = binding.cbMavenDialogCheckbox;
        checkboxText = binding.tvMavenDialogCheckboxText;
        btnPrimary = binding.btnMavenDialogPrimary;
        btnSecondary = binding.btnMavenDialogSecondary;
        btnClose = binding.btnXClose;
        ivTopIcon = binding.ivMavenDialogTopIcon;
        tvTitle = binding.tvMavenDialogTitle;
        tvMessage = binding.tvMavenDialogMessage;
        tvSecondaryMessage = binding.tvMavenDialogMessage2;
        // The checkbox starts hidden, and a subclass has to make it visible itself.
        binding.cbMavenDialogCheckbox.setVisibility(View.GONE);

        binding.btnMavenDialogPrimary.setOnClickListener(this);
        binding.btnMavenDialogSecondary.setOnClickListener(this);
        binding.btnXClose.setOnClickListener(this);

        // The basic texts are applied only when at least one of title, message or dismiss label is
        // set, so subclasses that set none skip this and fill the views themselves. A null or
        // empty close label hides both the secondary and the close button, leaving a three-text
        // dialog with just the primary button.
        if ((basicTitle != null) || (basicMessage != null) || (basicDismissTitle != null)) {
            tvTitle.setText(basicTitle);
            tvMessage.setText(basicMessage);
            btnPrimary.setText(basicDismissTitle);
            if (GeneralUtils.isNullOrEmpty(basicCloseTitle)) {
                btnSecondary.setVisibility(View.GONE);
                btnClose.setVisibility(View.GONE);
            } else {
                btnSecondary.setText(basicCloseTitle);
            }
        }

        // Log launching of fragment
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "GenericMavenDialogFragment launched"));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only writes the given memory level to the log.
     */
    public void onTrimMemory(int level) {
        // log memory level
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "***** Memory alert: onTrimMemory called at level: " + level));
    }

    @Override
    public void onClick(View view) {
        // The enter and exit callbacks bracket the handling, and the finally block makes the exit
        // call run even when a handler throws.
        Callback.onClick_ENTER(view);
        try {
            switch (view.getId()) {
                case R.id.cbMavenDialogCheckbox:
                    checkboxClicked();
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "Checkbox clicked"));
                    break;
                case R.id.btnMavenDialogPrimary:
                    // Each handler runs before its log entry is written, so the entry comes after
                    // any dismiss the handler requests.
                    btnPrimaryClicked();
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "Primary Button clicked"));
                    break;
                case R.id.btnMavenDialogSecondary:
                    btnSecondaryClicked();
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "Secondary button clicked"));
                    break;
                case R.id.btnXClose:
                    btnXClicked();
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "Close button clicked"));
                    break;
                // Clicks from views with any other id are ignored.
                default:
                    break;
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }

    /**
     * Empty hook for subclasses.
     */
    public void checkboxClicked(){

    }

    /**
     * The listener is notified before dismiss is requested. Without a listener, the button only
     * closes the dialog.
     */
    public void btnPrimaryClicked() {
        if (listener != null) {
            listener.primaryButtonClicked();
        }
        dismiss();
    }

    public void btnSecondaryClicked() {
        dismiss();
    }

    public void btnXClicked() {
        dismiss();
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    /**
     * Callback for the primary button, set through setPrimaryButtonListener.
     */
    public interface PrimaryButtonClickedListener {
        void primaryButtonClicked();
    }

}
