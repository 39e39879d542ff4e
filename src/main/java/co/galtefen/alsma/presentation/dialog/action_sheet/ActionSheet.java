/*
 * Shows a bottom sheet with a title and confirm and cancel buttons. The String overload inflates
 * the layout, fills in the title and labels, and makes each button dismiss the sheet before
 * running its optional callback. The SR overload resolves the three texts through the
 * application's string resources and then calls the String overload.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import org.michaelbel.bottomsheet.BottomSheet;

import rx.functions.Action1;

public class ActionSheet {

    public static void showConfirmation(@NonNull Context context
            , String title
            , String confirmLabel
            , String cancelLabel
            , Action1<View> confirmAction
            , Action1<View> cancelAction){
        // The builder is kept in a local variable because the click handlers call its dismiss.
        BottomSheet.Builder builder = new BottomSheet.Builder(context)
                .setWindowDimming(100)
                .setFullWidth(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, because setView hands the layout to the sheet.
        View layout = inflater.inflate(R.layout.action_sheet_confirmation_simple, null);

        AbsTextView btn = (AbsTextView) layout.findViewById(R.id.positive);
        btn.setText(confirmLabel);
        // The sheet is dismissed before the callback runs, and a null callback simply closes the
        // sheet.
        btn.setOnClickListener(v -> {
            builder.dismiss();
            if(confirmAction != null)
                confirmAction.call(v);
        });

        // The same variable is reused for the cancel button; each lambda gets the view that was
        // clicked.
        btn = (AbsTextView) layout.findViewById(R.id.negative);
        btn.setText(cancelLabel);
        btn.setOnClickListener(v -> {
            builder.dismiss();
            if(cancelAction != null)
                cancelAction.call(v);
        });

        ((AbsTextView)layout.findViewById(R.id.action_sheet_title)).setText(title);
        builder.setView(layout);
        builder.show();
    }

    public static void showConfirmation(@NonNull Context context
            , SR title
            , SR confirmLabel
            , SR cancelLabel
            , Action1<View> confirmAction
            , Action1<View> cancelAction){
        App app = App.getApplication(context);
        // Each resolved SR value is turned into a String with toString before the call.
        showConfirmation(context
                , app.getStringResources().getString(title).toString()
                , app.getStringResources().getString(confirmLabel).toString()
                , app.getStringResources().getString(cancelLabel).toString()
                , confirmAction
                , cancelAction);

    }

}
