/*
 * Holds the values sent to update a reservation: drop-off and pick-up times, drop-off station and
 * a key. The fields are set one by one, and the field names keep their snake_case form.
 */
package com.zenrolix.urbanactive.cityone.models;

public class UpdateReservationRequest
{
    private String mobile_public_key;
    private String drop_off_datetime;
    /**
     * Boxed, so it stays null until setDropOffStation stores an int.
     */
    private Integer drop_off_station;
    private String pick_up_datetime;

    public void setDropOffDatetime( String drop_off_datetime )
    {
        this.drop_off_datetime = drop_off_datetime;
    }

   public void setMobilePublicKey( String mobile_public_key )
   {
       this.mobile_public_key = mobile_public_key;
   }

    public void setPickUpDatetime( String pick_up_datetime )
    {
        this.pick_up_datetime = pick_up_datetime;
    }

    public void setDropOffStation(int dropOffStation)
    {
        drop_off_station = dropOffStation;
    }

   public String getDropOffDateTime( )
   {
       return drop_off_datetime;
   }

    public String getPickUpDateTime( )
    {
        return pick_up_datetime;
    }

    public String getMobilePublicKey()
   {
       return mobile_public_key;
   }
}
