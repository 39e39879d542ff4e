package co.galtefen.alsma.presentation.adapter.chat.lift;

public interface ILiftEventsListener
{
    void onLift();
}
