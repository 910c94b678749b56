/*
 * Answer to a payment-parameter request. The public state field tells whether anything is still to
 * be paid, and app_response carries the signed fields for a WeChat pay call. Neither field is
 * assigned here.
 */
package com.galririo.app.common.model.beans;

public class WeChatPayParamBean {

    /**
     * 1 means nothing is left to pay.
     */
    public int state;
    /**
     * getApp_response returns this unchecked, so it is null whenever the field was never filled.
     */
    private AppResponseBean app_response;

    public AppResponseBean getApp_response() {
        return app_response;
    }

    /**
     * The fields of a WeChat pay request.
     */
    public static class AppResponseBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword and cannot name a field, so this value is held as packagestr.
         */
        private String packagestr;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackagestr() {
            return packagestr;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
