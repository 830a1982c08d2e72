// Part of the shop-backend replacement: login, register steps, captcha, roles/purposes, passwords, WeChat binding and the stand-in of WeChat's sign-in.
package shopstub;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import shopstub.ShopServer.Req;
import shopstub.ShopState.Row;

import static shopstub.ShopServer.fail;
import static shopstub.ShopServer.ok;

class AuthApi {

    static void routes(ShopServer s) {
        s.on("login/code_login", AuthApi::codeLogin);
        s.on("login4/get_sms_captcha_new", AuthApi::captcha);
        s.on("login4/login_by_usernameandpwd", q -> {
            Row m = q.st.memberByMobile(q.s("membermobile"));
            if (m == null || !m.s("password").equals(q.s("password"))) {
                throw fail("手机号或密码错误");
            }
            return login(q.st, m);
        });
        s.on("login4/login_by_captcha", q -> {
            checkCaptcha(q, q.s("membermobile"), "9");
            Row m = q.st.memberByMobile(q.s("membermobile"));
            return login(q.st, m == null ? newMember(q.st, q.s("membermobile"), "") : m);
        });
        s.on("login4/login_by_token", q -> {
            Row m = q.s("token").isEmpty() ? null : q.st.find(q.st.members, "key", q.s("token"));
            if (m == null) {
                throw new ShopServer.ApiError(401, "登录已失效，请重新登录");
            }
            return bean(m);
        });
        s.on("login4/login_by_wx", q -> {
            Row m = q.s("wx_unionid").isEmpty() ? null : q.st.find(q.st.members, "wx_unionid", q.s("wx_unionid"));
            if (m == null) {
                return new Row().with("logindata", new Row()).with("other_info", new Row().with("is_new", 0).with("if_need_step2", 0).with("if_need_verify", 1));
            }
            return login(q.st, m);
        });
        s.on("login4/login_verify_wx", q -> {
            checkCaptcha(q, q.s("membermobile"), "10");
            Row m = q.st.memberByMobile(q.s("membermobile"));
            if (m == null) {
                m = newMember(q.st, q.s("membermobile"), "");
            }
            m.put("wx_unionid", q.s("wx_unionid"));
            return login(q.st, m);
        });
        s.on("login4/register_step1", q -> {
            if (q.st.memberByMobile(q.s("membermobile")) != null) {
                throw fail("该手机号已注册");
            }
            if (q.s("password").length() < 6) {
                throw fail("密码至少6位");
            }
            checkCaptcha(q, q.s("membermobile"), "4");
            return login(q.st, newMember(q.st, q.s("membermobile"), q.s("password")));
        });
        s.my("login4/register_step2", q -> {
            if (q.s("cust_name").isEmpty() || q.s("company_name").isEmpty()) {
                throw fail("请填写姓名和公司名称");
            }
            q.member.with("member_truename", q.s("cust_name")).with("company_name", q.s("company_name"));
            return ok("保存成功");
        });
        s.my("login4/register_step3", q -> {
            q.member.with("member_purpose", join(q.s("member_purpose"), q.s("member_purpose_other")))
                    .with("member_purposeid", q.s("member_purposeid"))
                    .with("member_role", join(q.s("member_role"), q.s("member_role_other")))
                    .with("member_roleid", q.s("member_roleid")).with("if_need_step2", "0");
            return ok("保存成功");
        });
        s.on("para4/get_roleandpurpose_list", q -> {
            Row r = new Row().with("purpose_list", new java.util.ArrayList<Row>()).with("role_list", new java.util.ArrayList<Row>());
            for (Row p : q.st.purposes) {
                r.rows("purpose_list").add(p.pick("purpose_id", "purpose_name", "img_path"));
            }
            for (Row p : q.st.roles) {
                r.rows("role_list").add(p.pick("role_id", "role_name"));
            }
            return r;
        });
        s.my("member_account/wx_bind", q -> {
            if ("2".equals(q.s("type"))) {
                q.member.put("wx_unionid", "");
            } else {
                Row other = q.st.find(q.st.members, "wx_unionid", q.s("unionid"));
                if (q.s("unionid").isEmpty() || (other != null && other != q.member)) {
                    throw fail("该微信已绑定其他账号");
                }
                q.member.put("wx_unionid", q.s("unionid"));
            }
            return new Row();
        });
        s.my("member_account/change_password", q -> {
            if (!q.member.s("password").equals(q.s("old_password"))) {
                throw fail("原密码错误");
            }
            return setPassword(q.member, "password", q.s("password"), q.s("passwd_confirm"));
        });
        s.my("member_account/paypwd_setting", q -> setPassword(q.member, "paypwd", q.s("paypwd"), q.s("paypwd_again")));
        s.my("member_account/changePayPasswd", q -> {
            if (!q.member.s("paypwd").equals(q.s("old_password"))) {
                throw fail("原支付密码错误");
            }
            return setPassword(q.member, "paypwd", q.s("password"), q.s("passwd_confirm"));
        });
        s.on("connect/find_password", q -> reset(q, "3", "password"));
        s.on("connect/forget_paypwd", q -> reset(q, "7", "paypwd"));
        s.my("member_account/get_paypwd_info", q -> new Row().with("state", !q.member.s("paypwd").isEmpty()));
    }

