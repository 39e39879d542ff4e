package co.galtefen.alsma.presentation.adapter.chat.helpers;

public interface IAddDataHelper<AddData>
{
    void add(final AddData data);
}
