/*
 * Gathers the figures for the personal page: a pointtree string, a member grade record, an
 * available_quota string and an order-count record. The two nested records are separate static
 * classes, reached through getMember_grade and getOrder_num. Both references are null until set,
 * so callers must check them before reading their fields.
 */
package com.lorverex.entity;

/*
 * 我的模块展示的实体类
 */
public class MyIndexBean {
    private String pointtree;//小树
    private MemberGradeBean member_grade; //等级
    /**
     * The balance is held as a string, so any arithmetic or number formatting on it needs a parse
     * step first.
     */
    private String available_quota;       //账户余额
    private OrderNumBean order_num;       //订单数量

    public String getPointtree() {
        return pointtree;
    }

    public void setPointtree(String pointtree) {
        this.pointtree = pointtree;
    }

    public String getAvailable_quota() {
        return available_quota;
    }

    public void setAvailable_quota(String available_quota) {
        this.available_quota = available_quota;
    }

    public OrderNumBean getOrder_num() {
        return order_num;
    }

    public void setOrder_num(OrderNumBean order_num) {
        this.order_num = order_num;
    }

    public MemberGradeBean getMember_grade() {
        return member_grade;
    }

    public void setMember_grade(MemberGradeBean member_grade) {
        this.member_grade = member_grade;
    }

    /**
     * Holds grade details in int fields, so an absent level or quota reads as 0. The sample block
     * shows level 1 and quota 3.
     */
    public static class MemberGradeBean {
        /**
         * level : 1
         * quota : 3
         * level_name : 普通会员
         */

        private int level;
        private int quota;
        private String level_name;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public int getQuota() {
            return quota;
        }

        public void setQuota(int quota) {
            this.quota = quota;
        }
    }

    /**
     * Holds five order counts as strings under short keys, used as they stand. Each stays null
     * until its setter runs.
     */
    public static class OrderNumBean {
        private String dfh;
        private String dsh;
        private String djk;
        private String dsp;//审批(dsp)
        private String dqr;//确认（dqr）

        public String getDsp() {
            return dsp;
        }

        public void setDsp(String dsp) {
            this.dsp = dsp;
        }

        public String getDqr() {
            return dqr;
        }

        public void setDqr(String dqr) {
            this.dqr = dqr;
        }

        public String getDfh() {
            return dfh;
        }

        public void setDfh(String dfh) {
            this.dfh = dfh;
        }

        public String getDsh() {
            return dsh;
        }

        public void setDsh(String dsh) {
            this.dsh = dsh;
        }

        public String getDjk() {
            return djk;
        }

        public void setDjk(String djk) {
            this.djk = djk;
        }

    }
}
