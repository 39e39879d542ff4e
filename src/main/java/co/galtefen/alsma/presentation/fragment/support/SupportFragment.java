/*
 * Base fragment that creates an AuthWatcher on each attach and lets it handle activity results
 * first. It also provides helpers that show dialogs and that replace, remove, test or fetch child
 * fragments in a container view by its id. onData gives subclasses a path that triggers a back
 * click on the explorable router when its flag is set.
 */
package co.galtefen.alsma.presentation.fragment.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import co.galtefen.alsma.presentation.AbsConstants;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.dialog.base.AbsDialog;
import co.galtefen.alsma.presentation.fragment.AuthWatcher;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.alsma.presentation.router.IRouter;

public class SupportFragment<T extends IExplorableContainer>
        extends BaseFragment<T>
        implements AuthWatcher.Holder,
        AbsConstants {
    private AuthWatcher mAuthWatcher;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getAuthWatcher returns null until the first attach. onActivityResult dereferences the
        // watcher, so results must arrive after attach.
        mAuthWatcher = new AuthWatcher(context, this);
    }

    @Override
    protected void onSetupWithComponent(@NonNull ScreenComponent component) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The watcher returns true when it has consumed the result; only results it does not
        // consume reach super.
        if (!mAuthWatcher.onActivityResult(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public AuthWatcher getAuthWatcher() {
        return mAuthWatcher;
    }

    protected void onData(Object data, boolean isBronExp) {
        // The data argument is not read here; only the flag matters, and true performs a back
        // click through the router.
        if (isBronExp) {
            ((IExplorableContainer) getRouter())
                    .getExplorableRouter()
                    .performBackClick();
        }
    }

    @Override
    @Nullable
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }

    protected void showDialog(Class dialogClass, Bundle bundle, IRouter callback) {
        // dialogClass must name an AbsDialog subclass, or the cast fails. Its class name also
        // serves as the dialog tag.
        AbsDialog dialog = (AbsDialog) AbsDialog.instantiate(getContext(), dialogClass.getName(), bundle);
        if (callback != null) dialog.setCallback(callback);
        dialog.show(getChildFragmentManager(), dialogClass.getName());
    }

    protected <F extends SupportFragment> void showFragment(Class<F> fragmentClass, Bundle bundle, Boolean backstack, int idRes) {
        // The bundle becomes the new fragment's arguments before the overload places it.
        this.showFragment(
                (SupportFragment) SupportFragment.instantiate(getContext(), fragmentClass.getName(), bundle),
                bundle,
                backstack,
                idRes);
    }

    protected void showFragment(SupportFragment fragment, Bundle bundle, Boolean backstack, int idRes) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (backstack) {
            // The back stack entry is named by the full class name, while the fragment tag set
            // below uses the simple name.
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(idRes, fragment, fragment.getClass().getSimpleName());
        // Allows the commit even after state has been saved, at the cost that this change may be
        // lost on restore.
        transaction.commitAllowingStateLoss();
    }

    protected boolean removeFragmentById(int id) {
        Fragment fragment = getChildFragmentManager().findFragmentById(id);
        if (fragment != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
            // Also pops the top back stack entry. The method returns true whenever the container
            // held a fragment.
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    protected boolean hasFragment(int id) {
        return getChildFragmentManager().findFragmentById(id) != null;
    }

    protected <T extends Fragment> T getFragment(int id) {
        // Unchecked cast: a fragment of another type fails only where the caller assigns the
        // result.
        return (T) getChildFragmentManager().findFragmentById(id);
    }
}
