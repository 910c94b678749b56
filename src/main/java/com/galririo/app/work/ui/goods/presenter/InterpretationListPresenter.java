/*
 * Fetches the list of article categories, a request with no parameters and no user ID, and hands
 * the parsed list to the view. No loading indicator is shown; a reply that is not OK shows the
 * server message as a warning toast instead.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ArticleCategoryBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.goods.view.InterpretationListView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class InterpretationListPresenter extends BasePresenter<InterpretationListView> {

    public void getArticleCategory() {
        addTask(RetrofitHelper.service().getArticleCategory(), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                StringRespond r = StringRespond.parseFromJsonString(respond);
                if (r.isOK()) {
                    // Gson needs the TypeToken here because List is generic; a plain class literal
                    // would lose the ArticleCategoryBean element type.
                    List<ArticleCategoryBean> list = new Gson()
                            .fromJson(r.data, new TypeToken<List<ArticleCategoryBean>>() {
                            }.getType());
                    getView().onGetArticleCategories(list);
                } else {
                    ToastHelper.warn(r.msg);
                }
            }
        });
    }


}
