/*
 * Applies fonts to text and to action bar titles. Instances come from dependency injection with a
 * ConfigManager; the deprecated static getInstance fetches the app component's instance, and both
 * setActionBarTitle and TypefaceSpan go through it. setActionBarTitle upper-cases the title, wraps
 * it in a TypefaceSpan using the configured action-bar font, adds an absolute size from the
 * dimension resources and sets the result; setActivityTitle first sets the home-as-up button.
 */
package com.zenrolix.urbanactive.cityone.managers;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.MetricAffectingSpan;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FontManager {

    private static final String TAG = FontManager.class.getSimpleName();
    private static FontManager instance;
    private ConfigManager configManager;

    @Inject
    public FontManager(ConfigManager configManager) {
        this.configManager = configManager;
    }

    /**
     * Use {@link AppComponent#getFontManager()}
     */
    @Deprecated
    public static FontManager getInstance() {
        return DataProviderApplication.getInstance().getAppComponent().getFontManager();
    }

    public Typeface getTypeface(Context context, int fontId) {
        return ResourcesCompat.getFont(context, fontId);
    }

    /**
     * The span covers the whole text, from 0 to its length.
     */
    public Spannable getFontSpannable(Context context, String text, int fontId) {
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(
                new TypefaceSpan(context, fontId),
                0,
                text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannable;
    }

    public void setActionBarTitle(ActionBar actionBar, String title) {
        if (actionBar != null) {
            // getDimensionPixelSize gives pixels, and AbsoluteSizeSpan with one argument treats
            // its size as pixels, so the two agree.
            int titleSize = actionBar.getThemedContext().getResources()
                    .getDimensionPixelSize(R.dimen.actionbar_title_text_size);

            // A null title throws at toUpperCase, which also uses the default locale.
            Spannable spannable = getInstance().getFontSpannable(
                    actionBar.getThemedContext(),
                    title.toUpperCase(),
                    configManager.getActionbarTitleFont()
            );
            spannable.setSpan(
                    new AbsoluteSizeSpan(titleSize),
                    0,
                    spannable.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            actionBar.setTitle(spannable);
        }
    }

    public void setActivityTitle(AppCompatActivity activity, String title, boolean hasHomeAsUp) {

        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(hasHomeAsUp);

            setActionBarTitle(actionBar, title);
        }
    }

    /**
     * Loads the font once, when the span is built, and applies it when text is measured and when
     * it is drawn.
     */
    public static class TypefaceSpan extends MetricAffectingSpan {
        private Typeface typeface;

        public TypefaceSpan(Context context, int fontId) {
            typeface = FontManager.getInstance().getTypeface(context, fontId);
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            // If the font could not be loaded, measuring keeps the paint's existing typeface.
            if (typeface != null) {
                p.setTypeface(typeface);
            }

            // The subpixel flag is OR-ed in so that the paint's other flags are kept.
            p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setTypeface(typeface);

            tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }
}
