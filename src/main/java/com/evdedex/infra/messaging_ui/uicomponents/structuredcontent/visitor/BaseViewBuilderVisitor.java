package com.evdedex.infra.messaging_ui.uicomponents.structuredcontent.visitor;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.messaging_ui.uicomponents.list.OnSCActionClickListener;
import com.evdedex.messaging.structuredcontent.model.actions.BaseAction;
import com.evdedex.messaging.structuredcontent.model.elements.ActionableElement;
import com.evdedex.messaging.structuredcontent.model.elements.basic.ElementStyle;
import com.evdedex.messaging.structuredcontent.visitor.ElementVisitor;

import java.util.List;

import org.json.JSONArray;

/**
 * Describes all Build visitors contract.
 */
public abstract class BaseViewBuilderVisitor implements ElementVisitor {

    protected Context mContext;
    protected OnSCActionClickListener mGlobalListener;
    protected String mBrandId;
    protected ViewBuilderVisitor.StructuredContentContainerOperations mStructuredContentContainerOperations;
    protected StringBuilder mContentDescriptionStringBuilder;

    public BaseViewBuilderVisitor(Context context, String brandId, OnSCActionClickListener globalListener, ViewBuilderVisitor.StructuredContentContainerOperations structuredContentContainerOperations) {
        mContext = context;
        mGlobalListener = globalListener;
        mBrandId = brandId;
        mStructuredContentContainerOperations = structuredContentContainerOperations;
        mContentDescriptionStringBuilder = new StringBuilder();
        // Construction fails on a null container operations argument.
        if (structuredContentContainerOperations == null) {
            throw new IllegalArgumentException("StructuredContentContainerOperations cannot be null");
        }
        mStructuredContentContainerOperations = structuredContentContainerOperations;
    }

    /**
     * Append items title and content to current content description
     */
    protected String createElementContentDescription(View contentDescriptionSource, String itemTitle, String itemContent) {
        // A null content becomes empty, so title "Price" with no content gives "Price, , ".
        String contentDescription = itemTitle + ", " + ((itemContent != null) ? itemContent : "") + ", ";
        contentDescriptionSource.setContentDescription(contentDescription);
        // The builder keeps growing over the visitor's lifetime, so the returned text holds every
        // element described so far, not just this one.
        mContentDescriptionStringBuilder.append(contentDescription);
        return mContentDescriptionStringBuilder.toString();
    }


    /**
     * Adds {@link View.OnClickListener} to provided element if possible.
     * If {@link ActionableElement#getActions()} is null nothing will be added to element.
     *
     * @param actionableElement element on which to add onClick listener
     * @param clickableView     clickable view of the provided element itself
     */
    protected void setElementClickListener(final ActionableElement actionableElement, View clickableView) {
        final List<BaseAction> actionList = actionableElement.getActions();
        if (actionList != null) {
            // An empty action list still gets a listener, and a click then runs only the global
            // post-back step.
            clickableView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activateActions(actionList, actionableElement);
                }
            });
        }
    }

    /**
     * Call every actionButton in @actionList.
     * Before the actions run, a global action executes if the element has metadata.
     * Same global action for entire SC content; it receives the element's post-backs.
     *
     * @param actionList    actionList to click on
     * @param actionableElement  actionableElement
     */
    protected void activateActions(List<BaseAction> actionList, ActionableElement actionableElement) {
        // active Global action - Post backs
        JSONArray postBacks = actionableElement.getMetadata();
        // Post-backs go to the global listener before any element action runs.
        if (postBacks != null) {
            mGlobalListener.onClick(postBacks);
        }

        // Activate actions from actionList
        for (BaseAction baseAction : actionList) {
            // Actions run in list order, each through a listener built for this context and brand.
            baseAction.getOnClickListener(mContext, mBrandId).onClick();
        }
    }

    /**
     * Converting from dp to pixels
     *
     * @param context application's context
     * @param dp      dp resource to convert into pixels
     * @return dp resource in pixels
     */
    protected int convertDip2Pixels(Context context, int dp) {
        // The cast drops the fraction: 10dp at density 1.5 gives 15px, but 3dp gives 4.5 and
        // becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * @param textView     view to set style for
     * @param elementStyle structured content style to set for the provided view
     */
    protected void setStyle(TextView textView, ElementStyle elementStyle) {
        // set style - textColor
        if (elementStyle.getTextColor() != null) {
            textView.setTextColor(elementStyle.getTextColor());
        }

        // set style - font
        int fontStyle;
        // set style - bold + italic
        if (elementStyle.isBold() && elementStyle.isItalic()) {
            fontStyle = Typeface.BOLD_ITALIC;
            // set style - bold
        } else if (elementStyle.isBold()) {
            fontStyle = Typeface.BOLD;

            // set style - italic
        } else if (elementStyle.isItalic()) {
            fontStyle = Typeface.ITALIC;
        } else {
            fontStyle = Typeface.NORMAL;
        }
        // Keeps the current font family and changes only its style, so the bold and italic flags
        // never replace the family.
        textView.setTypeface(textView.getTypeface(), fontStyle);
        // Regular size is the fallback for any size value the switch does not list, and is also
        // the size for small.
        int size = R.dimen.regular_text_size;
        switch (elementStyle.getSize()) {
            case small:
                size = R.dimen.regular_text_size;
                break;
            case medium:
                size = R.dimen.large_text_size;
                break;
            case large:
                size = R.dimen.xlarge_text_size;
                break;
        }
        // getDimension already returns pixels scaled for the display, so the size is applied as
        // raw pixels to avoid scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(size));
    }

}
