/*
 * Receives the results that the WeChat app sends back by intent and turns a pay result into an
 * event or an error toast. Both onCreate and onNewIntent pass the intent to IWXAPI.handleIntent,
 * which calls back onReq or onResp on this class; an intent it does not handle closes the screen
 * at once. onResp finishes the activity whatever the result.
 */
package com.galririo.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.events.WeChatPaySuccessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this activity with its pay result. A successful payment is posted as a
 * WeChatPaySuccessEvent (ConfirmOrderActivity listens); then this screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result when the activity instance is
        // reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are acted on; any other response type just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any errCode other than ERR_OK, a user cancel included, shows the failure toast.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new WeChatPaySuccessEvent());
            } else {
                ToastHelper.error("支付失败");
            }
        }
        finish();
    }
}
