// Stand-in for UMeng share's SHARE_MEDIA: the platforms the app offers to share to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ"), WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
