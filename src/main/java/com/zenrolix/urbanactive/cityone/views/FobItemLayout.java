package com.zenrolix.urbanactive.cityone.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FobItemLayoutBinding;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * This is the Key Fob Item used in the home screen
 * The functions provides a "clean" way to change key fob/LDW item properties in xml
 */
public class FobItemLayout extends RelativeLayout {

    /**
     * State is checked only by lint at compile time because of SOURCE retention. At runtime any
     * int can reach setState, and updateViews throws for any value outside these five.
     */
    @IntDef({ENABLED, DISABLED, SUCCESS, LOADING, UNSUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    public static final int ENABLED = 0;
    public static final int DISABLED = -1;
    public static final int SUCCESS = 2;
    public static final int LOADING = 1;
    public static final int UNSUCCESS = 3;

    private static final String TAG = "FobItemLayout";
    private static final float DISABLED_ALPHA = 0.2f;
    public static final int ANIM_DURATION = 400;

    public static final int RESET_DELAY_IN_MILLIS = 2000;

    /**
     * Formats hour, minutes and an AM/PM marker, e.g. 03:45PM. The locale is read once when the
     * class loads, and this one instance is shared by every item.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("hh:mma", Locale.getDefault());

    private FobItemLayoutBinding binding;

    @State
    private int state;
    private List<View> frameViews;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public FobItemLayout(Context context) {
        super(context);
        init(null, 0);
    }

    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.
     *
     * <p>
     * The method onFinishInflate() will be called after all children have been
     * added.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     * @see #(Context, AttributeSet, int)
     */
    public FobItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style. This
     * constructor of View allows subclasses to use their own base style when
     * they are inflating. For example, a Button class's constructor would call
     * this version of the super class constructor and supply
     * R.attr.buttonStyle for defStyle; this allows the theme's button style to
     * modify all of the base view attributes (in particular its background) as
     * well as the Button class's attributes.
     *
     * @param context  The Context the view is running in, through which it can
     *                 access the current theme, resources, etc.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle The default style to apply to this view. If 0, no style
     *                 will be applied (beyond what is included in the theme). This may
     *                 either be an attribute resource, whose value will be retrieved
     *                 from the current theme, or an explicit style resource.
     * @see #(Context, AttributeSet, int)
     */
    public FobItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public FobItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * In the layout editor this returns before inflating, so binding and frameViews stay null
     * there. The inflated layout is attached to this view as its parent.
     */
    private void init(AttributeSet attrs, int defStyle) {
        if (isInEditMode()) {
            return;
        }
        frameViews = new LinkedList<>();

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fob_item_layout, this, true);
        // Load attributes
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.FobItemLayout, defStyle, 0);

        // Indices follow the attribute order in R.styleable.FobItemLayout, so reordering the
        // declared attributes changes what each index reads. Every value must be read before
        // recycle().
        String label = a.getString(2);
        Drawable icon = a.getDrawable(1);
        Drawable successIcon = a.getDrawable(4);
        Drawable unsuccessIcon = a.getDrawable(5);
        String successText = a.getString(3);

        // A missing enabled attribute means the item starts in ENABLED.
        boolean enabledByDefault = a.getBoolean(0, true);

        a.recycle();

        binding.iconTextView.setText(label);

        binding.iconTextView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);

        binding.loadingTextView.setText(successText);

        binding.successTextView.setCompoundDrawablesWithIntrinsicBounds(null, successIcon, null, null);
        binding.failTextView.setCompoundDrawablesWithIntrinsicBounds(null, unsuccessIcon, null, null);

