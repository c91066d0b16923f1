/*
 * Converts coordinates between the GCJ-02 and BD-09 systems, checks whether map apps are present,
 * opens driving routes in three external map apps through their URI schemes, and sorts store and
 * address lists by distance. Each navigation method builds a URL string and sends an ACTION_VIEW
 * intent pinned to one package. The matching presence check should therefore pass first, or
 * startActivity finds no activity to handle the intent. Only openBaiduMapNavigation converts
 * coordinates: the destination goes through gcj02ToBd09Coords and the origin through gcj02ToBd09.
 * The other two send the values unchanged.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.tencent.mm.opensdk.utils.Log;
import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;
import com.talrarex.xbsh.lxsh.http.api.StorefrontListApi;

import common.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapUtils {

    /**
     * These package names pin the launch intents and are also used for the installation checks.
     */
    public static final String AMAP_PACKAGE = "com.autonavi.minimap";
    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    public static final String TENCENT_PACKAGE = "com.tencent.map";

    /**
     * 高德坐标转百度坐标
     */
    public static LatLng gcj02ToBd09(LatLng gcj) {

        // x holds longitude and y holds latitude. The result takes its latitude from
        // StringUtils.polarOffset and its longitude from 0.0065 plus z·cos(theta).
        double x = gcj.longitude;
        double y = gcj.latitude;

        double z=Math.sqrt(x*x+y*y)+0.00002 *Math.sin(y * 52.35987755982988D);
        double theta=Math.atan2(gcj.latitude,gcj.longitude)+0.000003*Math.cos(gcj.longitude*52.35987755982988D);
        double bd_lat= StringUtils.polarOffset(theta,z,0.006);
        double bd_lon=0.0065+z*Math.cos(theta);
        return new LatLng(bd_lat,bd_lon);
    }

    /**
     * 判断点是否在多边形内部
     */
    public static boolean isPointInPolygon(MapView view, LatLng latLng, List<LatLng> latLngs) {
        // 创建多边形
        PolygonOptions polygonOptions = new PolygonOptions();
        // The points are added in list order, and the polygon is kept invisible. It has to be
        // added to the map before contains can be asked, and it is removed right after, so each
        // call briefly places an overlay on the map.
        for (LatLng neighborHoodPoint : latLngs) {
            polygonOptions.add(neighborHoodPoint);
        }
        polygonOptions.visible(false);
        Polygon polygon = view.getMap().addPolygon(polygonOptions);
        // 判断点是否在多边形内部
        boolean contains = polygon.contains(latLng);
        // 如果不需要保留多边形，立即移除它
        polygon.remove();
        return contains;
    }

    /**
     * 百度bd09 转 gcj02 经纬度
     */
    public static double[] bd09ToGcj02Coords(double bd_lat, double bd_lon){
        // x is the longitude after its 0.0065 shift and y the latitude after its 0.006 shift.
        // Since z·cos(theta) follows x and z·sin(theta) follows y, callers read index 0 as
        // longitude and index 1 as latitude.
        double[] gcj02=new double[2];
        double x=bd_lon-0.0065D;
        double y=bd_lat-0.006D;
        double z=Math.sqrt(x*x+y*y)-0.00002*Math.sin(y*52.35987755982988D);
        double theta=Math.atan2(y,x)-0.000003*Math.cos(x*52.35987755982988D);
        gcj02[0] = z * Math.cos(theta);
        gcj02[1] = z * Math.sin(theta);
        return gcj02;
    }

    /**
     * gcj02 转 百度bd09 经纬度
     */
    public static double[] gcj02ToBd09Coords(double gcj02_lat, double gcj02_lon){
        // Here index 0 is the 0.0065-shifted component and index 1 comes from polarOffset;
        // openBaiduMapNavigation reads index 1 as latitude.
        double[] bd09 = new double[2];
        // Same terms as gcj02ToBd09: latitude goes in the sine and as the atan2 numerator,
        // longitude goes in the cosine and as the denominator.
        double z=Math.sqrt(gcj02_lat*gcj02_lat+gcj02_lon*gcj02_lon)+0.00002 *Math.sin(gcj02_lat * 52.35987755982988D);
        double theta=Math.atan2(gcj02_lat,gcj02_lon)+0.000003*Math.cos(gcj02_lon*52.35987755982988D);
        bd09[0] = 0.0065+z*Math.cos(theta);
        bd09[1] = StringUtils.polarOffset(theta,z,0.006);
        return bd09;
    }


    /**
     * Reads the full installed-package list on every call and tests for an exact name match. The
     * platform's package-visibility rules decide which packages this list includes.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        // A null list leaves pName empty, so the answer is false.
        if(pinfo != null){
            for(int i=0;i < pinfo.size();i++){
                String packName = pinfo.get(i).packageName;
                Log.d("wafaqefqwf",packName);
                pName.add(packName);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * Unlike the Context overloads, these variants only test whether a directory named after the
     * package exists under /data/data/, as File.exists sees it from this app's process.
     */
    public static boolean isBaiduMapInstalled() {
        return hasAppDataDir(BAIDU_PACKAGE);
    }

    public static boolean isBaiduMapInstalled(Context context) {
        return isPackageInstalled(context, BAIDU_PACKAGE);
    }

    public static boolean isAmapInstalled() {
        return hasAppDataDir(AMAP_PACKAGE);
    }

    public static boolean isGaodeMapInstalled(Context context) {
        return isPackageInstalled(context, AMAP_PACKAGE);
    }

    private static boolean hasAppDataDir(String pkg) {
        File dir = new File(StringUtils.concat("/data/data/", pkg));
        return dir.exists();
    }

    public static boolean isTencentMapInstalled() {
        return hasAppDataDir(TENCENT_PACKAGE);
    }

    public static boolean isTencentMapInstalled(Context context) {
        return isPackageInstalled(context, TENCENT_PACKAGE);
    }

    public static LatLng toLatLng(double lat, double lng) {
        return new LatLng(lat, lng);
    }

    /** 百度地图导航 */
    public static void openBaiduMapNavigation(Context context,
                                              double fromLat, double fromLng, String fromName,
                                              double toLat, double toLng, String toName) {

        // 百度地图坐标
        double[] toBd = gcj02ToBd09Coords(toLat,toLng);
        // gcj02ToBd09Coords puts longitude at index 0 and latitude at index 1.
        toLat = toBd[1]; toLng = toBd[0];

        StringBuilder url = new StringBuilder(
                "baidumap://map/direction?mode=driving&"
        );
        // An origin latitude of exactly 0 means there is no origin, and only the destination is
        // sent. The other two navigation methods follow the same rule.
        if (fromLat != 0) {
            //百度坐标系转换
            LatLng latLng = gcj02ToBd09(new LatLng(fromLat,fromLng));
            fromLat = latLng.latitude; fromLng = latLng.longitude;
            url.append("origin=latlng:")
                    .append(fromLat).append(",").append(fromLng)
                    .append("|name:").append(fromName);
        }
        // The destination is always sent, and coord_type labels these coordinates as BD-09.
        url.append("&destination=latlng:")
                .append(toLat).append(",").append(toLng)
                .append("|name:").append(toName)
                .append("&coord_type= bd09");

        // setPackage pins the intent to that one app instead of letting the system choose a
        // handler.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(BAIDU_PACKAGE);
        intent.setData(Uri.parse(url.toString()));
        context.startActivity(intent);
    }

    /** 高德地图导航 */
    public static void openGaodeNavigation(Context context,
                                          double startLat, double startLng, String startName,
                                          double toLat, double toLng, String toName) {

        StringBuilder url = new StringBuilder(
                "amapuri://route/plan?sourceApplication=maxuslife");
        // Start and destination coordinates are sent exactly as given, with no conversion.
        if (startLat != 0) {
            url.append("&sname=").append(startName)
                    .append("&slat=").append(startLat)
                    .append("&slon=").append(startLng);
        }
        url.append("&dlat=").append(toLat)
                .append("&dlon=").append(toLng)
                .append("&dname=").append(toName);
        // The builder and the two fixed parameter strings go through StringUtils.withSuffix to
        // form the final URI text.
        String uri = StringUtils.withSuffix(url, "&dev=0", "&t=0");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(AMAP_PACKAGE);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    /**
     * 腾讯地图导航
     * @param context 上下文
     * @param fromLat 出发的纬度
     * @param fromLng 出发的经度
     * @param fromName 出发地名称
     * @param toLat 目的地的纬度
     * @param toLng 目的地的经度
     * @param toName 目的地名称
     */
    public static void openTencentMapRoute(Context context,
                                           double fromLat, double fromLng, String fromName,
                                           double toLat, double toLng, String toName) {

        StringBuilder url = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=zhongshuo");
        if (fromLat != 0) {
            url.append("&from=").append(fromName)
                    .append("&fromcoord=").append(fromLat).append(",").append(fromLng);
        }

        // The destination coordinates go out unchanged, as latitude then longitude.
        url.append("&to=").append(toName).append("&tocoord=").append(toLat).append(",").append(toLng);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(TENCENT_PACKAGE);
        intent.setData(Uri.parse(url.toString()));
        context.startActivity(intent);
    }

    /** 门店距离从低到高重排序 */
    public static List<StorefrontListApi.Bean> sortStorefrontsByDistance(List<StorefrontListApi.Bean> storefronts) {
        // Collections.sort reorders the caller's list in place before the copy, so the input is
        // left sorted too. The returned ArrayList holds the same bean objects.
        List<StorefrontListApi.Bean> result = new ArrayList<>();
        Collections.sort(storefronts, new Comparator<StorefrontListApi.Bean>() {
            @Override
            public int compare(StorefrontListApi.Bean o1, StorefrontListApi.Bean o2) {
                // Order comes from subtracting the getKm values. For example, beans at 3 and 1
                // give 2, so the one at 1 sorts first; equal distances keep their original order
                // because the sort is stable.
                return o1.getKm() - o2.getKm();
            }
        });
        for (StorefrontListApi.Bean sf : storefronts) {
            result.add(sf);
        }
        return result;
    }

    /** 地址距离从低到高重排序 */
    public static List<QueryAddressApi.Bean> sortAddressesByDistance(List<QueryAddressApi.Bean> addresses) {
        // Works like the store sort: the caller's list is sorted in place by ascending getKm and
        // then copied into a new list.
        List<QueryAddressApi.Bean> result = new ArrayList<>();
        Collections.sort(addresses, new Comparator<QueryAddressApi.Bean>() {
            @Override
            public int compare(QueryAddressApi.Bean o1, QueryAddressApi.Bean o2) {
                return o1.getKm() - o2.getKm();
            }
        });
        for (QueryAddressApi.Bean address : addresses) {
            result.add(address);
        }
        return result;
    }
}
