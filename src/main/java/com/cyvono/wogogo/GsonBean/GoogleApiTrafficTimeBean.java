/*
 * Mirrors a Google Directions response down to each leg: routes hold legs, and each leg holds a
 * duration plus start and end coordinates. Members missing from the JSON leave null fields, and a
 * request with no route gives an empty or null routes list, so callers check each level before
 * indexing.
 */
package com.cyvono.wogogo.GsonBean;

import java.util.List;

public class GoogleApiTrafficTimeBean {

    private List<RoutesBean> routes;

    public List<RoutesBean> getRoutes() {
        return routes;
    }

    public static class RoutesBean {
        private List<LegsBean> legs;

        public List<LegsBean> getLegs() {
            return legs;
        }

        public static class LegsBean {
            private DurationBean duration;
            private LocationBean start_location;
            private LocationBean end_location;

            public DurationBean getDuration() {
                return duration;
            }

            public LocationBean getStart_location() {
                return start_location;
            }

            public LocationBean getEnd_location() {
                return end_location;
            }

            public static class LocationBean {
                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }
            }

            public static class DurationBean {
                /**
                 * Google reports this value in seconds, for example 1500 for a 25-minute leg.
                 */
                private int value;

                public int getValue() {
                    return value;
                }
            }
        }
    }
}
