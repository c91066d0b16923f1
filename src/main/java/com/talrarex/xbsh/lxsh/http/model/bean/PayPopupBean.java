/*
 * Holds a wayName string, a way string and an int image. All three are given to the constructor
 * and can be replaced by setters.
 */
package com.talrarex.xbsh.lxsh.http.model.bean;

public class PayPopupBean {
    private	String	wayName;
    private	String	way;
    /**
     * There is no check here: any int, including 0, is stored and returned unchanged.
     */
    private int image;


    public PayPopupBean(String wayName, String way, int image) {
        this.wayName = wayName;
        this.way = way;
        this.image = image;
    }


    public int getImage() {
        return image;
    }

    public String getWay() {
        return way;
    }

    public String getWayName() {
        return wayName;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public void setWayName(String wayName) {
        this.wayName = wayName;
    }
}
