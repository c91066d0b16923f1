/*
 * Holds a title and the z flag. The only constructor sets both, so the false initializer on z is
 * always replaced.
 */
package com.talrarex.xbsh.lxsh.http.model.bean;

public class RecyclerDHBean {
    private String title;
    private	boolean	z = false;

    public RecyclerDHBean(boolean z, String title) {
        this.z = z;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean getZ() {
        return z;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public void setZ(boolean z) {
        this.z = z;
    }
}
