/*
 * Implements m_2 by returning AppConfig's host URL, an empty string from a() and a_2.FORM from
 * d(). The b_2 and OkHttpClient values come from passing this instance to l_2.a and e_2.a.
 */
package com.talrarex.xbsh.lxsh.http.model;

import com.talrarex.xbsh.lxsh.config.AppConfig;

import d.n.d.i.e_2;
import d.n.d.i.l_2;
import d.n.d.i.m_2;
import d.n.d.m.a_2;
import d.n.d.m.b_2;

import okhttp3.OkHttpClient;

public class RequestServer implements m_2 {

    @Override
    public String e() {
        return AppConfig.getHostUrl();
    }

    @Override
    public String a() {
        return "";
    }

    @Override
    public b_2 b() {
        return l_2.a(this);
    }

    @Override
    public OkHttpClient c() {
        return e_2.a(this);
    }

    @Override
    public a_2 d() {
        return a_2.FORM;
    }
}
