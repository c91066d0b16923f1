/*
 * Holds one search-history entry as a nullable Long id and its text; the no-argument constructor
 * plus setters let both fields be filled after creation.
 */
package com.talrarex.xbsh.lxsh.dao.data;

/**
 * <pre>
 *     desc  : 历史搜索
 * </pre>
 */
public class HistoryData {
    private Long id;
    private String historyString;

    public HistoryData(Long id, String historyString) {
        this.id = id;
        this.historyString = historyString;
    }

    public HistoryData() {
    }

    public String getHistoryString() {
        return historyString;
    }

    public Long getId() {
        return id;
    }

    public void setHistoryString(String historyString) {
        this.historyString = historyString;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
