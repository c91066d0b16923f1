/*
 * Holds an id, name and detail as public strings with matching getters and setters. The
 * three-argument constructor sets all three, while the one-argument constructor sets only id.
 */
package app.model;

public class ItemInfo {
    public String id;
    public String name;
    public String detail;
    public ItemInfo(String id, String name, String detail){
        this.id = id;
        this.name = name;
        this.detail = detail;
    }
    /**
     * name and detail stay null until their setters are called.
     */
    public ItemInfo(String id) {
        this.id = id;
    }


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
