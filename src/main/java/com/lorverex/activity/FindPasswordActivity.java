/*
 * Lets the user reset the login or the payment password with a phone number, an SMS code and a new
 * password typed twice. password_type (0 for login, anything else for payment) picks the title,
 * the allowed password characters, the captcha type code and the reset endpoint. getViewInit reads
 * it once, so it must be set before onCreate runs. Text watchers on all four fields call isClick
 * to enable the confirm button by field lengths. Throttled taps run postVerifyCode, which starts a
 * 60-second countdown and requests an MD5-signed code, or postResetPwd.
 */
package com.lorverex.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorverex.R;
import com.lorverex.entity.GetCaptchaBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FindPasswordActivity extends BaseActivity {

    /**
     * Countdown length in seconds: the interval emits 0 through 60 inclusive, so the label shows
     * 60 down to 0 before it resets.
     */
    private static final int REMINDER_TIME = 60;

    private EditText etPhone;
    private EditText etCode;
    private TextView tvSendCode;
    private EditText etConPwd;
    private EditText etReWPwd;
    private LinearLayout ll_back;
    private TextView tv_title;
    private Button confirmBtn;

    /**
     * Package-visible so the ARouter injector can assign it from the "password_type" extra; every
     * check in this class compares it with 0, so any nonzero value means the payment password.
     */
    int password_type = 0;//0 登录密码  1 支付密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        setStatusBar(getResources().getColor(R.color.white));
        getViewInit();
    }

    private void getViewInit() {
        etPhone = findViewById(R.id.et_find_account);
        etCode = findViewById(R.id.et_find_code);
        tvSendCode = findViewById(R.id.tv_find_code);
        etReWPwd = findViewById(R.id.et_find_new_psw);
        etConPwd = findViewById(R.id.et_find_confirm_psw);
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        confirmBtn = findViewById(R.id.btn_find_commit);
        tv_title.setText(password_type == 0 ? "找回密码" : "找回支付密码");
        // Sets the button's initial state; the watchers below are added after etPhone.setText, so
        // prefilling the phone does not re-run isClick until some field is edited.
        isClick();
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etPhone.setText(UserInfoUtil.getMobile());
        if (password_type == 0) {
            // Login passwords accept only ASCII letters and digits; the payment branch below
            // restricts both fields to digits.
            etReWPwd.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
            etConPwd.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        } else {
            etReWPwd.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            etConPwd.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isClick();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etReWPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isClick();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etConPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isClick();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isClick();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // throttleFirst drops further taps within one second of an accepted one, and bindLifecycle
        // ties the subscription to the activity's lifecycle.
        RxView.clicks(tvSendCode).compose(bindLifecycle()).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                postVerifyCode();
            }
        });

        RxView.clicks(confirmBtn).compose(bindLifecycle()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        postResetPwd();
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void postVerifyCode() {
        String phone;
        phone = etPhone.getText().toString();
        // At least six characters are needed because the signature takes the first and last six
        // characters of the number, and substring would throw on a shorter string. The
        // eleven-character rule lives only in isClick.
        if (phone.length() < 6) {
            ShowToast.show("请输入手机号");
            return;
        }
        //60s之后重新获取验证码
        tvSendCode.setClickable(false);
        // The label is locked and the countdown starts before, and independently of, the captcha
        // request, so the label stays locked for the full 60 seconds whatever the request returns.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        // takeUntil emits the matching value and then completes, so tick 60 is
                        // shown as 0 before the completion action runs; e.g. tick 15 shows 45.
                        return aLong == REMINDER_TIME;
                    }
                }).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return REMINDER_TIME - aLong;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   tvSendCode.setText(String.format(Locale.CHINA, "%d秒后重新获取", aLong));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // On error the label becomes clickable again but keeps its last
                                   // countdown text.
                                   tvSendCode.setClickable(true);
                               }
                           },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                tvSendCode.setClickable(true);
                                tvSendCode.setText("获取验证码");
                            }
                        });
        //接口调用开始
        String type = "";
        // Type "3" selects the login-password captcha and "7" the payment-password captcha; the
        // same value is sent and mixed into the signature.
        if (password_type == 0) {
            //修改登录密码
            type = "3";
        } else {
            //支付密码
            type = "7";
        }
        String sign = "";
        String s_k = "";
        // s_k is the uppercase MD5 hex of the current epoch milliseconds written as a decimal
        // string.
        Long timestamp = System.currentTimeMillis();
        try {
            s_k = md5(timestamp.toString());
            // Joins two 32-character uppercase hashes, MD5 of the first six phone characters plus
            // type and MD5 of type plus the last six, then keeps characters 21 to 40, which span
            // both hashes. For phone 13800001111 and type 3 the hashed inputs are "1380003" and
            // "3001111". Those 20 characters are lowercased, hashed again, cut to 10 and
            // lowercased.
            sign = md5(phone.substring(0, 6) + type);
            sign = sign + md5(type + phone.substring(phone.length() - 6, phone.length()));
            sign = sign.substring(21, 41);
            sign = md5(sign.toLowerCase()).substring(0, 10);
            sign = sign.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable the exception is only printed, and the request below still
            // goes out with whatever sign and s_k held at that point.
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("membermobile", phone);
        params.put("type", type);
        params.put("from", "buyer");
        params.put("sign", sign);
        params.put("s_k", s_k);
        // bindUntilDestroy drops the response if the activity is destroyed first; success only
        // reports that the request was accepted, and errors are shown as a toast.
        ApiManager.getcaptcha_onlogin(params)
                .compose(bindUntilDestroy())
                .subscribe(new Consumer<GetCaptchaBean>() {
                    @Override
                    public void accept(GetCaptchaBean response) throws Exception {
                        dismissLoading();
                        ShowToast.show("验证码请求已提交");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        dismissLoading();
                        ShowToast.show(e);
                    }
                });
    }

    /**
     * 利用java原生的类实现MD5加密
     *
     * @param src 加密字符串
     * @return 大写十六进制的MD5值
     * @throws NoSuchAlgorithmException
     */
    public static String md5(String src) throws NoSuchAlgorithmException {
        byte[] input = null;
        byte[] output = null;
        MessageDigest md = null;
        // getBytes uses the platform default charset, which is UTF-8 on Android, and the 16-byte
        // digest always becomes 32 uppercase hex characters.
        md = MessageDigest.getInstance("MD5");
        input = src.getBytes();
        output = md.digest(input);
        return printHexBinary(output);
    }

    /**
     * java 十六进制byte数据转String类
     */
    public static String printHexBinary(byte[] bytes) {
        // Each byte becomes exactly two uppercase hex digits; masking with 0xFF turns a signed
        // byte such as -1 into 255, printed as "FF" rather than a negative number.
        StringBuilder r = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            r.append(String.format("%02X", new Integer(b & 0xFF)));
        }
        return r.toString();
    }

    /**
     * 提交新密码
     */
    private void postResetPwd() {
        // Checks run in the order phone, code, new password, confirmation, then equality, and the
        // first failure shows its toast and stops; only emptiness is checked here, while the
        // length limits come from isClick.
        String phone = etPhone.getText().toString();
        String rePaw = etReWPwd.getText().toString();
        String conPaw = etConPwd.getText().toString();
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ShowToast.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ShowToast.show("请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(rePaw)) {
            ShowToast.show("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(conPaw)) {
            ShowToast.show("请再次输入新密码");
            return;
        }
        if (!TextUtils.equals(etConPwd.getText().toString(), etReWPwd.getText().toString())) {
            ShowToast.show("两次密码不一致，请重新输入");
            return;
        }
        Map<String, String> parmas = new HashMap<>();
        parmas.put("phone", phone);
        parmas.put("password", rePaw);
        parmas.put("captcha", code);
        // password_type 0 posts these parameters to resetPassword and any other value to
        // resetPayPassword; the phone goes under the key "phone" here but under "membermobile" in
        // the captcha request.
        parmas.put("from", "buyer");

        ((password_type == 0) ? ApiManager.resetPassword(parmas) : ApiManager.resetPayPassword(parmas))
                .compose(bindUntilDestroy())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        dismissLoading();
                        ShowToast.show("密码已重置");
                        // On success the activity closes after the toast; on error it stays open
                        // so the user can try again.
                        closeActivity();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        dismissLoading();
                        ShowToast.show(e);
                    }
                });
    }

    /**
     * Only on API 23 and above: draws the given status bar colour and sets the light-status-bar
     * flag so the icons turn dark; setSystemUiVisibility replaces any other visibility flags.
     * Older versions keep the default bar.
     */
    protected void setStatusBar(int statusBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(statusBarColor);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private void isClick() {
        // Enables the button only when the phone has at least 11 characters and the code and both
        // passwords have at least 6 each; e.g. an 11-digit phone with a 5-digit code stays
        // disabled. The two drawables give the enabled and disabled looks.
        if ((etPhone.getText().length() >= 11) && etConPwd.getText().length() >= 6 && etReWPwd.getText().length() >= 6 &&
                etCode.getText().length() >= 6) {
            confirmBtn.setClickable(true);
            confirmBtn.setBackground(getResources().getDrawable(R.drawable.bg_orange_corner4));
        } else {
            confirmBtn.setClickable(false);
            confirmBtn.setBackground(getResources().getDrawable(R.drawable.bg_orange_corner5));
        }
    }
}
