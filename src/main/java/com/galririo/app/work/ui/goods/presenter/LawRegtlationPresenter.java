/*
 * Fetches the law categories, a request with no parameters, and hands the parsed list to the view.
 * No loading indicator is shown, and unlike the article categories, a reply that is not OK is
 * dropped without a toast.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.LawCategoryBean;
import com.galririo.app.work.ui.goods.view.LawRegtlationView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LawRegtlationPresenter extends BasePresenter<LawRegtlationView> {


    /**
     * @desc 获取法律法规 分类
     **/
    public void getLawCategories() {
        addTask(RetrofitHelper.service().getLawCategories(), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                StringRespond r = StringRespond.parseFromJsonString(respond);
                if (r.isOK()) {
                    // A fresh Gson with a TypeToken turns the data into a List of LawCategoryBean,
                    // and the view receives only this list.
                    List<LawCategoryBean> list = new Gson()
                            .fromJson(r.data, new TypeToken<List<LawCategoryBean>>() {
                            }.getType());
                    getView().onGetLawCategories(list);
                }
            }
        });
    }
}
