/*
 * Item that has an action id and a name and reports whether authentication is needed.
 */
package co.galtefen.alsma.data.model;

public interface IAction extends IAuthenticable {

    String getActionId();

    String getActionName();
}
