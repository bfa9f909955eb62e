/*
 * Response to a zip-code check, built on BaseMobileApiResponse with Data as its payload type and
 * adding an array of Link entries. Data describes the community found for the zip: its name,
 * numeric id, invite code, guid, zip and country ISO code.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostZipCheckResponse extends BaseMobileApiResponse<PostZipCheckResponse.Data> {

   /**
    * Data is an inner, non-static class, so creating a Data instance with new requires an
    * enclosing PostZipCheckResponse.
    */
   public class Data{
       private String communityName;
       private int communityId;
       private String communityInviteCode;
       private String communityGuid;
       private String zipCode;
       private String countryISOCode;

       /**
        * The snake_case parameters fill the camelCase fields in the same order, with no checks.
        */
       public Data(String community_name, int community_id, String community_invite_code, String community_guid, String zip_code, String country_iso) {
           this.communityName = community_name;
           this.communityId = community_id;
           this.communityInviteCode = community_invite_code;
           this.communityGuid = community_guid;
           this.zipCode = zip_code;
           this.countryISOCode = country_iso;
       }

       public String getCommunityName() {
           return communityName;
       }

       public int getCommunityId() {
           return communityId;
       }

       public String getCommunityInviteCode() {
           return communityInviteCode;
       }

       public String getCommunityGuid() {
           return communityGuid;
       }

       public String getZipCode() {
           return zipCode;
       }

       public String getCountryISOCode() {
           return countryISOCode;
       }
   }

    private Link[] links;

    public Link[] getLinks() {
        return links;
    }


}
