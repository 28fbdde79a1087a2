/*
 * The presenter has three calls: one checks a phone value object, one sends a code to a phone
 * number, and one submits the edit as a request body. The view gets a success callback for each
 * step, and an error callback with a message when getting the code or editing fails.
 */
package com.talrivex.huasheng.ui.mine.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.mine.bean.EditPhoneVo;

import okhttp3.RequestBody;

public interface EditPhoneBindContract {

    interface Presenter {
        void check(EditPhoneVo vo);
        void sendMessage(String phone);
        void edit(RequestBody body);
    }

    interface View extends BaseView {
        void checkSuccess();//验证成功
        void getCodeSuccess();//取验证码成功
        void editSuccess();//修改成功
        void editError(String msg);//修改失败
        void getCodeError(String msg);//取验证码失败
    }
}
