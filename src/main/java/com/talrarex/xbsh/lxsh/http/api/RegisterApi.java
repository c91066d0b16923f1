/*
 * Builds a registration request from chained setters for mobile, password, code and invite code,
 * and c() returns the fixed route "user/register". Bean has no members.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

/**
 *  user/register 注册
 * */
public final  class RegisterApi implements c_2  {

    /**
     * No setter exists for this field, so every instance keeps "app".
     */
    private  String registration_source="app";  //注册来源  app

    private String password;

    private String mobile;

    private  String code;

    /**
     * Set through setInviteCode; it stays null if that call is skipped.
     */
    private String  Invite_code;     //邀请码



    public RegisterApi setCode(String code) {
        this.code = code;
        return this;

    }

    public RegisterApi setInviteCode(String invite_code) {
        this.Invite_code = invite_code;
        return this ;
    }



    @Override
    public String c() {
        return  "user/register";
    }

    public RegisterApi setPassword(String pwd) {
        this.password = pwd;
        return  this ;

    }
    public RegisterApi setMobile(String phone) {
        this.mobile = phone;
        return  this ;

    }



    /**
     * Returns the same instance unchanged.
     */
    public RegisterApi self() {
        return this;

    }

    public static final class Bean{}

}
