/*
 * Displays and edits HTML text stored per language: the entity's data is rendered in a WebView and
 * mirrored into an edit field for the current language, while edited text is collected into a
 * separate TextLocaleFormDataModel for submission. The data-set listener registered in the
 * constructor fills the views, getView builds the binding once, and getSubmitData saves the
 * current input before returning it. Only the entry matching the current language id is read or
 * written.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.multilangual.StringMultilocaleDataContainer;
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.databinding.FormViewHtmlContentBinding;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;

public class HtmlFormView extends FormView implements FormView.SingleView, FormView.HasSubmitData, FormView.MultiLanguageView {
    /**
     * Holds the edited text per language, separate from the entity's data; replaced by clear.
     */
    private TextLocaleFormDataModel mSavedData = new TextLocaleFormDataModel();
    private FormViewHtmlContentBinding mBinding;

    public HtmlFormView(FormEntity entity) {
        super(entity);
        // Runs when the entity receives data; nothing is shown unless getView has built the
        // binding, and with no current language equals(null) never matches, so no entry is
        // displayed.
        entity.setOnDataSetListener(model -> {
            Optional<TextLocaleFormDataModel> dataModel = Optional.ofNullable(getData());
            if (dataModel.isPresent()){
                Optional<StringMultilocaleDataContainer> container = Stream.of(dataModel.get().getValue())
                        .filter(c -> c.getLangId() != null && c.getLangId().equals(getCurrentLanguageId().orElse(null))).findFirst();
                if (container.isPresent() && mBinding != null){
                    // Uses the API base URL so relative links and resources in the HTML resolve
                    // against the server.
                    mBinding.webview.loadDataWithBaseURL(AlsmSDK.getInstance().getApi().getBaseUrl(), container.get().getValue(), "text/html", "UTF-8", null);
                    mBinding.editText.setText(container.get().getValue());
                }
            }
        });
    }

    @Override
    protected TextLocaleFormDataModel getData(){
        // Assumes the entity data is a TextLocaleFormDataModel; the cast fails otherwise.
        return (TextLocaleFormDataModel) super.getData();
    }

    @Override
    public void setState(ViewState state) {
        super.setState(state);
        // Pushes the state into the binding after the base visibility check, so getView must have
        // run first.
        mBinding.setViewState(state);
    }

    @Override
    public View getView(ViewGroup parent) {
        if (mBinding == null){
            mBinding = FormViewHtmlContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            mBinding.webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Any http or https link opens outside the WebView, tel: goes to the dialer
                    // and mailto: to a mail composer, each returning true so the WebView does not
                    // load it itself.
                    if (url != null && url.startsWith("http")) {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else if (url != null && url.startsWith("tel:")) {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                        return true;
                    } else if (url != null && url.startsWith("mailto:")) {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                        return true;
                    }

                    // Other schemes keep the WebView's default handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
            // JavaScript is enabled so scripts inside the loaded HTML run.
            mBinding.webview.getSettings().setJavaScriptEnabled(true);
            mBinding.setName(getModel().getName());
        }
        return mBinding.getRoot();
    }

    @Override
    public TextLocaleFormDataModel getSubmitData() {
        // Saves first so the text currently in the edit field is included in the result.
        onSaveData();
        return mSavedData;
    }

    @Override
    public void clear() {
        mSavedData = new TextLocaleFormDataModel();
    }

    @Override
    public void onSaveData() {
        // Nothing is saved without a current language. Example: with language 2 set and an entry
        // for 2 present, its value is overwritten; otherwise a new entry for 2 is appended, so
        // each language id appears at most once.
        getCurrentLanguageId().ifPresent(id -> {
            // Creates the list lazily so the lookup below always has a list to stream.
            if(mSavedData.getValue()==null){
                mSavedData.setValue(new ArrayList<>());
            }
            Optional<StringMultilocaleDataContainer> container = Stream.of(mSavedData.getValue())
                    .filter(c -> c.getLangId() != null && c.getLangId().equals(id)).findFirst();
            if(container.isPresent()){
                container.get().setValue(mBinding.editText.text());
            } else {
                mSavedData.getValue().add(new StringMultilocaleDataContainer(id, mBinding.editText.text()));
            }
        });
    }
}
