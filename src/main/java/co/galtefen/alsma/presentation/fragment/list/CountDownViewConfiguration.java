/*
 * Holds the bindable state of a countdown banner: title text and color, an optional timer caption,
 * and the remaining days, hours, minutes and seconds as strings. setCountdownFinishTime starts an
 * Android CountDownTimer that rewrites the four time fields every second. Each setter fires
 * notifyPropertyChanged so bound views refresh. Visibility is tracked separately for the banner,
 * the title and the timer. When the timer ends, the whole banner hides unless a title is showing.
 */
package co.galtefen.alsma.presentation.fragment.list;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.galtefen.BR;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CountDownViewConfiguration extends BaseObservable {
    private static final long SECOND = 1000L;

    private final int DEFAULT_TEXT_COLOR = Color.parseColor("#ffffff");

    /**
     * At most one timer is held; starting a new countdown replaces the previous one.
     */
    private CountDownTimer mTimer;
    private String mTitleText;
    private String mTimerText;
    private String mSeconds;
    private String mMinutes;
    private String mHours;
    private String mDays;
    private ToolbarLayoutManager.ToolbarStyle mToolbarStyle;
    private boolean mIsSloganOnly = false;

    private int mTitleTextColor = DEFAULT_TEXT_COLOR;

    private boolean mIsVisible = false;
    private boolean mIsTitleVisible = false;
    private boolean mIsTimerVisible = false;

    public void setCountdownFinishTime(long finishTime) {
        long current = new Date().getTime();
        // A finish time at or before now hides the banner; a later one shows it.
        if (current >= finishTime) {
            setVisibility(false);
        } else {
            setVisibility(true);
        }

        // Cancelled first so an earlier timer cannot keep writing the time fields.
        if(mTimer != null){
            mTimer.cancel();
        }

        // The duration is measured from the same current time used above. When it is zero or
        // negative, CountDownTimer goes straight to onFinish instead of ticking.
        mTimer = new CountDownTimer(finishTime - current, SECOND) {

            public void onTick(long millisUntilFinished) {
                // Each unit is the total in that unit minus what the larger units already cover.
                // Example: 90061000 ms is 1 day. 25 hours minus 24 gives 1, 1501 minutes minus 60
                // and 1440 gives 1, and 90061 seconds minus 60, 3600 and 86400 gives 1.
                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(days);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(hours) - TimeUnit.DAYS.toMinutes(days);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.DAYS.toSeconds(days);

                setDays(String.valueOf(days));
                setHours(String.valueOf(hours));
                setMinutes(String.valueOf(minutes));
                setSeconds(String.valueOf(seconds));
            }

            public void onFinish() {
                // Title visibility is read when the timer finishes. A visible title keeps the
                // banner and hides only the timer.
                if(!mIsTitleVisible) {
                    setVisibility(false);
                }else{
                    setTimerVisibility(false);
                }
            }
        };

        mTimer.start();
    }

    public void setToolbarStyle(ToolbarLayoutManager.ToolbarStyle toolbarStyle){
        mToolbarStyle = toolbarStyle;
    }

    // The numbers passed to notifyPropertyChanged are generated data binding property ids.
    public void setIsSloganOnly(boolean sloganOnly){
        mIsSloganOnly = sloganOnly;
        notifyPropertyChanged(BR.sloganOnly);
    }

    public void setTimerVisibility(boolean visibility){
        mIsTimerVisible = visibility;
        notifyPropertyChanged(BR.timerVisible);
    }

    public void setVisibility(boolean visibility){
        mIsVisible = visibility;
        notifyPropertyChanged(BR.countdownVisible);
    }

    public void setDays(String days){
        mDays = days;
        notifyPropertyChanged(BR.days);
    }

    public void setHours(String hours){
        mHours = hours;
        notifyPropertyChanged(BR.hours);
    }

    public void setMinutes(String minutes) {
        mMinutes = minutes;
        notifyPropertyChanged(BR.minutes);
    }

    public void setSeconds(String seconds){
        mSeconds = seconds;
        notifyPropertyChanged(BR.seconds);
    }

    public void setTitleText(String titleText){
        mTitleText = titleText;
        // Null or empty text hides the title, and both bound properties are notified.
        mIsTitleVisible = !TextUtils.isEmpty(titleText);
        notifyPropertyChanged(BR.titleText);
        notifyPropertyChanged(BR.titleVisible);
    }

    public void setTitleTextColor(Integer titleTextColor){
        // Null falls back to the default color, so a missing style value can be passed straight
        // in.
        if(titleTextColor == null){
            mTitleTextColor = DEFAULT_TEXT_COLOR;
        }else {
            mTitleTextColor = titleTextColor;
        }

        notifyPropertyChanged(BR.titleTextColor);
    }

    public void setTimerText(String timerText){
        mTimerText = timerText;
        notifyPropertyChanged(BR.timerText);
    }

    @Bindable
    public int getTitleTextColor() {
        return mTitleTextColor;
    }

    @Bindable
    public boolean isTimerVisible() {
        return mIsTimerVisible;
    }

    @Bindable
    public ToolbarLayoutManager.ToolbarStyle getToolbarStyle() {
        return mToolbarStyle;
    }

    @Bindable
    public boolean isSloganOnly() {
        return mIsSloganOnly;
    }

    @Bindable
    public String getTimerText(){
        return mTimerText;
    }

    @Bindable
    public boolean isTitleVisible(){
        return mIsTitleVisible;
    }

    @Bindable
    public String getTitleText(){
        return mTitleText;
    }

    @Bindable
    public boolean isCountdownVisible(){
        return mIsVisible;
    }

    @Bindable
    public String getHours() {
        return mHours;
    }

    @Bindable
    public String getMinutes() {
        return mMinutes;
    }

    @Bindable
    public String getDays() {
        return mDays;
    }

    @Bindable
    public String getSeconds() {
        return mSeconds;
    }

    /**
     * Stops and releases the timer. Without a timer it returns at once, so repeated calls do
     * nothing.
     */
    public void clear(){
        if(mTimer == null){
            return;
        }

        mTimer.cancel();
        mTimer = null;
    }


}
