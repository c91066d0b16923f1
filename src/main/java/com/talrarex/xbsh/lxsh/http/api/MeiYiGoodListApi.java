/*
 * Builds the request for "goods/meiyi_list" from a token and up to four optional filters. Each
 * filter setter ignores an empty string, so a filter is left null unless a non-empty value is
 * passed. Bean nests the reply in levels: goods_list holds GoodsListBean entries, each holding
 * PidBean items, and each PidBean holds DetailBean variants. A separate full list holds FullBean
 * entries that carry full_price and reduce_price strings. Every nested class is a non-static inner
 * class, so each instance belongs to an instance of the class that encloses it.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.util.List;

public final class MeiYiGoodListApi implements c_2 {
    private String token;
    //排序方式，空串时不设置
    private String find_type;

    //最大价格
    private String maxprice;

    //最小价格
    private String minprice;

    //商品规格
    private String specifications;

    /**
     * Calls isEmpty on the argument, so passing null throws NullPointerException. An empty string
     * leaves the field unchanged: after setFindType("a") then setFindType(""), find_type is still
     * "a".
     */
    public MeiYiGoodListApi setFindType(String find_type) {
        if (!find_type.isEmpty())
            this.find_type = find_type;
        return this;
    }

    /**
     * The price is kept as a string with no numeric check, so "abc" is stored as readily as "100".
     * An empty string keeps the earlier value, and null throws.
     */
    public MeiYiGoodListApi setMaxprice(String maxprice) {
        if (!maxprice.isEmpty())
            this.maxprice = maxprice;
        return this;
    }

    @Override
    public String c() {
        return "goods/meiyi_list";
    }

    /**
     * Does not compare against maxprice, so a minimum above the maximum is stored without
     * complaint. An empty string keeps the earlier value, and null throws.
     */
    public MeiYiGoodListApi setMinprice(String minprice) {
        if (!minprice.isEmpty())
            this.minprice = minprice;
        return this;
    }

    /**
     * Same rule as the other filters: null throws, an empty string is skipped, and any other
     * string replaces the stored value.
     */
    public MeiYiGoodListApi setSpecifications(String specifications) {
        if (!specifications.isEmpty())
            this.specifications = specifications;
        return this;
    }

    /**
     * Reads the stored token at the moment of the call. Calling it again refreshes the value, and
     * not calling it leaves token null.
     */
    public MeiYiGoodListApi fillToken(){
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Not static, so creating a Bean requires an enclosing MeiYiGoodListApi instance.
     */
    public  final class Bean {

        private List<FullBean> full;

        private List<GoodsListBean> goods_list;


        public List<FullBean> getFull() {
            return full;
        }

        /**
         * Returns null when no list was set, and the same applies to getFull.
         */
        public List<GoodsListBean> getGoodsList() {
            return goods_list;
        }

        public void setFull(List<FullBean> full) {
            this.full = full;
        }

        public void setGoodsList(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Inner to Bean, so creating one requires a Bean instance. Here pid is a list of PidBean,
         * unlike the String pid in PidBean and DetailBean.
         */
        public class GoodsListBean {

            private List<PidBean> pid;
            /**
             * Starts false and changes only through setPTure or a direct field write.
             */
            private boolean pTure = false;

            public List<PidBean> getPid() {
                return pid;
            }

            public boolean isPTure() {
                return pTure;
            }

            public void setPid(List<PidBean> pid) {
                this.pid = pid;
            }

            public void setPTure(boolean pTure) {
                this.pTure = pTure;
            }

            /**
             * Groups the DetailBean entries under one name, photo and pid. Creating one requires a
             * GoodsListBean instance.
             */
            public class PidBean {

                private String name;
                private String photo;
                private String pid;
                /**
                 * Stays null until setDetail is called, so check for null before iterating.
                 */
                private List<DetailBean> detail;

                public List<DetailBean> getDetail() {
                    return detail;
                }

                public String getName() {
                    return name;
                }

                public String getPhoto() {
                    return photo;
                }

                public String getPid() {
                    return pid;
                }

                public void setDetail(List<DetailBean> detail) {
                    this.detail = detail;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                /**
                 * Each entry is one variant with its own specifications, price and promotion
                 * price. Creating one requires a PidBean instance.
                 */
                public class DetailBean {

                    /**
                     * Prices are strings, so any arithmetic needs parsing first, and a null or
                     * non-numeric value will fail there.
                     */
                    private String price;
                    private String specifications;
                    private String goods_type_parent_id;
                    /**
                     * Holds the full_minus_id string. No code here links it to a FullBean pid.
                     */
                    private String full_minus_id;
                    private String promotion_price;
                    private String goods_id;
                    private String name;
                    private String photo;
                    private String code;
                    private String goods_label_id;
                    private String pid;
                    /**
                     * Defaults to 0 when never set.
                     */
                    private int sales_volume;

                    public String getCode() {
                        return code;
                    }

                    public String getFullMinusId() {
                        return full_minus_id;
                    }

                    public String getGoodsId() {
                        return goods_id;
                    }

                    public String getGoodsLabelId() {
                        return goods_label_id;
                    }

                    public String getGoodsTypeParentId() {
                        return goods_type_parent_id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getPhoto() {
                        return photo;
                    }

                    public String getPid() {
                        return pid;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getPromotionPrice() {
                        return promotion_price;
                    }

                    public int getSalesVolume() {
                        return sales_volume;
                    }

                    public String getSpecifications() {
                        return specifications;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setFullMinusId(String full_minus_id) {
                        this.full_minus_id = full_minus_id;
                    }

                    public void setGoodsId(String goods_id) {
                        this.goods_id = goods_id;
                    }

                    public void setGoodsLabelId(String goods_label_id) {
                        this.goods_label_id = goods_label_id;
                    }

                    public void setGoodsTypeParentId(String goods_type_parent_id) {
                        this.goods_type_parent_id = goods_type_parent_id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setPhoto(String photo) {
                        this.photo = photo;
                    }

                    public void setPid(String pid) {
                        this.pid = pid;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setPromotionPrice(String promotion_price) {
                        this.promotion_price = promotion_price;
                    }

                    public void setSalesVolume(int sales_volume) {
                        this.sales_volume = sales_volume;
                    }

                    public void setSpecifications(String specifications) {
                        this.specifications = specifications;
                    }
                }
            }
        }

        /**
         * Fields are public, so they can be read or changed directly as well as through the
         * accessors. Creating one requires a Bean instance.
         */
        public class FullBean {

            public String full_price;
            public String reduce_price;
            public String name;
            public String pid;

            public String getFullPrice() {
                return full_price;
            }

            public String getName() {
                return name;
            }

            public String getPid() {
                return pid;
            }

            public String getReducePrice() {
                return reduce_price;
            }

            public void setFullPrice(String full_price) {
                this.full_price = full_price;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setReducePrice(String reduce_price) {
                this.reduce_price = reduce_price;
            }
        }
    }
}
