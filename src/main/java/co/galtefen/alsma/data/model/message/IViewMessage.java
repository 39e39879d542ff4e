package co.galtefen.alsma.data.model.message;

public interface IViewMessage extends IMessage {

  /**
   * Action string identifying messages that open a view on click.
   */
  public static final String ACTION_VIEW = "on_click_view_msg";

  public String getItemId();
  public String getOnClickViewId();

}
