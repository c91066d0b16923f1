/*
 * Builds a profile edit for the "user/user_edit" path, the same path UpdateImageApi returns. Its
 * chained setters skip empty input, so only supplied values are set. A field whose setter got an
 * empty string keeps its previous value, which is null if it was never set. setToken fills the
 * token from stored data rather than from an argument.
 */
package com.talrarex.xbsh.lxsh.http.api;

import common.StringUtils;
import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

/**
 * 修改用户信息接口
 */
public final class UpdateUserInfoApi
        implements c_2 {

    private String name;
    private String sex;
    private String birthday;
    private String head_portrait;
    private String password;
    private String old_password;
    private String token;

    public UpdateUserInfoApi setBirthday(String birthday) {
        // Calling isEmpty on a null argument throws NullPointerException; every setter in this
        // class except setToken has this same precondition.
        if (!birthday.isEmpty()) {
            // A non-empty date is passed to StringUtils.concat together with the suffix "
            // 00:00:00"; an empty one leaves birthday untouched.
            this.birthday = StringUtils.concat(birthday, " 00:00:00");
        }
        return this;
    }

    public UpdateUserInfoApi setHeadPortrait(String avatarPath) {
        if (!avatarPath.isEmpty()) {
            this.head_portrait = avatarPath;
        }
        return this;
    }

    @Override
    public String c() {
        return "user/user_edit";
    }

    public UpdateUserInfoApi setName(String name) {
        if (!name.isEmpty()) {
            this.name = name;
        }
        return this;
    }

    public UpdateUserInfoApi setOldPassword(String oldPassword) {
        if (!oldPassword.isEmpty()) {
            this.old_password = oldPassword;
        }
        return this;
    }

    public UpdateUserInfoApi setPassword(String password) {
        if (!password.isEmpty()) {
            this.password = password;
        }
        return this;
    }

    public UpdateUserInfoApi setSex(String sex) {
        if (!sex.isEmpty()) {
            this.sex = sex;
        }
        return this;
    }

    public UpdateUserInfoApi setToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    public final static class Bean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
