/*
 * A generic response envelope with a code, an obj payload and a message. Codes 200 and 400 both
 * count as success, and 203 means the token is invalid.
 */
package com.talrarex.xbsh.lxsh.http.model;

public class HttpData<T>{

    private int code;
    private T obj;
    private String message;

    public int getCode() {
        return code;
    }

    public T getObj() {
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
