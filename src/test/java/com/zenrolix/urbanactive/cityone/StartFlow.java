package com.zenrolix.urbanactive.cityone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Follows the app's start in Robolectric as a person sees it: launches the manifest's launcher activity, lets the
 * main looper and the app's background work run, opens each activity the app starts, and answers the system's
 * permission prompt with "Allow". It stops at the first screen that waits for the user. It also finds, presses and
 * reads what a screen shows.
 */
public class StartFlow {

    /** How long the screen must stay unchanged before it counts as waiting for the user. */
    private static final long SETTLE_MILLIS = 5000;

    public Activity current;

    /** The permission request last answered, so that each is answered once. */
    private ShadowActivity.PermissionsRequest answered;

    /** Launches the launcher activity that the manifest names. */
    public StartFlow launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        current = start(intent);
        return this;
    }

    /** Runs until the screen waits for the user, or until an activity of the given class shows. */
    public StartFlow follow(Class<? extends Activity> until, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (answerPermissionPrompt()) {
                quietSince = System.currentTimeMillis();
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // The system's own screens (the permission prompt, answered above) are not the app's.
                continue;
            }
            if (next != null) {
                current = start(next);
                quietSince = System.currentTimeMillis();
                continue;
            }
            if (until != null && until.isInstance(current)) {
                return this;
            }
            if (until == null && !current.isFinishing() && System.currentTimeMillis() - quietSince > SETTLE_MILLIS) {
                return this;
            }
            Thread.sleep(50);
        }
        return this;
    }

    /** How the user answers the app's permission prompts: granted unless a test says otherwise. */
    public int permissionAnswer = PackageManager.PERMISSION_GRANTED;

    protected boolean answerPermissionPrompt() {
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        if (permissionAnswer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, permissionAnswer);
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The dialog fragment showing over the current screen (searched through child fragment managers), if any. */
    public DialogFragment dialog() {
        return dialog(DialogFragment.class);
    }

    /** The dialog fragment of the given class showing over the current screen, if any. */
    public <T extends DialogFragment> T dialog(Class<T> type) {
        return current instanceof FragmentActivity ? type.cast(dialogIn(((FragmentActivity) current).getSupportFragmentManager(), type)) : null;
    }

    private static DialogFragment dialogIn(FragmentManager fm, Class<? extends DialogFragment> type) {
        for (Fragment fragment : fm.getFragments()) {
            if (type.isInstance(fragment)) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog != null && dialog.isShowing()) {
                    return (DialogFragment) fragment;
                }
            }
            if (fragment.isAdded()) {
                DialogFragment inner = dialogIn(fragment.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The texts that the screen shows, the dialog's last. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        DialogFragment dialog = dialog();
        if (dialog != null) {
            collect(dialog.getDialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    public static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen, and the dialog over it, into a PNG file. */
    public void screenshot(File file) throws IOException {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        DialogFragment dialog = dialog();
        if (dialog != null) {
            View top = dialog.getDialog().getWindow().getDecorView();
            canvas.save();
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the main looper, letting background work answer, until the condition holds or the time is up. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Waits for a shown text on the current screen, then presses it (or the nearest pressable view around it). */
    public void tap(String text) throws InterruptedException {
        if (!waitFor(() -> find(current.getWindow().getDecorView(), text) != null, 10000)) {
            throw new AssertionError("Not shown: " + text + " in " + texts());
        }
        click(current.getWindow().getDecorView(), text);
    }

    /** Presses the first shown view under root whose text is the given one, or the nearest pressable view around it. */
    public static boolean click(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view != null && view.performClick();
    }

    /** The first shown view under the given one whose text is the given one. */
    public static View find(View view, String text) {
        return find(view, text, false);
    }

    /** The first shown view under the given one whose text is the given one, or, ignoring case, its trimmed text. */
    protected static View find(View view, String text, boolean ignoreCase) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && (ignoreCase ? text.equalsIgnoreCase(((TextView) view).getText().toString().trim())
                : text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, ignoreCase);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
