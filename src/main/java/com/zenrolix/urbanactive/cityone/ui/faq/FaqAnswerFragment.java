/*
 * Shows one FAQ question with its answer as a single styled block of text. A caller builds the
 * fragment with newInstance, which stores the FaqQa parcelable in the fragment arguments. onAttach
 * injects the dependencies. onCreateView then reads the FaqQa back, inflates the layout and sets
 * the combined text on the answer view. The answer arrives as HTML and is reduced to plain text,
 * while the question part is enlarged and made bold with spans.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFaqAnswerBinding;
import com.zenrolix.urbanactive.cityone.models.FaqQa;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class FaqAnswerFragment extends Fragment {

    /**
     * Bundle key that newInstance writes and onCreateView reads; both sides must use this same key
     * or the fragment shows nothing.
     */
    private static final String EXTRA_QUESTION_ANSWER = "extra.qa";

    private FaqQa questionAnswer;
    private FragmentFaqAnswerBinding binding;

    @Inject
    MavenViewModelFactory viewModelFactory;

    @Inject
    OnQuestionItemClickListener onQuestionItemClickListener;

    public static FaqAnswerFragment newInstance(FaqQa qa) {
        FaqAnswerFragment fragment = new FaqAnswerFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_QUESTION_ANSWER, qa);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are already set when any
        // later lifecycle callback reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments take priority, and the saved state bundle is read only when no arguments were
        // set. If neither yields a FaqQa, the inflated view is returned with no text set.
        Bundle fragArgs = getArguments();
        if (fragArgs != null) {
            questionAnswer = fragArgs.getParcelable(EXTRA_QUESTION_ANSWER);
        } else if (savedInstanceState != null) {
            questionAnswer = savedInstanceState.getParcelable(EXTRA_QUESTION_ANSWER);
        }

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_faq_answer,
                container,
                false);

        if (questionAnswer != null) {
            final String question = questionAnswer.getQuestion();
            // fromHtml parses the answer markup and toString drops all formatting, so bold, links
            // and similar markup survive only as their plain text.
            final String answer = Html.fromHtml(questionAnswer.getAnswer()).toString();
            final String joinedQA = question + "\n\n\n" + answer;

            Spannable joinedQAText = new SpannableString(joinedQA);
            // Both spans cover 0 to question.length(), so only the question is styled. For a 12
            // character question, indices 0 to 11 are drawn 1.6 times larger and bold, while the
            // three newlines and the answer keep the default style.
            joinedQAText.setSpan(new RelativeSizeSpan(1.6f), 0, question.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            joinedQAText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, question.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.answer.setText(joinedQAText);
        }

        return binding.getRoot();
    }
}
