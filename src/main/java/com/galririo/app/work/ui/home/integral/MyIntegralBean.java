/*
 * Model that Gson fills from the integral response: two totals kept as strings and a list of
 * records. Each record can render its amount as coloured, signed text.
 */
package com.galririo.app.work.ui.home.integral;

import android.text.Html;

import java.util.List;

public class MyIntegralBean {

    public static class Record {
        public String add_time;
        public String number;
        public String pm;
        public String title;

        public CharSequence getMoneyText() {
            CharSequence spanned;
            // Only pm equal to "-" gives the #ff6666 text with a minus sign; any other value, null
            // included, gives the #00aaff text with a plus. Example: number "20" and pm "-" show
            // "-20".
            if ("-".equals(pm)) {
                spanned = Html.fromHtml(String.format("<font color='#ff6666'>-%s</font>", number));
            } else {
                spanned = Html.fromHtml(String.format("<font color='#00aaff'>+%s</font>", number));
            }
            return spanned;
        }
    }

    public String integral;
    public String use_integral;
    public List<Record> list;

}
