package co.galtefen.alsma.presentation.adapter.chat.lift;

public interface IChatLift
{
    boolean TOP = true;
    boolean BOTTOM = false;

    boolean isTopVisible();

    boolean isBottomVisible();

    void show(final boolean top);

    void showWithDelay(final boolean top, final long delay);

    void hide(final boolean top);

    void hideWithDelay(final boolean top, final long delay);

    void updateUnreadCountTop(final int count, final boolean animate);

    void updateUnreadCountBottom(final int count, final boolean animate);
}
