/*
 * A dialog that binds a view model taken from its arguments Bundle to a data-binding layout and
 * offers two buttons. Open asks the explorable router to show the view model's click view for its
 * item id in the current language, then dismisses. Close only dismisses. The SDK assigned in
 * onSetupWithComponent is needed only by the open handler to read the current language.
 */
package co.galtefen.alsma.presentation.fragment.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.fragment.base.BaseDialogFragment;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.model.MeridianPushDialogViewModel;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.databinding.DialogFragmentMeridianPushBinding;

public class MeridianPushDialogFragment extends BaseDialogFragment<IExplorableContainer>
{
    private DialogFragmentMeridianPushBinding mBinding;
    private AlsmSDK mAlsmSDK;

    /**
     * Key under which newInstance stores the Parcelable view model, so the model can be read back
     * from the arguments.
     */
    private static final String VIEW_MODEL_KEY = "VIEW_MODEL_KEY";
    public static final String TAG = "MeridianPushDialogFragment";

    public static MeridianPushDialogFragment newInstance(MeridianPushDialogViewModel viewModel)
    {
        Bundle args = new Bundle();
        args.putParcelable(VIEW_MODEL_KEY, viewModel);

        MeridianPushDialogFragment f = new MeridianPushDialogFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent component)
    {
        mAlsmSDK = component.getAlsmSdk();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // Data binding inflates detached from the container, so getRoot gives the bound layout root.
        mBinding = DialogFragmentMeridianPushBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        MeridianPushDialogViewModel viewModel = getViewModel();
        // The binding receives the same view model that the open handler reads below.
        mBinding.setViewModel(viewModel);

        AbsTextView close = mBinding.close;

        mBinding.open.setOnClickListener(v -> {
            // The current language from the SDK is cast to LangsEntity to get its id. The cast
            // throws if the SDK holds another type.
            Parameters params = Parameters.newBuilder()
                    .itemId(viewModel.getId())
                    .setLanguageId(((LangsEntity) mAlsmSDK.getCurrentLanguage().get()).getId())
                    .build();

            ((IExplorableContainer)getRouter()).getExplorableRouter().showScreen(viewModel.getOnClickViewId(), params);

            // Plain dismiss, unlike AppModeDialogFragment; it throws if called after the state has
            // been saved.
            dismiss();
        });

        close.setOnClickListener(v -> dismiss());
    }

    private MeridianPushDialogViewModel getViewModel()
    {
        // getArguments is set only by newInstance; a fragment built another way has null arguments
        // and fails here.
        return (MeridianPushDialogViewModel) getArguments().getParcelable(VIEW_MODEL_KEY);
    }

    @Override
    public WindowBehavior onSetupWindowBehavior()
    {
        // Returns null, so no window behavior is supplied.
        return null;
    }

    @Override
    protected int getProgressStyle()
    {
        return R.style.ProgressBarDialog_OfContentDialog;
    }


}
