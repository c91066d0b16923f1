/*
 * Describes the feedback-type request: c() gives its path, and Bean holds one type's pid and name
 * behind getters.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

/**
 * The feedback types to choose from: type "1" for feedback, "2" for a report.
 */
public final class FeedbackApi implements c_2 {

    private String type;

    public FeedbackApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String c() {
        // Has no leading slash, matching AppConfig's host, which ends in "/".
        return "feedback/feedback_type";
    }

    /** One type: its pid (sent back with the feedback) and its name. */
    public static final class Bean {
        private String pid;
        private String name;

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }
    }
}
