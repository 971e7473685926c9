/*
 * Walks LoginActivity's two-step login. The user enters a phone number, a captcha screen is
 * started for result, and the SMS code comes back in a toast. After the code is submitted,
 * DataUtils holds the user name and a token the server accepts. The captcha's result is handed
 * back by hand with receiveResult, since each screen is built on its own. Other tests cover the
 * agreement page loaded from assets; the toasts for a missing phone, an unticked agreement and an
 * unrequested code; and the captcha's wrong-code path. click runs queued main-thread work before
 * clicking.
 */
package sore.com.scoreshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import sore.com.scoreshop.data.MockRespository;
import sore.com.scoreshop.ui.LoginActivity;
import sore.com.scoreshop.ui.ProtoActivity;
import sore.com.scoreshop.ui.ValidateCodeActivity;
import sore.com.scoreshop.util.DataUtils;

/** Login by captcha and SMS code, and the agreement page (job 11). */
public class LoginTest extends AppTest {

    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idles the main looper before clicking so tasks posted by earlier steps have run.
     */
    private static void click(android.app.Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    @Test
    public void loginWithCaptchaAndSmsCodeStoresTheToken() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.user_name_et, PHONE);
        click(login, R.id.get_cert_tv);
        // The captcha screen is started for result; its intent is needed later to deliver the
        // result.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(ValidateCodeActivity.class.getName(), request.intent.getComponent().getClassName());

        ValidateCodeActivity captcha = Robolectric.buildActivity(ValidateCodeActivity.class, request.intent).setup().get();
        String shown = ((TextView) captcha.findViewById(R.id.tv_code)).getText().toString();
        // The shown code contains spaces, which are stripped before typing it back.
        type(captcha, R.id.et_cert, shown.replace(" ", ""));
        click(captcha, R.id.get_btn);
        // A correct code finishes the captcha screen.
        assertTrue(captcha.isFinishing());
        // Forwards the captcha's result code and intent to the login screen as if the captcha had
        // returned.
        shadowOf(login).receiveResult(request.intent, shadowOf(captcha).getResultCode(), shadowOf(captcha).getResultIntent());

        // The stand-in sends the SMS code back as data, and LoginActivity shows it.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Token:"));
        // Once the code has been requested, the request button is disabled.
        assertFalse(login.findViewById(R.id.get_cert_tv).isEnabled());
        // The text after the "Token:" prefix is used as the SMS code.
        type(login, R.id.upwd_et, ShadowToast.getTextOfLatestToast().substring("Token:".length()));
        click(login, R.id.get_btn);
        waitFor(login::isFinishing);

        assertEquals(PHONE, DataUtils.getUserName(context()));
        String token = DataUtils.getToken(context());
        // The server answers code "0" for the stored name and token.
        assertEquals("0", post("login/selectUserInfo", "userName", PHONE, "token", token).get("code").getAsString());
    }

    @Test
    public void agreementPageShowsTheBundledAgreement() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.proto_tv);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ProtoActivity.class.getName(), intent.getComponent().getClassName());

        ProtoActivity proto = Robolectric.buildActivity(ProtoActivity.class, intent).setup().get();
        // The page loads the bundled xieyi.html asset.
        assertEquals("file:///android_asset/xieyi.html", shadowOf((WebView) proto.findViewById(R.id.content_web)).getLastLoadedUrl());
        try (InputStream in = proto.getAssets().open("xieyi.html")) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Every paragraph from MockRespository.getProtos() must appear as its own <p> element
            // in the asset; readAllBytes needs Java 9 or later.
            for (String paragraph : MockRespository.getProtos()) {
                assertTrue(paragraph, html.contains("<p>" + paragraph + "</p>"));
            }
        }
    }

    @Test
    public void loginChecksToast() {
        LoginActivity login = openLogin();
        // With no phone number, the request shows a toast and starts nothing.
        click(login, R.id.get_cert_tv);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.user_name_et, PHONE);
        type(login, R.id.upwd_et, "123456");
        // agree_tv toggles the agreement, so this click unticks it.
        click(login, R.id.agree_tv);
        click(login, R.id.get_btn);
        assertEquals("请阅读并同意袋袋协议", ShadowToast.getTextOfLatestToast());

        // With the agreement ticked again, the server refuses a code it never sent.
        click(login, R.id.agree_tv);
        click(login, R.id.get_btn);
        waitFor(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused login leaves the activity open and nothing saved as logged in.
        assertFalse(DataUtils.isLogin(context()));
    }

    @Test
    public void captchaRejectsAWrongCode() {
        // Built without an intent, the captcha screen still shows a code.
        ValidateCodeActivity captcha = Robolectric.buildActivity(ValidateCodeActivity.class).setup().get();
        StringBuilder wrong = new StringBuilder();
        for (char digit : ((TextView) captcha.findViewById(R.id.tv_code)).getText().toString().replace(" ", "").toCharArray()) {
            // Each digit d becomes (d + 1) mod 10, so every position differs: a shown "049"
            // becomes "150".
            wrong.append((digit - '0' + 1) % 10);
        }
        type(captcha, R.id.et_cert, wrong.toString());
        click(captcha, R.id.get_btn);
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
        assertFalse(captcha.isFinishing());
        // No result intent is set after a wrong code.
        assertNull(shadowOf(captcha).getResultIntent());
    }
}
