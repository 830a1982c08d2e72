/*
 * Holds version_code, version_desc and apk_url describing an APK version, with no logic beyond
 * getters and setters.
 */
package com.lorverex.entity;

public class ApkVersionBean {

    /**
     * As a primitive int, this reads 0 when never set rather than null.
     */
    private int version_code;
    private String version_desc;
    private String apk_url;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_desc() {
        return version_desc;
    }

    public void setVersion_desc(String version_desc) {
        this.version_desc = version_desc;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }
}
