/*
 * Link span that carries an instance agreement: a click hands the agreement to a listener, or
 * falls back to normal URL handling when there is none. The agreement survives parceling, but the
 * listener does not.
 */
package co.galtefen.alsma.presentation.view.spans;

import android.os.Parcel;
import android.text.style.URLSpan;
import android.view.View;

import co.galtefen.alsma.data.model.InstanceAgreement;

public class InstanceAgreementSpan extends URLSpan {

    private InstanceAgreement mInstanceAgreement;
    private InstanceAgreementClickListener mListener;

    public InstanceAgreementSpan(InstanceAgreement agreement, InstanceAgreementClickListener listener, String text) {
        super(text);
        mInstanceAgreement = agreement;
        mListener = listener;
    }

    /**
     * Reads in the same order writeToParcel writes, the URL through super and then the agreement;
     * the listener has to be set again with setClickListener.
     */
    public InstanceAgreementSpan(Parcel src) {
        super(src);
        mInstanceAgreement = src.readParcelable(InstanceAgreement.class.getClassLoader());
    }

    public void setClickListener(InstanceAgreementClickListener listener) {
        mListener = listener;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mInstanceAgreement, 0);
    }

    @Override
    public void onClick(View widget) {
        if (mInstanceAgreement == null) {
            super.onClick(widget);
            return;
        }
        mListener.onInstanceAgreementClick(mInstanceAgreement);
    }

    public interface InstanceAgreementClickListener {
        void onInstanceAgreementClick(InstanceAgreement instanceAgreement);
    }
}
