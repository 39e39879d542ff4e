package co.galtefen.alsma.presentation.adapter.chat.structured;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.helpers.IAddDataHelper;

class AddDataFromSocketHelper
        implements IAddDataHelper<SynergyChatMessage>
{
    //region Callback
    interface IAddDataFromSocketHelperCallback
    {
        boolean hasParent(final SynergyChatMessage message);

    }
    //endregion


    //region Variables
    private final IAddDataFromSocketHelperCallback mCallback;
    //endregion


    //region Constructor
    public AddDataFromSocketHelper(final IAddDataFromSocketHelperCallback callback)
    {
        mCallback = callback;
    }
    //endregion


    //region Implemented Methods
    @Override
    public void add(final SynergyChatMessage message)
    {

    }
    //endregion
}
