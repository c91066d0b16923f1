/*
 * A mutable holder of three strings: comment, name and photo. It has only the implicit no-argument
 * constructor, so every field is null until its setter runs.
 */
package com.talrarex.xbsh.lxsh.http.model.bean;

public class Share {
    private String comment;
    private String name;
    private String photo;

    public String getComment() {
        return comment;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
