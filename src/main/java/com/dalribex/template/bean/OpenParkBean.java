/*
 * Holds nearby parks as DataBean rows: name, position, address, vehicle count, distance and one
 * more text field, carLife. Only distance is numeric; the rest are text.
 */
package com.dalribex.template.bean;

/**
 * Reply of /carRental/findParksByLnglat; the list rows are DataBean.
 */
public class OpenParkBean {
    /**
     * One park; distance is in metres.
     */
    public static class DataBean {
        private String name;
        /**
         * Location as a single text value.
         */
        private String position;
        private String address;
        /**
         * Count as text; parse it before comparing it with zero.
         */
        private String vehicleNum;
        /**
         * A double in metres that reads 0.0 when unset. Dividing by 1000 gives kilometres, so
         * 1500.0 becomes 1.5.
         */
        private double distance;
        private String carLife;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getVehicleNum() {
            return vehicleNum;
        }

        public void setVehicleNum(String vehicleNum) {
            this.vehicleNum = vehicleNum;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getCarLife() {
            return carLife;
        }

        public void setCarLife(String carLife) {
            this.carLife = carLife;
        }
    }
}
