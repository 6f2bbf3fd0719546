/*
 * Holds setup values: a return code, three int settings, an image URL, a version string, and
 * serverDown with its message. Most fields have plain getters and setters.
 */
package com.cyvono.wogogo.GsonBean;

public class TourSetupBean {

    private int rtnCode;
    private int walk;
    private int driver;
    private int withDriving;

    /**
     * imgUrl and ver have only getters, and nothing in this class assigns them, so through these
     * methods they stay null.
     */
    private String imgUrl;
    /**
     * Unlike the other numeric fields, which start at 0, this one starts at Long.MAX_VALUE, so a
     * bean whose setter never runs reports the largest long.
     */
    private long serverDown = Long.MAX_VALUE;
    private String serverDownMsg;

    private String ver;

    public int getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(int rtnCode) {
        this.rtnCode = rtnCode;
    }

    public int getWalk() {
        return walk;
    }

    public void setWalk(int walk) {
        this.walk = walk;
    }

    public int getDriver() {
        return driver;
    }

    public void setDriver(int driver) {
        this.driver = driver;
    }

    public int getWithDriving() {
        return withDriving;
    }

    public void setWithDriving(int withDriving) {
        this.withDriving = withDriving;
    }

    public long getServerDown() {
        return serverDown;
    }

    public void setServerDown(long serverDown) {
        this.serverDown = serverDown;
    }

    public String getServerDownMsg() {
        return serverDownMsg;
    }

    public void setServerDownMsg(String serverDownMsg) {
        this.serverDownMsg = serverDownMsg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVer() {
        return ver;
    }
}
