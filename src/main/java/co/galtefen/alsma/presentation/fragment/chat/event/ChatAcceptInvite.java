package co.galtefen.alsma.presentation.fragment.chat.event;

/**
 * Represent scenario when message contains invite to chat\group/media conference and user accepts
 * that
 */
public class ChatAcceptInvite {
}
