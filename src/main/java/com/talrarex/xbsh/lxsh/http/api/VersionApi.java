/*
 * Returns the fixed path "edition/edition_list" from c(), with a token that setToken copies from
 * stored data. Its Bean holds one version entry: download_url, file_md5, a force_update flag, pid,
 * update_log, version_code and version_name. The Bean's accessors use camelCase names over these
 * snake_case fields.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

public final class VersionApi
        implements c_2 {

    private String token;

    public VersionApi setToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "edition/edition_list";
    }

    /**
     * Unlike the other Bean classes here, this one is not static, so each instance belongs to an
     * enclosing VersionApi and needs one to be constructed.
     */
    public final class Bean {

        private String download_url;
        private String file_md5;
        private boolean force_update;
        private String pid;
        private String update_log;
        /**
         * The version code is a string, so comparing two codes as numbers needs parsing first;
         * compared as text, "10" sorts before "9".
         */
        private String version_code;
        private String version_name;

        public String getDownloadUrl() {
            return download_url;
        }

        public String getFileMd5() {
            return file_md5;
        }

        public boolean isForceUpdate() {
            return force_update;
        }

        public String getPid() {
            return pid;
        }

        public String getUpdateLog() {
            return update_log;
        }

        public String getVersionCode() {
            return version_code;
        }

        public String getVersionName() {
            return version_name;
        }

        public void setDownloadUrl(String download_url) {
            this.download_url = download_url;
        }

        public void setFileMd5(String file_md5) {
            this.file_md5 = file_md5;
        }

        public void setForceUpdate(boolean force_update) {
            this.force_update = force_update;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setUpdateLog(String update_log) {
            this.update_log = update_log;
        }

        public void setVersionCode(String version_code) {
            this.version_code = version_code;
        }

        public void setVersionName(String version_name) {
            this.version_name = version_name;
        }
    }
}
