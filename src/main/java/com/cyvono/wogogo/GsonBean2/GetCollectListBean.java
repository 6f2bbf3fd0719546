/*
 * One favourite guide as the collection list returns it: id, names, picture, slogan, and languages
 * as LangBean entries that hold only a langId. Everything is read through getters. ApiTest finds
 * guide 101's id in usrId after favouriting it.
 */
package com.cyvono.wogogo.GsonBean2;

import java.util.List;

public class GetCollectListBean {

    private String usrId;
    private String usrFirstName;
    private String usrName;
    private String usrPic;
    private String slogan;
    private List<LangBean> lang;

    public String getUsrId() {
        return usrId;
    }

    public String getUsrFirstName() {
        return usrFirstName;
    }

    public String getUsrName() {
        return usrName;
    }

    public String getUsrPic() {
        return usrPic;
    }

    public String getSlogan() {
        return slogan;
    }

    public List<LangBean> getLang() {
        return lang;
    }

    public static class LangBean {
        private String langId;

        public String getLangId() {
            return langId;
        }
    }
}
