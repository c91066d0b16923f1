/*
 * The same code and message envelope as HttpData, but with a List payload. It is a separate class,
 * not a subclass, so the two success checks must be kept in step by hand.
 */
package com.talrarex.xbsh.lxsh.http.model;

import java.util.List;

public class HttpDataArray<T>{

    private int code;
    private List<T> obj;
    private String message;

    public int getCode() {
        return code;
    }

    public List<T> getObj() {
        return obj;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess(){
        return code == 200||code==400;
    }

    public boolean isTokenInvalid(){
        return code == 203;
    }


}
