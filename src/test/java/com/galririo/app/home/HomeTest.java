package com.galririo.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.AppTest;
import com.galririo.app.R;
import com.galririo.app.common.utils.ServiceHelper;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.home.fragment.Homepage1Fragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs B1–B9: the home tab, articles, laws and web pages; with the rules they rest on. */
public class HomeTest extends AppTest {

    static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    static String textIn(RecyclerView rv, int position, int id) {
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    View home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Homepage1Fragment) {
                View root = f.getView();
                waitFor(() -> ((ViewFlipper) root.findViewById(R.id.flipper)).getChildCount() > 0);
                return root;
            }
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void homeTabShowsEverySectionAndPullReloads() {
        View home = home();
        ViewFlipper flipper = home.findViewById(R.id.flipper);
        assertEquals(3, flipper.getChildCount());
        assertEquals("新版题库已上线", ((TextView) flipper.getChildAt(1).findViewById(R.id.tv_view)).getText().toString());
        assertEquals(6, list(home, R.id.rvCourse).getAdapter().getItemCount());
        assertEquals("主观题", textIn(list(home, R.id.rvCourse), 1, R.id.tvTitle));
        assertEquals(4, list(home, R.id.rv_Interpretation).getAdapter().getItemCount());
        assertEquals("侵权责任编：高空抛物责任", textIn(list(home, R.id.rv_Interpretation), 0, R.id.tvTitle));
        assertEquals("25条", ((TextView) home.findViewById(R.id.h1_law_more)).getText().toString());
        assertEquals("刑法", textIn(list(home, R.id.rv_law), 1, R.id.tvTitle));
        assertEquals(server.url("home/service.html"), ServiceHelper.serviceLink);

        com.google.gson.JsonObject bulletin = new com.google.gson.JsonObject();
        bulletin.addProperty("title", "周末直播答疑");
        server.store.add("bulletins", bulletin);
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> flipper.getChildCount() == 4);
    }
}
