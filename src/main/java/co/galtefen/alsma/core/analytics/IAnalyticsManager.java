/*
 * Declares the analytics contract that the managers implement, with three calls: report a screen
 * name, switch the tracker id and send a keyed property. It also holds shared constants: one
 * property key and screen-name strings for the sign-in, chat and calendar screens.
 */
package co.galtefen.alsma.core.analytics;

import android.app.Activity;

public interface IAnalyticsManager {
    String PROPERTY_EMAIL = "email";


    String LOGIN_FRAGMENT_SCREEN_NAME = "Sign In email";
    String PASSWORD_FRAGMENT_SCREEN_NAME = "Sign In password";
    String FORGOT_PASSWORD_ACTIVITY_SCREE_NAME = "Forgot password";
    String SIGNUP_FRAGMENT_SCREEN_NAME = "Sign Up";
    String TERMS_AND_CONDS_FRAGMENT_SCREEN_NAME = "Privacy policy";
    String CONFIRM_SIGNUP_ACTIVITY_SCREEN_NAME = "Confirm email";


    String CHAT_GROUPS_FRAGMENT_SCREEN_NAME = "Chats List";
    String CHAT_CONTAINER_FRAGMENT_SCREEN_NAME = "Chats";
    String CHAT_SCREEN_NAME = "Chat";
    String NEW_CHAT_REQUEST_SCREEN_NAME = "Chat Requests List";
    String EDIT_CHAT_GROUP_DIALOG_SCREEN_NAME = "Chat Group Name";


    /**
     * The string values, not the constant names, are what gets passed as screen names. For
     * example, DAY_AGENDA_FRAGMENT_SCREEN_NAME is reported as "Calendar week".
     */
    String SCHEDULE_FRAGMENT_SCREEN_NAME = "Calendar event";
    String SCHEDULE_VIEW_TYPE_SCREEN_NAME = "Calendar year";
    String DAY_AGENDA_FRAGMENT_SCREEN_NAME = "Calendar week";
    String MONTH_FRAGMENT_SCREEN_NAME = "Calendar month";
    String CALENDAR_EVENT_COLOR_DIALOG = "Calendar select color";
    String ADD_ALERTS_DIALOG_SCREEN_NAME = "Calendar select notification";


    /**
     * Implementations may ignore some arguments. The Google implementation uses only
     * currentScreenName and never reads activity or screenClassOverride.
     */
    void setCurrentScreenName(Activity activity, String currentScreenName, String screenClassOverride);
    void setTrackerId(String trackerId);
    void sendProperty(String propertyKey, String message);

}
