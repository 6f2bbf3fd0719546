/*
 * Builds a lookup of the location entries held by the MyInfo singleton, keyed by btnIdx, and
 * resolves id lists to entries and display names back to ids. The constructor fills the map once
 * and logs each entry's name through TLog at error level. Lookups then read only that map.
 */
package com.cyvono.wogogo.wogogoUtils.WogogoModel;

import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class LocalTable {
    private String TAG = getClass().getSimpleName();

    HashMap<String, LocalData> localHash = new HashMap<>();

    public LocalTable() {
        ArrayList<LocalData> localList = MyInfo.getInstance().getLocalList();
        for (LocalData langData : localList) {
            TLog.e(TAG, "JJJ ________ = " + langData.btnName);
            localHash.put(langData.getBtnIdx(), langData);
        }
    }

    public ArrayList<LocalData> getLocalDataList(ArrayList<String> localIds) {
        ArrayList<LocalData> localDataList = new ArrayList<>();
        for (String localId : localIds) {
            // An id with no entry adds null rather than being skipped, so ids [a, x] with only a
            // known give [entry a, null].
            localDataList.add(localHash.get(localId));
        }
        return localDataList;
    }

    public String getLocalId(String localDisplayName) {
        // Scans every entry and logs each name it checks. If two entries share a display name,
        // which id is returned depends on HashMap iteration order. No match returns an empty
        // string.
        for (String key : localHash.keySet()) {
            TLog.e(TAG, "JJJ ________ = " + localHash.get(key).getBtnName());
            if (localHash.get(key).getBtnName().equals(localDisplayName))
                return localHash.get(key).getBtnIdx();
        }
        return "";
    }

    public static class LocalData {
        private String btnIdx;
        private String btnName;


        public String getBtnIdx() {
            return btnIdx;
        }

        public void setBtnIdx(String btnIdx) {
            this.btnIdx = btnIdx;
        }

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

    }
}
