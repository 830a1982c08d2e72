/*
 * Shared events: a tab change and a WeChat login code.
 */
package com.lorverex.event;

public interface CommonEvent {

    class ChangeTabEvent {
        public int tabPosition;

        /**
         * Only the String constructor changes this; the int constructor leaves it "0", and the
         * String constructor leaves tabPosition at 0.
         */
        public String hasPoint = "0";

        public ChangeTabEvent(int tabPosition) {
            this.tabPosition = tabPosition;
        }

        public ChangeTabEvent(String hasPoint) {
            this.hasPoint = hasPoint;
        }
    }

    class WeChatLoginEvent {
        public String code;
        public WeChatLoginEvent(String code) {
            this.code=code;
        }
    }
}
