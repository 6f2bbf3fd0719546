/*
 * Keeps only the description text of each place prediction in a parsed autocomplete response;
 * other members are dropped.
 */
package com.cyvono.wogogo.GsonBean;

import java.util.List;

public class GoogleAutoCompleteBean {

    private List<PredictionsBean> predictions;

    public List<PredictionsBean> getPredictions() {
        return predictions;
    }

    public static class PredictionsBean {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
