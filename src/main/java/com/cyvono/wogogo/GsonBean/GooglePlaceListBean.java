/*
 * Mirrors one page of a Google place search. Each result keeps its place id, name and photo
 * references, and next_page_token requests the following page.
 */
package com.cyvono.wogogo.GsonBean;

import java.util.List;

public class GooglePlaceListBean {

    private List<ResultsBean> results;
    /**
     * Null when the response carries no next_page_token, which is the case on the last page.
     */
    private String next_page_token;

    public List<ResultsBean> getResults() {
        return results;
    }

    public String getNext_page_token() {
        return next_page_token;
    }

    public static class ResultsBean {
        private String place_id;
        private String name;
        private List<PhotosBean> photos;

        public String getPlace_id() {
            return place_id;
        }

        public String getName() {
            return name;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public static class PhotosBean {
            private String photo_reference;

            public String getPhoto_reference() {
                return photo_reference;
            }
        }
    }
}
