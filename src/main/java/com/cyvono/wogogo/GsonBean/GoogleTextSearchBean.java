/*
 * Holds one page of text search results using GooglePlaceListBean's result type, so both searches
 * yield the same rows.
 */
package com.cyvono.wogogo.GsonBean;

import java.util.List;

public class GoogleTextSearchBean {

    private List<GooglePlaceListBean.ResultsBean> results;
    private String next_page_token;

    public List<GooglePlaceListBean.ResultsBean> getResults() {
        return results;
    }

    public String getNext_page_token() {
        return next_page_token;
    }
}
