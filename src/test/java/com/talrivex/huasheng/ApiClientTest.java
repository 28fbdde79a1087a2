/*
 * Runs model calls against a local server started by Backend.start, which also points
 * RetrofitClient at it. call subscribes a MyObserver that puts either the data or the error
 * message into a Result, then runs the main looper until one of the two callbacks fires. The tests
 * cover a code login followed by authenticated reads, a rejected code and a request without a
 * token. The token is read from the USER preferences under TOKEN.
 */
package com.talrivex.huasheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.ui.login.bean.LoginResBean;
import com.talrivex.huasheng.ui.login.bean.LoginVo;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.login.model.LoginModel;
import com.talrivex.huasheng.ui.main.bean.SettingBean;
import com.talrivex.huasheng.ui.main.model.SplashModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.rxjava3.core.Observable;
import stubserver.StubServer;

/**
 * The network base layer: RetrofitClient, MyObserver and the envelope against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Starts the server once per JVM and sets the base URL again on each call.
        server = Backend.start();
    }

    private static <T> Result<T> call(Observable<BaseResponse<T>> observable) {
        Result<T> result = new Result<>();
        observable.subscribe(new MyObserver<T>() {
            @Override
            public void onSuccess(T data) {
                result.data = data;
                result.done = true;
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                result.error = errorMsg;
                result.done = true;
            }
        });
        // The answer arrives on another thread and MyObserver's callbacks run on the main looper,
        // so waitFor idles it until done is set, failing after 30 s.
        Backend.waitFor(() -> result.done);
        return result;
    }

    @Test
    public void logsInWithTheIssuedCodeThenReadsUserAndSettings() {
        LoginModel login = new LoginModel();
        // The server issues a code for the phone only after sendMessage; codeFor then reads that
        // code back.
        call(login.sendMessage("13900000001"));
        String code = server.codeFor("13900000001");
        assertNotNull(code);

        Result<LoginResBean> res = call(login.loginByCode(new LoginVo("13900000001", code)));
        assertNull(res.error);
        // Stores the token where requests look for it, so the calls below are authenticated.
        SPUtils.getInstance("USER").put("TOKEN", res.data.getAccessToken());

        Result<UserBean> user = call(login.getUserInfo());
        assertEquals("13900000001", user.data.getPhone());
        Result<SettingBean> setting = call(new SplashModel().getAppSetting("PRICE,COMPLAINT_CONFIG,PROFANITY_CODE"));
        assertNull(setting.error);
        assertNotNull(setting.data);
    }

    @Test
    public void wrongCodeReachesOnFailureWithTheServersMessage() {
        LoginModel login = new LoginModel();
        call(login.sendMessage("13900000002"));
        // Chooses whichever of the two codes differs from the issued one, so the login is certain
        // to fail.
        String wrong = "000000".equals(server.codeFor("13900000002")) ? "111111" : "000000";

        Result<LoginResBean> res = call(login.loginByCode(new LoginVo("13900000002", wrong)));
        assertNull(res.data);
        assertNotNull(res.error);
        // The message is passed to the assertion, so a failure shows the server's text.
        assertTrue(res.error, res.error.toLowerCase().contains("code"));
    }

    @Test
    public void requestWithoutTokenIsRefused() {
        // Removed explicitly because earlier tests in the same JVM may have stored a token.
        SPUtils.getInstance("USER").remove("TOKEN");
        Result<UserBean> user = call(new LoginModel().getUserInfo());
        assertNull(user.data);
        assertNotNull(user.error);
    }

    private static final class Result<T> {
        /**
         * Written in the observer callbacks and read only after waitFor has seen done.
         */
        T data;
        String error;
        boolean done;
    }
}
