/*
 * Holds only the fixed path from c(). Bean is a non-static inner class carrying one smk_juli
 * string.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class ChaoShiJuLiApi implements c_2 {


    @Override
    public String c() {
        return "order/chaoshijuli";
    }

    public final class Bean {
        private String smk_juli;

        public String getSmk_juli() {
            return smk_juli;
        }

        public void setSmk_juli(String smk_juli) {
            this.smk_juli = smk_juli;
        }
    }
}
