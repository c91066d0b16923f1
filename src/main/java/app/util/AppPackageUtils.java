/*
 * Checks which of a given list of package names are installed, and lists the packages that offer
 * an app-market activity. Both methods ask the PackageManager afresh on each call and share no
 * state. filterInstalledPackages compares every requested name with every installed package, so
 * its cost grows with the product of the two list sizes. getMarketPackages asks for activities
 * that answer an ACTION_MAIN intent with CATEGORY_APP_MARKET.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppPackageUtils {

    /** 从指定包名列表中找到手机上安装的包名 */
    public static ArrayList<String> filterInstalledPackages(Context context, ArrayList<String> packages) {
        ArrayList<String> result = new ArrayList<>();
        // A null context, a null list or an empty list returns an empty, mutable list, never null.
        if(context == null || packages == null || packages.size() == 0) {
            return result;
        }
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        int len1 = packageInfos.size();
        int len2 = packages.size();

        // The outer loop walks the requested names, so the result keeps their order. A name given
        // twice is searched twice and can be added twice.
        for(int i=0; i<len2; i++) {
            for(int j=0; j<len1; j++) {
                String packageName = "";
                String marketPackage = packages.get(i);
                try{
                    // If an entry's applicationInfo is missing, the exception is printed and the
                    // name stays empty, so the empty check below skips that entry.
                    packageName = packageInfos.get(j).applicationInfo.packageName;
                    Log.d("wwww",packageName);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(TextUtils.isEmpty(packageName)) {
                    continue;
                }
                if(packageName.equals(marketPackage)) {
                    result.add(packageName);
                    // Leaving the inner loop after a match adds each requested name at most once
                    // per outer pass.
                    break;
                }
            }
        }
        return result;
    }

    /** 获取应用市场包名列表 */
    public static ArrayList<String> getMarketPackages(Context context) {
        ArrayList<String> result = new ArrayList<>();
        if(context == null) {
            return result;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MARKET);
        // 查询手机上所有应用市场
        PackageManager packageManager = context.getPackageManager();
        // Each matching activity gives one entry, and nothing removes duplicates. A package that
        // exposes several market activities would therefore appear more than once.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        if(resolveInfos == null || resolveInfos.size() == 0) {
            return result;
        }
        int size = resolveInfos.size();
        for(int i=0; i<size; i++) {
            String packageName = "";
            try{
                packageName = resolveInfos.get(i).activityInfo.packageName;
                Log.d("wwww",packageName);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Entries whose activityInfo could not be read stay empty and are skipped, so the
            // result holds only non-empty names.
            if(TextUtils.isEmpty(packageName)) {
                continue;
            }
            result.add(packageName);
        }
        return result;
    }

}
