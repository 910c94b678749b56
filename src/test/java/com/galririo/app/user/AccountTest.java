/*
 * These tests drive the login, register and password-retrieval screens under Robolectric by typing
 * into fields and clicking buttons. They then check the latest toast, UserManager's login state
 * and which activity was started next. SMS codes come from the test server's lastSmsCode. Some
 * refusals are asserted straight after the click, so they are checked on the screen itself; others
 * are awaited with waitFor because they come back from the server.
 */
package com.galririo.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galririo.app.AppTest;
import com.galririo.app.R;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.user.activivy.LoginActivity;
import com.galririo.app.work.ui.user.activivy.RegisterActivity;
import com.galririo.app.work.ui.user.activivy.RetrievePasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs A2–A4: log in, register, retrieve a password; with the checks they rest on. */
public class AccountTest extends AppTest {

    /**
     * Robolectric hands each recorded start out only once, so a second call sees the next start or
     * null. Null also covers an intent with no component.
     */
    private static Class<?> next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? null : classOf(intent);
    }

    /**
     * A missing class becomes an AssertionError, so the test fails without a throws clause.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void loginActionOpensLoginAndLoggingInReturnsToMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(UserManager.instance().isLoginWithJump(main));
        assertEquals(LoginActivity.class, next(main));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etPhone, "13800000001");
        type(login, R.id.etPassword, "123456");
        click(login, R.id.tvLogin);
        waitFor(() -> UserManager.instance().isLogin());
        // 13800000001 with password 123456 is account 1001 on the test server.
        assertEquals("1001", UserManager.instance().getUserId());
        assertEquals(MainActivity.class, next(login));
    }

    @Test
    public void loginChecksFieldsAndShowsTheServersRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, the phone is checked first.
        click(login, R.id.tvLogin);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPhone, "13800000001");
        // A password of spaces alone is refused like an empty one.
        type(login, R.id.etPassword, "   ");
        click(login, R.id.tvLogin);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPassword, "wrong");
        click(login, R.id.tvLogin);
        // The wrong password is refused by the server, so the test waits for its message instead
        // of asserting at once.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.etPhone, "13999999999");
        click(login, R.id.tvLogin);
        waitFor(() -> "该账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.instance().isLogin());
        // Null here means none of the four attempts started an activity.
        assertNull(next(login));
    }

    @Test
    public void registerWithAreaCodeAndInviterThenLogIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        waitFor(() -> true);
        click(register, R.id.tvArea);
        // the area dialog: confirm its first choice
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        waitFor(dialog::isShowing);
        dialog.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> true);
        type(register, R.id.etPhone, "13900000009");
        click(register, R.id.tvCountdown);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The second argument is 1 for the registration code and 2 for the retrieval code in this
        // file.
        type(register, R.id.etCaptcha, server.lastSmsCode("13900000009", 1));
        type(register, R.id.etPassword, "secret");
        // 1001 is the inviter id of the account used in the login tests.
        type(register, R.id.etInviter, "1001");
        click(register, R.id.tvRegister);
        // A successful registration finishes the screen; the toast is read only after that.
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etPhone, "13900000009");
        type(login, R.id.etPassword, "secret");
        click(login, R.id.tvLogin);
        waitFor(() -> UserManager.instance().isLogin());
    }

    @Test
    public void registerRefusesAWrongCodeAndAKnownAccount() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With no area chosen, that is the first check, before any phone is typed.
        click(register, R.id.tvRegister);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        type(register, R.id.etPhone, "13800000001");
        click(register, R.id.tvCountdown);
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // A refused, already registered number gets no code recorded.
        assertNull(server.lastSmsCode("13800000001", 1));
    }

    @Test
    public void retrievePasswordWithCodeThenBeLoggedIn() {
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        type(retrieve, R.id.etPhone, "13800000002");
        click(retrieve, R.id.tvCountdown);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // This picks a code sure to differ from the one sent: if the sent code is 000000 it types
        // 111111, otherwise 000000.
        type(retrieve, R.id.etCaptcha, "000000".equals(server.lastSmsCode("13800000002", 2)) ? "111111" : "000000");
        type(retrieve, R.id.etPassword, "newpass");
        type(retrieve, R.id.etPasswordAgain, "other");
        click(retrieve, R.id.tvUpdatePassword);
        // The mismatch is caught on the screen, before any request, so no wait is needed.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(retrieve, R.id.etPasswordAgain, "newpass");
        click(retrieve, R.id.tvUpdatePassword);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the user logged out.
        assertFalse(UserManager.instance().isLogin());

        type(retrieve, R.id.etCaptcha, server.lastSmsCode("13800000002", 2));
        click(retrieve, R.id.tvUpdatePassword);
        // With the right code, the reset also logs in, here as account 1002.
        waitFor(() -> UserManager.instance().isLogin());
        assertEquals("1002", UserManager.instance().getUserId());
        // Success opens MainActivity and closes the retrieval screen.
        assertEquals(MainActivity.class, next(retrieve));
        assertTrue(retrieve.isFinishing());
    }
}
