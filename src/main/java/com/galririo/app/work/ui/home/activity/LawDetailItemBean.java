/*
 * Holds one paragraph of a law for LawDetailAdapter: its text, an optional note shown beneath it,
 * and a type where only TYPE_BOLD renders the text in the heading view.
 */
package com.galririo.app.work.ui.home.activity;

public class LawDetailItemBean {

    public static final int TYPE_BOLD = 1;
    public static final int TYPE_NORMAL = 2;

    public int type;
    public String content;
    public String paraphrase;

    public LawDetailItemBean() {
    }

    public boolean isBold() {
        return type == TYPE_BOLD;
    }

    public LawDetailItemBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

}