    private static Object codeLogin(Req q) {
        Row m = q.st.memberByMobile(q.s("membermobile"));
        if (m == null) {
            throw fail("账号不存在");
        }
        return new Row().with("member_avatar", m.s("avatar")).with("member_truename", m.s("member_truename")).with("company_name", m.s("company_name"));
    }

    private static Object captcha(Req q) {
        String mobile = q.s("membermobile");
        String type = q.s("type");
        if (mobile.length() < 11) {
            throw fail("请输入正确的手机号");
        }
        if (!sign(mobile, type).equals(q.s("sign"))) {
            throw fail("签名错误");
        }
        boolean known = q.st.memberByMobile(mobile) != null;
        if ("4".equals(type) && known) {
            throw fail("该手机号已注册");
        }
        if (("3".equals(type) || "7".equals(type)) && !known) {
            throw fail("该手机号未注册");
        }
        q.st.makeCaptcha(mobile, type);
        return new Row().with("sms_time", 60).with("error", "验证码已发送");
    }

    /** sign = lower(U(lower((U(m[0:6]+T) + U(T+m[-6:]))[21:41]))[0:10]), U = upper-case hex MD5. */
    static String sign(String mobile, String type) {
        String s = md5(mobile.substring(0, 6) + type) + md5(type + mobile.substring(mobile.length() - 6));
        return md5(s.substring(21, 41).toLowerCase()).substring(0, 10).toLowerCase();
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void checkCaptcha(Req q, String mobile, String type) {
        String code = q.st.captcha(mobile, type);
        if (code == null || !code.equals(q.s("captcha"))) {
            throw fail("验证码错误");
        }
        q.st.captchas.remove(mobile + ":" + type);
    }

    private static Object reset(Req q, String type, String field) {
        Row m = q.st.memberByMobile(q.s("phone"));
        if (m == null) {
            throw fail("该手机号未注册");
        }
        checkCaptcha(q, q.s("phone"), type);
        return setPassword(m, field, q.s("password"), q.s("password"));
    }

    private static Object setPassword(Row m, String field, String password, String confirm) {
        if (password.length() < 6) {
            throw fail("密码至少6位");
        }
        if (!password.equals(confirm)) {
            throw fail("两次输入的密码不一致");
        }
        m.put(field, password);
        return new Row();
    }

    private static String join(String a, String b) {
        return b.isEmpty() ? a : a.isEmpty() ? b : a + "," + b;
    }

    private static Row newMember(ShopState st, String mobile, String password) {
        if (mobile.length() < 11) {
            throw fail("请输入正确的手机号");
        }
        Row m = new Row().with("member_id", st.nextId("member")).with("member_mobile", mobile).with("password", password).with("paypwd", "")
                .with("member_truename", "").with("member_name", mobile).with("sex", "0").with("avatar", "")
                .with("company_id", "c" + mobile).with("company_name", "").with("company_address", "").with("buyer_role", "1").with("type", "1")
                .with("member_roleid", "").with("member_role", "").with("member_purposeid", "").with("member_purpose", "")
                .with("is_limit", "1").with("if_need_step2", "1").with("is_new", "1").with("wx_unionid", "")
                .with("total_quota", "0.00").with("available_quota", "0.00").with("level", "0").with("level_name", "注册会员");
        st.members.add(m);
        return m;
    }

    /** A fresh key for the member, then its LoginBean. */
    static Row login(ShopState st, Row m) {
        m.put("key", UUID.randomUUID().toString().replace("-", ""));
        return bean(m);
    }

    static Row bean(Row m) {
        Row data = new Row().with("key", m.s("key")).with("member_id", m.s("member_id")).with("bind_weixin", !m.s("wx_unionid").isEmpty())
                .with("member_mobile", m.s("member_mobile")).with("username", m.s("member_truename").isEmpty() ? m.s("member_name") : m.s("member_truename"))
                .with("sex", m.s("sex")).with("avator", m.s("avatar")).with("buyer_role", m.s("buyer_role"))
                .with("company_name", m.s("company_name")).with("company_address", m.s("company_address")).with("type", m.s("type"))
                .with("member_roleid", m.s("member_roleid")).with("member_purpose", m.s("member_purpose"))
                .with("member_purposeid", m.s("member_purposeid")).with("is_limit", m.s("is_limit"));
        Row other = new Row().with("is_new", Integer.parseInt("0" + m.s("is_new"))).with("if_need_step2", Integer.parseInt("0" + m.s("if_need_step2")))
                .with("if_need_verify", 0);
        return new Row().with("logindata", data).with("other_info", other);
    }

    /**
     * The stand-in of WeChat's sign-in service (sns/oauth2/access_token): the code of a WeChat
     * account in the seed gives its token, openid and unionid; any other code an errcode.
     */
    static Row wechatToken(ShopState st, String code) {
        Row a = code.isEmpty() ? null : st.find(st.seed.rows("wechat_accounts"), "code", code);
        if (a == null) {
            return new Row().with("errcode", 40029).with("errmsg", "invalid code");
        }
        // The token here is built from the openid, and a code can be used any number of times;
        // WeChat's real service issues opaque tokens and accepts each code only once.
        return new Row().with("access_token", "token-" + a.s("openid")).with("expires_in", 7200).with("refresh_token", "refresh-" + a.s("openid"))
                .with("openid", a.s("openid")).with("scope", "snsapi_userinfo").with("unionid", a.s("unionid"));
    }
}
