/*
 * Reply to joining a community, giving the view to open next.
 */
package co.galtefen.alsma.data.response;

public class JoinCommunityResponse extends BaseResponse {

    public String view_id;

}
