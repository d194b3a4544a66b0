/*
 * Models a driver node in two parts: a reserve record and a location. These match the "reserve"
 * and "location" children that FBDriverReserveData and FBDriverLocationData read one at a time,
 * using the nested beans alone as their models. The beans hold no link back to the outer object,
 * so each can be filled on its own.
 */
package com.telneren.www.randname.net.firebase.model;

import java.io.Serializable;

public class DriverModel implements Serializable {
    public ReserveBean reserve;

    public LocationBean location;

    public LocationBean getLocation() {
        return location;
    }

    public ReserveBean getReserve() {
        return reserve;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public void setReserve(ReserveBean reserve) {
        this.reserve = reserve;
    }

    /**
     * Coordinates as doubles. When a snapshot lacks a child, its field keeps the default 0.0, so a
     * missing value reads the same as a real 0.0.
     */
    public static class LocationBean {
        public double driverLatitude;
        public double driverLongitude;

        public double getDriverLatitude() {
            return driverLatitude;
        }

        public double getDriverLongitude() {
            return driverLongitude;
        }

        public void setDriverLatitude(double driverLatitude) {
            this.driverLatitude = driverLatitude;
        }

        public void setDriverLongitude(double driverLongitude) {
            this.driverLongitude = driverLongitude;
        }

        /**
         * Prints the numbers unquoted, for example LocationBean{driverLatitude=37.5,
         * driverLongitude=127.0}.
         */
        @Override
        public String toString() {
            return "LocationBean{" +
                    "driverLatitude=" + driverLatitude +
                    ", driverLongitude=" + driverLongitude +
                    '}';
        }
    }

    /**
     * The driver's reservation state, with every value a string. The status and checkout values
     * are stored exactly as given, with no checks on what they contain.
     */
    public static class ReserveBean {

        public String receiptNo;
        public String reserveStatus;
        public String checkoutType;

        public String getCheckoutType() {
            return checkoutType;
        }

        public String getReceiptNo() {
            return receiptNo;
        }

        public String getReserveStatus() {
            return reserveStatus;
        }

        public void setCheckoutType(String checkoutType) {
            this.checkoutType = checkoutType;
        }

        public void setReceiptNo(String receiptNo) {
            this.receiptNo = receiptNo;
        }

        public void setReserveStatus(String reserveStatus) {
            this.reserveStatus = reserveStatus;
        }

        /**
         * Quotes each string and prints unset fields as 'null', for example
         * ReserveBean{receiptNo='R1', reserveStatus='null', checkoutType='null'}.
         */
        @Override
        public String toString() {
            return "ReserveBean{" +
                    "receiptNo='" + receiptNo + '\'' +
                    ", reserveStatus='" + reserveStatus + '\'' +
                    ", checkoutType='" + checkoutType + '\'' +
                    '}';
        }
    }
}
