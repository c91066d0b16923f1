/*
 * An HttpData whose payload is one page of items plus its paging counters, so it keeps the
 * parent's code, message and success checks.
 */
package com.talrarex.xbsh.lxsh.http.model;

import java.util.List;

public class HttpListData<T> extends HttpData<HttpListData.ListBean<T>> {

    public static class ListBean<T> {
        private int pageIndex;
        private int pageSize;
        private int totalNumber;
        private List<T> items;

        public List<T> getItems() {
            return items;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public boolean isLastPage(){
            // For example, 45 items with pageSize 20 give ceil(2.25) = 3, so any pageIndex of 3 or
            // more is last. totalNumber 0 always counts as last. pageSize 0 gives Infinity or NaN,
            // so the page never counts as last.
            double totalPage = Math.ceil(totalNumber / (float) pageSize);
            return totalPage <= pageIndex;
        }

    }
}
