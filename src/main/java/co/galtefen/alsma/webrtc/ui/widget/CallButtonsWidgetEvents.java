/*
 * Button actions that call widgets publish to their subscribers.
 */
package co.galtefen.alsma.webrtc.ui.widget;

public enum CallButtonsWidgetEvents {
    ADD,
    MUTE,
    UNMUTE,
    VIDEO_ON,
    VIDEO_OFF,
    SPEAKER_ON,
    SPEAKER_OFF,
    END,
    SWITCH_VIDEO,
}
