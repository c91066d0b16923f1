/*
 * Builds a feedback submission from content, feedback and phone plus the saved token, sent to the
 * path from c(). Bean is a name and pid pair from the reply. Each of the three text setters
 * ignores an empty string, so the field keeps its earlier value or null.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.Serializable;

public final class FeedbackStarApi implements c_2 {

    private String content;
    private String feedback;
    private String phone;
    private String token;

    /**
     * Throws NullPointerException on null input, because isEmpty is called first.
     */
    public FeedbackStarApi setContent(String content) {
        if (!content.isEmpty()) {
            this.content = content;
        }
        return this;
    }

    public FeedbackStarApi setFeedback(String feedback) {
        // The empty branch does nothing. Only a non-empty value, such as "x", is stored.
        if (feedback.isEmpty()) {
        } else {
            this.feedback = feedback;
        }
        return this;
    }

    @Override
    public String c() {
        return "feedback/feedback_star";
    }

    public FeedbackStarApi setPhone(String phone) {
        if (!phone.isEmpty()) {
            this.phone = phone;
        }
        return this;
    }

    public FeedbackStarApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    public final static class Bean implements Serializable {
        private String name;
        private String pid;

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
