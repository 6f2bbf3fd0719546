/*
 * Indexes the language entries held by the MyInfo singleton by their btnIdx, then turns lists of
 * ids into entries and a display name back into its id. The map is filled once in the constructor,
 * so entries added to MyInfo later are not seen by an existing table.
 */
package com.cyvono.wogogo.wogogoUtils.WogogoModel;

import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class LangTable {
    HashMap<String,LangData> langHash = new HashMap<>();

    public LangTable(){
        ArrayList<LangData> langList = MyInfo.getInstance().getLangList();
        // Entries that share a btnIdx overwrite one another, and the last one in list order wins.
        for(LangData langData: langList)
            langHash.put(langData.getBtnIdx(),langData);
    }

    public ArrayList<LangData> getLangDataList(ArrayList<String> langIds) {
        ArrayList<LangData> langDataList = new ArrayList<>();
        for(String langId: langIds){
            // An unknown id adds null, so the result keeps the input's size and order.
            langDataList.add(langHash.get(langId));
        }
        return langDataList;
    }

    public String getLangId(String langDisplayName) {
        for(String key : langHash.keySet()){
            if(langHash.get(key).getBtnName().equals(langDisplayName))
                return langHash.get(key).getBtnIdx();
        }
        return "";
    }

    public static class LangData{
        private String btnIdx;
        private String btnName;

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public String getBtnIdx() {
            return btnIdx;
        }

        public void setBtnIdx(String btnIdx) {
            this.btnIdx = btnIdx;
        }
    }
}
