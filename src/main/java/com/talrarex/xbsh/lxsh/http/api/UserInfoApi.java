/*
 * Returns the fixed path "User/user_data" from c(), with a token that setToken copies from stored
 * data. Its nested Bean holds nine string fields of a user record. Bean implements Parcelable, so
 * it can be flattened into an Android Parcel and rebuilt from one. A Parcel stores values by
 * position, not by name, so writeToParcel and the Parcel constructor must handle the fields in the
 * same order.
 */
package com.talrarex.xbsh.lxsh.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

public final class UserInfoApi
        implements c_2 {

    private String token;

    /**
     * Takes no argument: the token is the string DataUtils returns for AppConstants.lifeTokenKey
     * at call time.
     */
    public UserInfoApi setToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "User/user_data";
    }

    public static final class Bean implements Parcelable {

        /**
         * Android looks up this public static CREATOR field to rebuild Beans from a Parcel;
         * removing or renaming it makes unparceling fail.
         */
        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel parcel) {
                return new Bean(parcel);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };

        /**
         * The fields are public and also have setters and getters, so they can be changed either
         * way; with the no-argument constructor each starts as null.
         */
        public String name;
        public String sex;
        public String birthday;
        public String head_portrait;
        public String token;
        public String password;
        public String mobile;
        public String team;
        public String tuan;

        public Bean() {
        }

        /**
         * Reads the nine strings in the order name, sex, birthday, head_portrait, token, password,
         * mobile, team, tuan, matching writeToParcel; a new field must go at the same position in
         * both.
         */
        public Bean(Parcel parcel) {
            this.name = parcel.readString();
            this.sex = parcel.readString();
            this.birthday = parcel.readString();
            this.head_portrait = parcel.readString();
            this.token = parcel.readString();
            this.password = parcel.readString();
            this.mobile = parcel.readString();
            this.team = parcel.readString();
            this.tuan = parcel.readString();
        }

        public Bean(String name, String sex, String birthday,
                    String head_portrait, String token, String password,
                    String mobile, String team, String tuan) {
            this.name = name;
            this.sex = sex;
            this.birthday = birthday;
            this.head_portrait = head_portrait;
            this.token = token;
            this.password = password;
            this.mobile = mobile;
            this.team = team;
            this.tuan = tuan;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setHeadPortrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTuan(String tuan) {
            this.tuan = tuan;
        }

        public String getBirthday() {
            return birthday;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel holds no special objects such as file
            // descriptors.
            return 0;
        }

        public String getHeadPortrait() {
            return head_portrait;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public String getSex() {
            return sex;
        }

        public String getTeam() {
            return team;
        }

        public String getToken() {
            return token;
        }

        public String getTuan() {
            return tuan;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(name);
            parcel.writeString(sex);
            parcel.writeString(birthday);
            parcel.writeString(head_portrait);
            parcel.writeString(token);
            parcel.writeString(password);
            parcel.writeString(mobile);
            parcel.writeString(team);
            parcel.writeString(tuan);
        }
    }
}
