/*
 * More row whose layout switches between progress and an error message through a single
 * data-binding flag. bind sets the message text, while showProgress and showError only flip the
 * flag.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.endless;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder;
import co.galtefen.databinding.ItemEndlessFieldErrorMoreBinding;

public class FieldErrorViewHolder extends AbsMoreViewHolder implements IMoreViewHolder, IBindableHolder<String> {

    public static FieldErrorViewHolder newInstance(ViewGroup parent) {
        return new FieldErrorViewHolder(ItemEndlessFieldErrorMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private ItemEndlessFieldErrorMoreBinding mBinding;

    public FieldErrorViewHolder(ItemEndlessFieldErrorMoreBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        // Starts in progress mode, like the default more holder.
        mBinding.setModeProgress(true);
    }

    @Override
    public void showProgress() {
        mBinding.setModeProgress(true);
    }

    @Override
    public void showError() {
        mBinding.setModeProgress(false);
    }

    @Override
    public void bind(String item) {
        mBinding.setMessage(item);
    }
}
