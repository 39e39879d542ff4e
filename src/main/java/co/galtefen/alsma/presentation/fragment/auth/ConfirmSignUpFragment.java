/*
 * Shows the sign-up confirmation message for the email passed to newInstance, colors that email
 * inside the localized text, and forwards Back and Finish taps to the host router. newInstance
 * stores the email in the arguments bundle. onCreateView inflates the binding, and onViewCreated
 * then reads the email back, builds the colored message and wires both click listeners, so the
 * binding must exist before onViewCreated runs.
 */
package co.galtefen.alsma.presentation.fragment.auth;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.utils.ResourcesUtils;
import co.galtefen.databinding.FragmentConfirmSignUpBinding;

public class ConfirmSignUpFragment extends BaseFragment<ConfirmSignUpFragment.IConfirmSignUpRouter> {
    /**
     * Argument key shared by newInstance and onViewCreated; both must use this same constant for
     * the email to reach the message.
     */
    private static final String KEY_EMAIL = "KEY_EMAIL_CONFIRM";

    private FragmentConfirmSignUpBinding mBinding;
    private IStringResources mStringResources;

    public static ConfirmSignUpFragment newInstance(String userEmail) {
        Bundle args = new Bundle();
        args.putString(KEY_EMAIL, userEmail);

        ConfirmSignUpFragment fragment = new ConfirmSignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentConfirmSignUpBinding.inflate(inflater, container, false);
        setCurrentScreenName(getClass());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mStringResources = App.getApplication(getContext()).getStringResources();

        String physicalAddress = getArguments().getString(KEY_EMAIL);

        // The localized template is filled with the email first, and the span below is then placed
        // by searching for the email inside the finished string.
        String textWithPlaceholder = mStringResources.getString(SR.confirm_email_text, physicalAddress).toString();

        SpannableStringBuilder builder = new SpannableStringBuilder(textWithPlaceholder);

        // If indexOf finds nothing it returns -1, so start is clamped to 0, and end is capped at
        // the text length so the span stays in range. With a 40-character text and a 10-character
        // email at index 25 the span covers 25..35; if the email is absent, the first 10
        // characters are colored instead.
        int start = Math.max(textWithPlaceholder.indexOf(physicalAddress), 0);
        int end = Math.min(start + physicalAddress.length(), textWithPlaceholder.length());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourcesUtils.getColorCompat(getContext(), R.color.colorSynergy));
        // INCLUSIVE_INCLUSIVE means text later inserted at either edge of the span also takes the
        // color.
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mBinding.setMessage(builder);

        mBinding.setBackClickListener(l -> getRouter().onBackFromConfirmSignUp());
        mBinding.setFinishClickListener(l -> getRouter().onFinishConfirmSignUp());
    }


    @Override
    protected void onSetupWithComponent(ScreenComponent component) {

    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }

    /**
     * Navigation callbacks the host supplies through getRouter; the fragment itself performs no
     * navigation.
     */
    public interface IConfirmSignUpRouter {
        void onBackFromConfirmSignUp();
        void onFinishConfirmSignUp();
    }
}
