/*
 * Returns the user bean that DataUtils has stored under AppConstants.userBeanKey. If that lookup
 * gives null, it returns a new placeholder bean instead. A successful lookup runs twice.
 */
package app.constants;

import com.talrarex.xbsh.lxsh.http.api.UserInfoApi;

import app.util.DataUtils;

public class UserInfoProvider {
    // 获取当前用户信息
    public static UserInfoApi.Bean currentUserInfo() {
        return DataUtils.getObject(AppConstants.userBeanKey,UserInfoApi.Bean.class)!=null?
                DataUtils.getObject(AppConstants.userBeanKey,UserInfoApi.Bean.class):
                new UserInfoApi.Bean("— — —","男","2000-01-01","","","1","网络连接失败"
                        ,"0","0");
    }
}
