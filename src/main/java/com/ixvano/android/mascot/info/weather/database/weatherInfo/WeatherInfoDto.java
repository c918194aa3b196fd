/*
 * Carries one weather record between the database layer and its callers: a long row id, date, free
 * text, icon and receive date as strings, and high temperature, low temperature and corain as
 * ints. Each getter returns its field unchanged and each setter stores its argument unchanged,
 * with no validation or conversion. Fields that are never set keep Java defaults, null for strings
 * and 0 for numbers. The fields line up with the column names in WeatherInfoSchema, but nothing
 * here reads or writes the database.
 */
package com.ixvano.android.mascot.info.weather.database.weatherInfo;

public class WeatherInfoDto {
    public static final String TAG = "mascot";
    private static final String CLASS = "WeatherInfoDto.";
    
    /**
     * Row id, which stays 0 until setId is called.
     */
    private long id;
    private String date;
    private String freeword;
    private String icon;
    /**
     * Receive date, kept separate from the record's own date; its schema column is recv_date.
     */
    private String recvdate;
    /**
     * Temperatures are whole numbers, and no unit or range is enforced here.
     */
    private int highTemp;
    private int minTemp;
    private int corain;
    
    /*****public method*********************************************************/

    //public method -- get ----------------------------------------------------
    /**
     * Get col ID 
     * */
    public final long getId() {
        return(this.id);
    }

    /**
     * Get date
     * */
    public final String getDate() {
        return (this.date);
    }

    /**
     * Get freeword
     * */
    public final String getFreeword() {
        return (this.freeword);
    }

    /**
     * Get icon
     * */
    public final String getIcon() {
        return (this.icon);
    }
    
    /**
     * Get recvdate
     * */
    public final String getRecvDate() {
        return (this.recvdate);
    }
    
    /**
     * Get high temperature
     * */
    public final int getHighTemp() {
        return(this.highTemp);
    }
    
    /**
     * Get low temperature
     * */
    public final int getMinTemp() {
        return(this.minTemp);
    }
    
    /**
     * Get corain
     * */
    public final int getCorain() {
        return(this.corain);
    }
    
    //public method -- set ----------------------------------------------------
    /**
     * Set col ID 
     * */
    public final void setId(long in_id) {
        // Each setter wraps its assignment in a try that catches and ignores
        // WeatherInfoDtoParseException, then returns.
        try {
            this.id = in_id;
        } catch (WeatherInfoDtoParseException e) {
        }
        return;
    }

    /**
     * Set date
     * */
    public final void setDate(String in_id) {
        try {
            this.date = in_id;
        } catch (WeatherInfoDtoParseException e) {
        }
        return;
    }

    /**
     * Set freeword 
     * */
    public final void setFreeword(String in_id) {
        try {
            this.freeword = in_id;
        } catch (WeatherInfoDtoParseException e) {
        }
        return;
    }
  
    /**
     * Set icon 
     * */
    public final void setIcon(String in_id) {
        try {
            this.icon = in_id;
        } catch (WeatherInfoDtoParseException e) {
        }
        return;
    }
    
    /**
     * Set recvdate
     * */
    public final void setRecvDate(String in_id) {
        try {
            this.recvdate = in_id;
        } catch (WeatherInfoDtoParseException e) {
        }
        return;
    }
    
    /**
     * Set high temperature
     * */
    public final void setHighTemp(int in_id) {
        try {
            this.highTemp = in_id;
        } catch (WeatherInfoDtoParseException e) {
        }
        return;
    }
    
    /**
     * Set low temperature
     * */
    public final void setMinTemp(int in_id) {
        try {
            this.minTemp = in_id;
        } catch (WeatherInfoDtoParseException e) {
        }
        return;
    }
    
    /**
     * Set corain
     * */
    public final void setCorain(int in_id) {
        try {
            this.corain = in_id;
        } catch (WeatherInfoDtoParseException e) {
        }
        return;
    }
}