        // Consumes clicks on the status views without doing anything
        View.OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };

        binding.failTextView.setOnClickListener(onClickListener);
        binding.successTextView.setOnClickListener(onClickListener);
        binding.loadingContainer.setOnClickListener(onClickListener);

        // These four views share one slot. makeVisible shows exactly one of them and hides the
        // rest, so any new status view must be added here too.
        frameViews.add(binding.iconTextView);
        frameViews.add(binding.loadingContainer);
        frameViews.add(binding.successTextView);
        frameViews.add(binding.failTextView);

        // Sets the initial state, which also applies the activated look through updateViews.
        enable(enabledByDefault);
    }

    /**
     * Shows the given state at once. When delayMillis is above zero, it slides back to the icon
     * view after that delay; zero or negative leaves the state as is. The delayed step always
     * targets ENABLED and starts from the state passed here, and is skipped if the state has
     * changed by then.
     */
    public void setState(@State final int state, final int delayMillis) {
        setState(state);

        if (delayMillis > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (FobItemLayout.this.state == state) {
                        animateToState(state, ENABLED);
                    }
                }
            }, delayMillis);
        }
    }

    /**
     * Slides oldview up by its own height while newView rises from one height below, both over
     * ANIM_DURATION (400 ms). The animated path changes only visibility and translation, so the
     * state field keeps its earlier value.
     */
    private void animateToState(@State final int oldStateId, @State final int newStateId) {
        final View oldview = getViewByState(oldStateId);
        final View newView = getViewByState(newStateId);

        LogManager.d(TAG, "oldview: " + oldview + ", newView: " + newView);
        LogManager.d(TAG, "oldviewVis: " + oldview.getVisibility() + ", newViewVis: " + newView.getVisibility());

        // oldview must be visible in order to make animation
        if (oldview.getVisibility() == VISIBLE && newView.getVisibility() != VISIBLE) {

            // Before layout getHeight() is 0, so the views swap without visible movement.
            newView.setTranslationY(newView.getHeight());
            ObjectAnimator outAnimator = ObjectAnimator.ofFloat(oldview, "translationY", -oldview.getHeight());
            ObjectAnimator inAnimator = ObjectAnimator.ofFloat(newView, "translationY", 0);

            AnimatorSet animatorSet = new AnimatorSet();
            // Clicks on this layout are blocked while the two views move and are restored when the
            // set ends.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    newView.setVisibility(VISIBLE);
                    setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    oldview.setVisibility(GONE);
                    // Reset so oldview sits in place the next time it is shown.
                    oldview.setTranslationY(0);

                    setClickable(true);
                }
            });

            animatorSet.setDuration(ANIM_DURATION);
            animatorSet.playTogether(outAnimator, inAnimator);
            animatorSet.start();

        } else if (newView.getVisibility() != VISIBLE) {

            // Just, make the newView visible, no animation needed
            setState(ENABLED);
        }
    }

    /**
     * Stores the state and refreshes the views immediately, without animation.
     */
    public void setState(@State int state) {

        this.state = state;

        updateViews();
    }

    private void updateViews() {

        switch (state) {
            case ENABLED:
                setActivated(true);
                makeVisible(binding.iconTextView);
                break;
            case DISABLED:
                // Note: An activated view is just a view in disabled state with different colors,
                // the view is still enabled.
                setActivated(false);
                makeVisible(binding.iconTextView);
                break;

            // SUCCESS and UNSUCCESS do not call setActivated, so the icon keeps the look it had
            // before. Both stamp the current time.
            case SUCCESS:
                makeVisible(binding.successTextView);
                binding.setTimeStamp(TIME_FORMAT.format(new Date()));

                break;

            case LOADING:
                makeVisible(binding.loadingContainer);

                break;

            case UNSUCCESS:
                makeVisible(binding.failTextView);
                binding.setTimeStamp(TIME_FORMAT.format(new Date()));

                break;
            default:
                throw new RuntimeException("Unsupported state: " + state);
        }
    }

    /**
     * Writes visibility only when it differs. Views not in frameViews are never touched.
     */
    private void makeVisible(View view) {
        for (View v : frameViews) {
            if (v == view) {
                // Set visible if needed
                if (v.getVisibility() != VISIBLE) {
                    v.setVisibility(VISIBLE);
                }
            } else {
                // Set gone if needed
                if (v.getVisibility() == VISIBLE) {
                    v.setVisibility(GONE);
                }
            }
        }
    }


    public void enable(boolean enabled) {
        setState(enabled ? ENABLED : DISABLED);
    }

    // Convenience methods

    public void success() {
        // Shows the success view for 2000 ms, then slides back to ENABLED.
        setState(SUCCESS, RESET_DELAY_IN_MILLIS);
    }

    /**
     * Shows the failure view for 2000 ms, then slides back to ENABLED.
     */
    public void unsuccess() {
        setState(UNSUCCESS, RESET_DELAY_IN_MILLIS);
    }

    // "Static" methods

    private View getViewByState(@State int state) {
        // ENABLED and DISABLED share the icon view and differ only in the activated look.
        switch (state) {
            case ENABLED:
                // Fall through
            case DISABLED:
                return binding.iconTextView;
            case SUCCESS:
                return binding.successTextView;
            case LOADING:
                return binding.loadingContainer;
            case UNSUCCESS:
                return binding.failTextView;
            default:
                throw new IllegalArgumentException("Not supported state: " + state);
        }
    }

    /**
     * This function is called whenever {@link FobItemLayout}'s state is changed (ENABLED/DISABLED)
     *
     * Changes the enable/disable state of this FobItemLayout and gives a hint of not available to user
     * by reducing the alpha of its contents
     *
     * @param activated
     */
    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);

        // Called by updateViews for ENABLED and DISABLED.
        binding.iconTextView.setActivated(activated);
        Drawable[] drawables = binding.iconTextView.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                // mutate() gives this view its own drawable state, so the alpha does not reach
                // other users of the same drawable resource. 51 is 0.2 × 255, matching
                // DISABLED_ALPHA. With the view alpha also at 0.2, a disabled icon shows at about
                // 0.04 opacity.
                drawable.mutate().setAlpha(activated ? 255 : 51);
            }
        }

        binding.iconTextView.setAlpha(activated ? 1f : DISABLED_ALPHA);
    }
}
