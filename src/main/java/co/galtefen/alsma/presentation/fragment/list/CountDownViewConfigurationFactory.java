/*
 * Builds a CountDownViewConfiguration from a view type's style list and slogan. It returns null
 * when the type has neither a countdown style nor a non-empty slogan. Only the first style of each
 * relevant class is used. When a countdown style is present, the configuration is returned with
 * its timer already started.
 */
package co.galtefen.alsma.presentation.fragment.list;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.form.style.CountdownTimerStyle;
import co.galtefen.alsma.data.model.form.style.CountdownTimerTextStyle;
import co.galtefen.alsma.data.model.form.style.SloganTextColorStyle;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

public class CountDownViewConfigurationFactory {
    public static CountDownViewConfiguration createConfig(@NonNull Context context, BaseViewType type, ToolbarLayoutManager.ToolbarStyle toolbarStyle) {
        // Each lookup scans the whole style list again and keeps the first instance of its class;
        // later duplicates are ignored.
        Optional<CountdownTimerStyle> countdownTimerStyle = Stream.of(type.getStyles())
                .filter(object -> object instanceof CountdownTimerStyle)
                .map(object -> (CountdownTimerStyle) object)
                .findFirst();

        Optional<CountdownTimerTextStyle> countdownTimerTextStyle = Stream.of(type.getStyles())
                .filter(object -> object instanceof CountdownTimerTextStyle)
                .map(object -> (CountdownTimerTextStyle) object)
                .findFirst();

        Optional<SloganTextColorStyle> sloganTextColorStyle = Stream.of(type.getStyles())
                .filter(object -> object instanceof SloganTextColorStyle)
                .map(object -> (SloganTextColorStyle) object)
                .findFirst();

        if (countdownTimerStyle.isPresent() || !TextUtils.isEmpty(type.getSlogan())) {
            String resultTimerText = null;
            Integer resultTextColor = null;

            if(countdownTimerTextStyle.isPresent()){
                // The text style's value is looked up through the application's string resources.
                resultTimerText = App.getApplication(context).getStringResources()
                        .getString(countdownTimerTextStyle.get().getValue()).toString();
            }

            if(sloganTextColorStyle.isPresent()){
                resultTextColor = sloganTextColorStyle.get().getColorValue();
            }

            CountDownViewConfiguration configuration = new CountDownViewConfiguration();
            configuration.setToolbarStyle(toolbarStyle);
            configuration.setVisibility(true);

            // With a countdown style the timer is shown and started. Without one the banner shows
            // only the slogan.
            if(countdownTimerStyle.isPresent()) {
                configuration.setTimerVisibility(true);
                configuration.setCountdownFinishTime(countdownTimerStyle.get().getValue());
            }else{
                configuration.setTimerVisibility(false);
                configuration.setIsSloganOnly(true);
            }

            // A null color, from a missing slogan color style, becomes the default in
            // setTitleTextColor; a null timer text stays null.
            configuration.setTitleTextColor(resultTextColor);
            configuration.setTitleText(type.getSlogan());
            configuration.setTimerText(resultTimerText);
            return configuration;
        }
        return null;
    }
}
