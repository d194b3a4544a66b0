/*
 * Wraps a driver's coordinates under a single "location" child, the shape FBDriverData reads a
 * driver node into. Here the coordinates stay strings, while DriverModel.LocationBean reads the
 * same child's values as doubles.
 */
package com.telneren.www.randname.net.firebase.model;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class DriverLocationModel implements Serializable {

    public DriverBean location;

    @JsonCreator
    public DriverLocationModel(){

    }

    public DriverBean getLocation() {
        return location;
    }

    public void setLocation(DriverBean location) {
        this.location = location;
    }

    /**
     * Nests DriverBean's own toString, for example
     * DriverLocationModel{location=DriverBean{driverLatitude='1.5', driverLongitude='2.5'}}. When
     * no location is set, it prints location=null.
     */
    @Override
    public String toString() {
        return "DriverLocationModel{" +
                "location=" + location +
                '}';
    }

    /**
     * Has no declared constructor, so the implicit empty one lets getValue create it. The field
     * names are the child keys that a snapshot is matched against.
     */
    public static class DriverBean {
        public String driverLatitude;
        public String driverLongitude;

        public String getDriverLatitude() {
            return driverLatitude;
        }

        public String getDriverLongitude() {
            return driverLongitude;
        }

        public void setDriverLatitude(String driverLatitude) {
            this.driverLatitude = driverLatitude;
        }

        public void setDriverLongitude(String driverLongitude) {
            this.driverLongitude = driverLongitude;
        }

        @Override
        public String toString() {
            return "DriverBean{" +
                    "driverLatitude='" + driverLatitude + '\'' +
                    ", driverLongitude='" + driverLongitude + '\'' +
                    '}';
        }
    }
}
