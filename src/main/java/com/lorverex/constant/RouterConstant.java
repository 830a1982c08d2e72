/*
 * Route path strings made by joining a group prefix to a page name. For example, Main.CART is
 * "/main/" + "cart" = "/main/cart". Every GROUP_ constant and AD_PATH ends in a slash, so page
 * names need none, and each nested interface draws on one prefix. A few paths extend another path
 * instead of a prefix, which adds a level and needs a leading slash in the suffix.
 */
package com.lorverex.constant;

public interface RouterConstant {
    String GROUP_MAIN = "/main/";
    String GROUP_USER = "/user/";
    String GROUP_GOODS = "/goods/";
    String GROUP_ORDER = "/order/";
    String GROUP_BALANCE = "/balance/";
    String GROUP_REQUIREMENT = "/requirement/";
    String GROUP_COLLECTION = "/collection/";
    String GROUP_MSG = "/msg/";
    String GROUP_GENERAL = "/general/";
    /**
     * Used only by Ad.AD, which resolves to "/ad/ad".
     */
    String AD_PATH = "/ad/";


    interface Ad {
        String AD = AD_PATH + "ad";
    }

    interface Main {
        String MAIN = GROUP_MAIN + "main";
        String CART = GROUP_MAIN + "cart";
        String NEWS = GROUP_MAIN + "news";
        String GOODS = GROUP_MAIN + "goods";
        String SEARCH = GROUP_MAIN + "search";
    }

    interface User {
        String LOGIN = GROUP_USER + "login";
        String REGISTER = GROUP_USER + "register";
        String RESET = GROUP_USER + "reset";
        String CONSUMER = GROUP_USER + "consumer";
        String MANAGE_PEOPLE = GROUP_USER + "manage";
        String SETTING = GROUP_USER + "setting";
        /**
         * SETTING has no trailing slash, so each suffix here brings its own: "/user/setting" +
         * "/company" = "/user/setting/company".
         */
        String SETTING_COMPANY_INFO  = SETTING +  "/company";
        String SETTING_ACCOUNT_INFO  = SETTING + "/account";
        String SETTING_PASSWORD  = SETTING + "/password";
        String SETTING_ADDRESS  = SETTING + "/address";
        /**
         * Builds on SETTING_ADDRESS, so it is three levels deep: "/user/setting/address/add".
         */
        String SETTING_ADDRESS_ADD  = SETTING_ADDRESS + "/add";
        /**
         * Resolves to "/user/login/qr", a path that begins with the value of LOGIN.
         */
        String LOGIN_WITH_QR = GROUP_USER + "login/qr";
        String SUGGESTION_FEEDBACK = GROUP_USER + "suggestion/feedback";
    }

    interface Goods {
        String LIST = GROUP_GOODS + "list";
        String DETAIL = GROUP_GOODS + "detail";
        String ORDER = GROUP_GOODS + "order";
    }

    interface Order {
        String MAIN = GROUP_ORDER + "main";
        String DETAIL = GROUP_ORDER + "detail";
        String PAYMENT = GROUP_ORDER + "payment";
        String BIG_PHOTO = GROUP_ORDER + "bigphoto";
        String ANALYZE = GROUP_ORDER + "analyze";
    }

    interface Balance {
        String MAIN = GROUP_BALANCE + "main";
        String DETAIL = GROUP_BALANCE + "detail";
    }

    interface Requirement {
        String MAIN = GROUP_REQUIREMENT + "main";
        String ADD_NEW = GROUP_REQUIREMENT + "new";
        String ORDER = GROUP_REQUIREMENT + "order";
        /**
         * Extends ORDER, giving "/requirement/order/detail".
         */
        String ORDER_DETAIL = ORDER + "/detail";
    }

    interface Collection {
        String MAIN = GROUP_COLLECTION + "main";
    }

    interface Message {
        String MAIN = GROUP_MSG + "main";
        String FILE = GROUP_MSG + "file";
        String SYSTEM = GROUP_MSG + "system";
        String ORDER = GROUP_MSG + "order";
        String INFO = GROUP_MSG + "info";
    }

    interface General {
        String WEB_VIEW = GROUP_GENERAL + "web";
    }
}
