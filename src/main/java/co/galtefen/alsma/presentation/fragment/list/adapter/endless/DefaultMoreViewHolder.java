/*
 * More row built from a data-bound layout with a progress bar, an error title and a try-again
 * button. It starts by showing progress; showError switches to the error controls, and
 * showProgress switches back.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.endless;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.alsma.utils.NetworkUtil;
import co.galtefen.databinding.ItemEndlessDefaultMoreBinding;

public class DefaultMoreViewHolder extends AbsMoreViewHolder implements IMoreViewHolder {

    public static DefaultMoreViewHolder newInstance(ViewGroup parent, IMoreViewHolderEventListener listener) {
        ItemEndlessDefaultMoreBinding binding = ItemEndlessDefaultMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // New holders start in the progress state, the same as after showProgress.
        binding.errorButton.setVisibility(View.GONE);
        binding.errorTitle.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        return new DefaultMoreViewHolder(binding, listener);
    }

    private final ItemEndlessDefaultMoreBinding mBinding;

    private DefaultMoreViewHolder(ItemEndlessDefaultMoreBinding binding, IMoreViewHolderEventListener listener) {
        super(binding.getRoot());
        mBinding = binding;
        // Try-again clicks go straight to the listener given at creation.
        mBinding.setTryAgainClickListener(v -> {
            listener.onTryAgainClick();
        });
    }

    @Override
    public void showProgress() {
        mBinding.errorButton.setVisibility(View.GONE);
        mBinding.errorTitle.setVisibility(View.GONE);
        mBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // The error title and button appear only while the device has a connection. Offline, the
        // progress bar is hidden and the error controls keep their previous visibility.
        if (NetworkUtil.isConnected(mBinding.getRoot().getContext())) {
            mBinding.errorButton.setVisibility(View.VISIBLE);
            mBinding.errorTitle.setVisibility(View.VISIBLE);
        }
        mBinding.progressBar.setVisibility(View.GONE);
    }
}
