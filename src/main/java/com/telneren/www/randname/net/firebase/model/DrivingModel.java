/*
 * Describes one drive: a departure and a destination point, a waypoint string holding XML, a
 * driving code, a price, a total time, and the ids that tie the drive to a user and a driver. It
 * is a plain mutable holder. Callers fill it through the public fields or the setters and read it
 * back through the getters.
 */
package com.telneren.www.randname.net.firebase.model;

import java.io.Serializable;

public class DrivingModel  implements Serializable {

    /**
     * After construction the int fields are 0 and the references are null until setters fill them.
     */
    public DrivingModel() {

    }

    public String waypointInfoXml;
    public LocationBean departure;
    public LocationBean destination;
    /**
     * Kept as an int. The code does not give the meaning of its values.
     */
    public int drivingCode;
    /**
     * The price and the time below are ints, so no fractional part is kept.
     */
    public int prePrice;
    public int totalTime;
    public String drivingId;
    public String userId;
    public String driverId;

    public LocationBean getDeparture() {
        return departure;
    }

    public LocationBean getDestination() {
        return destination;
    }

    public String getDriverId() {
        return driverId;
    }

    public int getDrivingCode() {
        return drivingCode;
    }

    public String getDrivingId() {
        return drivingId;
    }

    public int getPrePrice() {
        return prePrice;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getWaypointInfoXml() {
        return waypointInfoXml;
    }

    public void setDeparture(LocationBean departure) {
        this.departure = departure;
    }

    public void setDestination(LocationBean destination) {
        this.destination = destination;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDrivingCode(int drivingCode) {
        this.drivingCode = drivingCode;
    }

    public void setDrivingId(String drivingId) {
        this.drivingId = drivingId;
    }

    public void setPrePrice(int prePrice) {
        this.prePrice = prePrice;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWaypointInfoXml(String waypointInfoXml) {
        this.waypointInfoXml = waypointInfoXml;
    }

    /**
     * A named point whose only constructor takes all three values, so every instance starts with
     * both coordinates and a name. Unlike the other beans here, it declares no empty constructor.
     */
    public static class LocationBean {

        public double latitude;
        public double longitude;
        public String name;

        public LocationBean(double latitude, double longitude, String name) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Unlike the other beans, this one prints the name unquoted, for example
         * LocationBean{latitude=37.5, longitude=127.0, name=Station}.
         */
        @Override
        public String toString() {
            return "LocationBean{" +
                    "latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", name=" + name +
                    '}';
        }
    }
}
