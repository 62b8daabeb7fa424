/*
 * Lists a city's parking lots, with each ParkLocationsEntity carrying only a name and an address.
 */
package com.dalribex.template.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Parking lots of a city; ReturnAreaStore keeps it as JSON for the return area.
 */
public class GetCityCarInfoParBean implements Serializable {
    /**
     * Null until set, so readers must check it before iterating.
     */
    private List<ParkLocationsEntity> parkLocations;

    public List<ParkLocationsEntity> getParkLocations() {
        return parkLocations;
    }

    public void setParkLocations(List<ParkLocationsEntity> parkLocations) {
        this.parkLocations = parkLocations;
    }

    /**
     * One parking lot; both of its fields are plain text, with no coordinates.
     */
    public static class ParkLocationsEntity {
        private String name;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
