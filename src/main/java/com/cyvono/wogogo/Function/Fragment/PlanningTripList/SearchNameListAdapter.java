/*
 * Turns autocomplete predictions into a list of their description strings and shows them through
 * TypeListAdapter's text rows.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripList;

import com.cyvono.wogogo.GsonBean.GoogleAutoCompleteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Autocomplete suggestions; getItem is the suggested text.
 */
public class SearchNameListAdapter extends TypeListAdapter {

    public SearchNameListAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Rows keep the order of the predictions, and an empty list clears all rows.
     */
    public void setData(List<GoogleAutoCompleteBean.PredictionsBean> predictions) {
        ArrayList<String> descriptions = new ArrayList<>();
        for (GoogleAutoCompleteBean.PredictionsBean prediction : predictions) {
            descriptions.add(prediction.getDescription());
        }
        setList(descriptions);
    }
}
