/*
 * Maps screen classes (fragments, dialogs and one activity) to fixed, readable names for
 * analytics. A single lazily created instance fills its map once, in the private constructor.
 * After that, resolve is only a lookup by the exact class passed in.
 */
package co.galtefen.alsma.presentation;

import co.galtefen.alsma.presentation.activity.ForgotPasswordActivity;
import co.galtefen.alsma.presentation.dialog.AddAlertsDialog_;
import co.galtefen.alsma.presentation.dialog.EditChatGroupDialog_;
import co.galtefen.alsma.presentation.dialog.SelectScheduleColorDialog_;
import co.galtefen.alsma.presentation.fragment.auth.ConfirmSignUpFragment;
import co.galtefen.alsma.presentation.fragment.auth.LoginFragment;
import co.galtefen.alsma.presentation.fragment.auth.PasswordFragment;
import co.galtefen.alsma.presentation.fragment.auth.SignUpFragment;
import co.galtefen.alsma.presentation.fragment.auth.TermsAndCondsFragment;
import co.galtefen.alsma.presentation.fragment.chat.ChatContainerFragment;
import co.galtefen.alsma.presentation.fragment.chat.ChatFragment;
import co.galtefen.alsma.presentation.fragment.chat.ChatGroupsFragment;
import co.galtefen.alsma.presentation.fragment.chat.NewContactsChatFragment;
import co.galtefen.alsma.presentation.fragment.schedule.DayAgendaFragmentStandalone;
import co.galtefen.alsma.presentation.fragment.schedule.DayAgendaFragment_;
import co.galtefen.alsma.presentation.fragment.schedule.MonthFragment;
import co.galtefen.alsma.presentation.fragment.schedule.ScheduleFragment_;
import co.galtefen.alsma.utils.Resolver;

import java.util.HashMap;
import java.util.Map;

/**
 * For convert name of fragment/activity to human readable format
 */
public class AnalyticsScreenNameResolver implements Resolver<Class<?>, String> {

    /**
     * Created on the first getInstance call and reused after that. Nothing ever changes the map it
     * owns after construction.
     */
    private static AnalyticsScreenNameResolver HOLDER;
    private final Map<Class<?>, String> mMap = new HashMap<>();

    public static AnalyticsScreenNameResolver getInstance() {
        if (HOLDER == null) {
            HOLDER = new AnalyticsScreenNameResolver();
        }

        return HOLDER;
    }

    /**
     * Registers every known screen. Names are not unique: both day agenda fragments report
     * "Calendar week", so a name cannot be mapped back to a single class.
     */
    private AnalyticsScreenNameResolver() {
        mMap.put(MonthFragment.class, "Calendar month");
        mMap.put(DayAgendaFragment_.class, "Calendar week");
        mMap.put(DayAgendaFragmentStandalone.class, "Calendar week");
        mMap.put(ScheduleFragment_.class, "Calendar event");

        mMap.put(SelectScheduleColorDialog_.class, "Calendar select color");
        mMap.put(AddAlertsDialog_.class, "Calendar select notification");

        mMap.put(EditChatGroupDialog_.class, "Chat Group Name");

        mMap.put(LoginFragment.class, "Sign In email");
        mMap.put(PasswordFragment.class, "Sign In password");
        mMap.put(SignUpFragment.class, "Sign Up");
        mMap.put(TermsAndCondsFragment.class, "Privacy policy");

        // The one activity among the fragments and dialogs. resolve treats every registered class
        // the same way, whatever kind of screen it is.
        mMap.put(ForgotPasswordActivity.class, "Forgot password");
        mMap.put(ConfirmSignUpFragment.class, "Confirm email");

        mMap.put(NewContactsChatFragment.class, "Chat Requests List");
        mMap.put(ChatGroupsFragment.class, "Chats List");
        mMap.put(ChatContainerFragment.class, "Chats");
        mMap.put(ChatFragment.class, "Chat");
    }

    /**
     * Lookup uses exact Class equality in the HashMap, so a subclass of a registered screen is not
     * matched. That case returns null, as do any unregistered class and a null input.
     */
    @Override
    public String resolve(Class<?> input) {
        return mMap.get(input);
    }
}
