/*
 * Mirrors a Google Place Details response, keeping the name, address, phone, website, coordinates,
 * weekly opening text and photo references of one place under result. Any member the place lacks,
 * such as website or opening_hours, leaves its field null, so callers check each level before use.
 */
package com.cyvono.wogogo.GsonBean;

import java.util.List;

public class GooglePlaceDetailBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        /**
         * Field names keep the JSON's snake_case so that Gson's default naming matches them.
         */
        private String formatted_address;
        private String formatted_phone_number;
        private String website;
        private GeometryBean geometry;
        private OpeningHoursBean opening_hours;
        private List<PhotosBean> photos;

        public String getName() {
            return name;
        }

        public String getFormatted_address() {
            return formatted_address;
        }

        public String getFormatted_phone_number() {
            return formatted_phone_number;
        }

        public String getWebsite() {
            return website;
        }

        public GeometryBean getGeometry() {
            return geometry;
        }

        public OpeningHoursBean getOpening_hours() {
            return opening_hours;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public static class GeometryBean {
            private LocationBean location;

            public LocationBean getLocation() {
                return location;
            }

            public static class LocationBean {
                /**
                 * Latitude and longitude in degrees.
                 */
                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }
            }
        }

        public static class OpeningHoursBean {
            /**
             * One readable line per day of the week, as Google formats it.
             */
            private List<String> weekday_text;

            public List<String> getWeekday_text() {
                return weekday_text;
            }
        }

        public static class PhotosBean {
            /**
             * A reference token to pass to the Place Photo service, not an image URL.
             */
            private String photo_reference;

            public String getPhoto_reference() {
                return photo_reference;
            }
        }
    }
}
