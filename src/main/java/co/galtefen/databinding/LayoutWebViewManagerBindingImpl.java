/*
 * Binds one WebView to a WebViewLayoutConfiguration by copying the configuration's chrome client
 * and view client onto the view. Calling setConfiguration, directly or through setVariable with id
 * 264, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears the bits under the lock and applies both clients when
 * either bit is set.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.alsma.presentation.fragment.content.layout.WebViewLayoutManager;

public class LayoutWebViewManagerBindingImpl extends LayoutWebViewManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutWebViewManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 with no includes and no id map means the array holds only the root view at
        // index 0, which is the WebView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutWebViewManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[0]
            );
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bit rather than ORing it in; bit 0x2 falls inside the 0x3 mask
                // in executeBindings, so a full bind applies both clients even if no configuration
                // was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 264: configuration
        if (264 == variableId) {
            // The cast throws ClassCastException for any other type; null passes through and later
            // clears both clients.
            setConfiguration((WebViewLayoutManager.WebViewLayoutConfiguration) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfiguration(@Nullable WebViewLayoutManager.WebViewLayoutConfiguration Configuration) {
        this.mConfiguration = Configuration;
        synchronized(this) {
            // ORing keeps bits already pending, so an earlier invalidateAll is not lost before the
            // next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter that runs during this
            // pass sets a bit that survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // configuration
        android.webkit.WebChromeClient configurationWebChromeClient = null;
        android.webkit.WebViewClient configurationWebViewClient = null;
        co.galtefen.alsma.presentation.fragment.content.layout.WebViewLayoutManager.WebViewLayoutConfiguration configuration = mConfiguration;

        // 0x3 is the configuration bit or the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null configuration both locals stay null, so the WebView's chrome client
                // and view client are set to null.
                if (configuration != null) {
                    // read configuration.webChromeClient
                    configurationWebChromeClient = configuration.getWebChromeClient();
                    // read configuration.webViewClient
                    configurationWebViewClient = configuration.getWebViewClient();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.webView.setWebChromeClient(configurationWebChromeClient);
            this.webView.setWebViewClient(configurationWebViewClient);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configuration
        flag 1 (0x2L): null
    flag mapping end*/
}
