/*
 * Requests a product category list for the path from c(), optionally narrowed by type, which
 * setType keeps only when it is non-empty. Bean is one category: name, parent id, photo, pid, an
 * int sort order, status and type, plus a local pTure flag that starts false.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class FindGoodsTypeApi implements c_2 {


    private String type;

    /**
     * An empty type is ignored, leaving the field null or its earlier value. Null input throws,
     * because isEmpty is called on it.
     */
    public FindGoodsTypeApi setType(String type) {
        if (!type.isEmpty()) {
            this.type = type;
        }
        return this;
    }

    @Override
    public String c() {
        return "goods/goods_sort";
    }


    public final static class Bean {

        private String name;
        private String parentId;
        private String photo;
        private String pid;
        /**
         * An int, so a missing sort reads as 0 and ties with an explicit 0.
         */
        private int sort;
        private String status;
        private String type;

        /**
         * Starts false for each Bean and changes only through setPTure.
         */
        private boolean pTure = false;

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPid() {
            return pid;
        }

        public int getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public boolean isPTure() {
            return pTure;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setPTure(boolean pTure) {
            this.pTure = pTure;
        }



    }
}
