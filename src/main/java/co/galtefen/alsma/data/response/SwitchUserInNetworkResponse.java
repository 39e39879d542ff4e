/*
 * Auth user reply plus an isGoingToRestart flag that defaults to false.
 */
package co.galtefen.alsma.data.response;

public class SwitchUserInNetworkResponse extends AuthUserResponse {

    public boolean isGoingToRestart= false;

}
